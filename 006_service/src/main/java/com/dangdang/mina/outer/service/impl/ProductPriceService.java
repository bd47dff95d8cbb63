/*
 * Computes a product's price from its Price data and its promotions' direct_price values. Both
 * methods first take the lower of the non-zero sale price and the non-zero mobile exclusive price.
 * They then lower it further with any non-zero direct_price found in the units of matching
 * promotions. The two differ only in which promotion types match: isProdPromo for the minimum
 * price, isSecondKill or isSnapUp for the shown price. A null product, or one with no usable price
 * and no direct_price, yields null.
 */
package com.dangdang.mina.outer.service.impl;

import com.dangdang.mina.outer.common.PromotionTypeDefination;
import com.dangdang.mina.outer.service.IProductPriceService;
import com.dangdang.mina.outer.service.entity.Price;
import com.dangdang.mina.outer.service.entity.Product;
import com.dangdang.mina.outer.service.entity.Promotion;
import com.dangdang.mina.outer.service.entity.PromotionUnit;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ProductPriceService implements IProductPriceService {

    /**
     * Example: sale price 105.00, mobile exclusive 99.00 and one matching unit with direct_price
     * 60 give 99.00 after the Price step, then 60 as the result. A zero from any source counts as
     * absent, not as a price of 0.
     */
    @Override
    public BigDecimal getProductMinimumPrice(Product product) {

        BigDecimal salePrice = null;

        if (product==null)
            return salePrice;

        // A missing Price object is not an error; salePrice stays null and promotions alone can
        // supply the result.
        if (product.getPrice()!=null)
        {
            Price price = product.getPrice();

            if (price.getSalePrice()!=null && price.getSalePrice().compareTo(BigDecimal.ZERO)!=0)
                salePrice= price.getSalePrice();
            // The mobile price replaces the sale price only when strictly lower; on equal values
            // the sale price is kept, which is the same number.
            if (price.getMobileExclusivePrice()!=null && price.getMobileExclusivePrice().compareTo(BigDecimal.ZERO)!=0) {
                if (salePrice==null)
                    salePrice = price.getMobileExclusivePrice();
                else if (salePrice.compareTo(price.getMobileExclusivePrice())>0)
                    salePrice = price.getMobileExclusivePrice();
            }

        }
        BigDecimal returnPrice = salePrice;

        /**
         * 匹配到的促销类型
         */
        if (product.getPromotions() !=null && product.getPromotions().size()>0){
            List<Promotion> promotionList = product.getPromotions();
            Iterator<Promotion> promotionListIterator = promotionList.iterator();
            while (promotionListIterator.hasNext()) {
                Promotion promotion = promotionListIterator.next();
                if (PromotionTypeDefination.isProdPromo(promotion.getType()) &&
                        promotion.getUnits() != null) {
                    // Unit keys are ignored and only the values are scanned; since the minimum is
                    // kept, their order does not change the result.
                    Map<String, PromotionUnit> uMap = promotion.getUnits();
                    List<PromotionUnit> units =  new ArrayList<PromotionUnit>(uMap.values());
                    for (PromotionUnit unit : units) {
                        if (unit.getEnjoys() != null && unit.getEnjoys().get("direct_price")!=null) {
                            // direct_price is parsed from its toString form, so a value that is
                            // not a decimal string throws NumberFormatException out of this
                            // method.
                            BigDecimal dPirce = new BigDecimal(unit.getEnjoys().get("direct_price").toString());
                            if (dPirce!=null && dPirce.compareTo(BigDecimal.ZERO)!=0) {
                                // A null returnPrice means no base price was found, so the first
                                // non-zero direct_price is taken directly.
                                if (returnPrice == null || returnPrice.compareTo(dPirce) > 0)
                                    returnPrice = dPirce;
                            }

                        }
                    }
                }
            }
        }

        return returnPrice;
    }

    /**
     * Same steps as getProductMinimumPrice with a narrower promotion filter: a type not accepted
     * by isSecondKill or isSnapUp is ignored here even if isProdPromo accepts it.
     */
    @Override
    public BigDecimal getProductShowPrice(Product product) {

        BigDecimal salePrice = null;

        if (product==null)
            return salePrice;

        if (product.getPrice()!=null)
        {
            Price price = product.getPrice();

            if (price.getSalePrice()!=null && price.getSalePrice().compareTo(BigDecimal.ZERO)!=0)
                salePrice= price.getSalePrice();
            if (price.getMobileExclusivePrice()!=null && price.getMobileExclusivePrice().compareTo(BigDecimal.ZERO)!=0) {
                if (salePrice==null)
                    salePrice = price.getMobileExclusivePrice();
                else if (salePrice.compareTo(price.getMobileExclusivePrice())>0)
                    salePrice = price.getMobileExclusivePrice();
            }

        }
        BigDecimal returnPrice = salePrice;


        /**
         * 匹配到的促销类型
         */
        if (product.getPromotions() !=null && product.getPromotions().size()>0){
            List<Promotion> promotionList = product.getPromotions();
            Iterator<Promotion> promotionListIterator = promotionList.iterator();
            while (promotionListIterator.hasNext()) {
                Promotion promotion = promotionListIterator.next();
                // Example: a sale price of 128.00 and a unit with direct_price 99 in a promotion
                // accepted by isSnapUp give 99; the same unit under a type that neither check
                // accepts leaves 128.00.
                if ( (PromotionTypeDefination.isSecondKill(promotion.getType())||
                        PromotionTypeDefination.isSnapUp(promotion.getType())) &&
                        promotion.getUnits() != null) {
                    Map<String, PromotionUnit> uMap = promotion.getUnits();
                    List<PromotionUnit> units =  new ArrayList<PromotionUnit>(uMap.values());
                    for (PromotionUnit unit : units) {
                        if (unit.getEnjoys() != null && unit.getEnjoys().get("direct_price")!=null) {
                            BigDecimal dPirce =  new BigDecimal(unit.getEnjoys().get("direct_price").toString());
                            if (dPirce!=null && dPirce.compareTo(BigDecimal.ZERO)!=0) {
                                if (returnPrice == null || returnPrice.compareTo(dPirce) > 0)
                                    returnPrice = dPirce;
                            }

                        }
                    }
                }
            }
        }

        return returnPrice;
    }

}
