/*
 * Answers yes/no questions about an integer promotion type code by resolving it through
 * PromotionTypeEnum.fromCode and comparing the result with one constant, or by OR-ing several such
 * checks together. The single checks use == against a non-null constant, so a code that fromCode
 * does not know yields null and the check returns false without throwing. Composite checks call
 * fromCode once per inner check, each a fresh scan of the enum. Only isCollectionPromo and
 * isProdPromo look at the category instead of naming constants. The class holds no state, so its
 * methods may be called in any order.
 */
package com.dangdang.mina.outer.common;

public class PromotionTypeDefination {


    /**
     * 判断是否仅仅赠送一件商品
     * 
     * @param promotionType
     * @return
     */
    public static boolean isProductGiftOne(int promotionType){

        // Code 3 maps to PRODUCT_WITH_ONE_GIFT, so isProductGiftOne(3) is true, while
        // isProductGiftOne(30) is false because 30 resolves to PRODUCT_WITH_MORE_GIFT.
        return PromotionTypeEnum.PRODUCT_WITH_ONE_GIFT==PromotionTypeEnum.fromCode(promotionType);
    }

    /**
     * 判断是否有赠送商品 
     * 
     * @param promotionType
     * @return
     */
    public static boolean isProductGiftMore(int promotionType){
        return PromotionTypeEnum.PRODUCT_WITH_MORE_GIFT==PromotionTypeEnum.fromCode(promotionType);

    }

    /**
     * 判断是否全换购(多买多换) 
     * 
     * @param promotionType
     * @return
     */
    public static boolean isProductExchange(int promotionType){
        return PromotionTypeEnum.PRODUCT_EXCHANGE==PromotionTypeEnum.fromCode(promotionType);
    }

    /**
     * 判断是否E书活动
     * 
     * @param promotionType
     * @return
     */
    public static boolean isEBookExchange(int promotionType) {
        return PromotionTypeEnum.E_BOOK_EXCHANGE==PromotionTypeEnum.fromCode(promotionType);

    }

    /**
     * 全品类：单品购物，订单满指定数量享有一口价
     * 
     * @param type
     * @return
     */
    public static boolean isMoreBuyMoreDirectPrice(int type) {

        // True only for code 1, the single-product PRODUCT_FULL_NUMBER_AND_REDUCTION; it is one of
        // the four codes counted by isHavePromoPriceType.
        return PromotionTypeEnum.PRODUCT_FULL_NUMBER_AND_REDUCTION==PromotionTypeEnum.fromCode(type);

    }

    /**
     * 全品类：单品购物，限量购
     * 
     * @param type
     * @return
     */
    public static boolean isLimitMaxBuy(int type) {
        return PromotionTypeEnum.PRODUCT_LIMIT_BUY==PromotionTypeEnum.fromCode(type);
    }
    /**
     * 减价
     * @param type
     * @return
     */
    public static boolean isDirectPrice(int type) {
        return PromotionTypeEnum.REDUCTION==PromotionTypeEnum.fromCode(type);
    }
    /**
     * 限时秒杀
     * @param type
     * @return
     */
    public static boolean isSnapUp(int type) {
        return PromotionTypeEnum.LIMIT_BUY_AND_REDUCTION==PromotionTypeEnum.fromCode(type);
    }
    /**
     * 专区营销
     * @param type
     * @return
     */
    public static boolean isAreaMarkert(int type) {
        return PromotionTypeEnum.AREA_MARKET==PromotionTypeEnum.fromCode(type);
    }
    /**
     * 是否优惠卷
     */
    public static boolean isCoupon(int type) {
        return PromotionTypeEnum.PRODUCT_COUPON==PromotionTypeEnum.fromCode(type);
    }

    /**
     * 全品类筛选
     * 判断是否满件可买
     * @param type 整型 类型
     * @return 是否满件可买 true为是
     */
    public static boolean isAtLastBuy(int type) {
        return PromotionTypeEnum.FULL_NUMBER_AND_CAN_BUY==PromotionTypeEnum.fromCode(type);
    }

    /**
     * 是否VIP活动
     * @param type
     * @return
     */
    public static boolean isVIP(int type) {
        return PromotionTypeEnum.VIP==PromotionTypeEnum.fromCode(type);
    }

    /**
     * 是否同价搭配专区
     * 
     * @param promotionType
     * @return
     */
    public static boolean isPackageWithAppotionBenefit(int promotionType){
       
        return PromotionTypeEnum.PACKAGE_WITH_APPORTION_BENEFIT==PromotionTypeEnum.fromCode(promotionType);
    }

    /**
     * 是否组合优惠产品专区(差价购)
     * 
     * @param promotionType
     * @return
     */
    public static boolean isPackageWithDiffBenefit(int promotionType){
        return PromotionTypeEnum.PACKAGE_WITH_DIFF_BENEFIT==PromotionTypeEnum.fromCode(promotionType);

    }

    /**
     * 判断是否全满赠
     * 
     * @param promotionType
     * @return
     */
    public static boolean isNFields(int promotionType) {
        // True only for code 206, the cart constant FULL_NUMBER_AND_REDUCTION, not the
        // single-product code 1 tested by isMoreBuyMoreDirectPrice.
        return PromotionTypeEnum.FULL_NUMBER_AND_REDUCTION==PromotionTypeEnum.fromCode(promotionType);
        
    }

    /**
     * 是否购物车满赠
     */
    public static boolean isCollectionFullMoneyGift(int promotionType) {
        return PromotionTypeEnum.FULL_MONEY_AND_GIFT==PromotionTypeEnum.fromCode(promotionType);

    }

    /**
     * 是否购物车满折 
     */
    public static boolean isFullCountDiscount(int promotionType) {
        return PromotionTypeEnum.FULL_NUMBER_AND_DISCOUNT==PromotionTypeEnum.fromCode(promotionType);

    }

    /**
     * 购物车 满赠
     */
    public static boolean isFullMoneyDirectPrice(int type) {
        // Matches code 20, FULL_MONEY_AND_REDUCTION; the cart gift code 201 is matched by
        // isCollectionFullMoneyGift instead.
        return PromotionTypeEnum.FULL_MONEY_AND_REDUCTION==PromotionTypeEnum.fromCode(type);
    }
    /**
     * 判断是否满赠1免1
     */
    public static boolean isFullCountOneFree(int type) {
        return PromotionTypeEnum.FULL_NUMBER_AND_MIN_PRICE==PromotionTypeEnum.fromCode(type);
    }
    /**
     * 判断  满送优惠券
     * @param type
     * @return
     */
    public static boolean isFullMoneyCoupon(int type) {
        return PromotionTypeEnum.FULL_MONEY_AND_COUPON==PromotionTypeEnum.fromCode(type);
    }
    /**
     * 判断     满赠金额折扣
     * @param type
     * @return
     */
    public static boolean isFullMoneyDiscount(int type) {
        return PromotionTypeEnum.FULL_MONEY_AND_DISCOUNT==PromotionTypeEnum.fromCode(type);
    }

    /**
     * 判断店铺满赠
     * 
     * @param promotionType
     * @return
     */
    public static boolean isShopFullMoneyGift(int promotionType){
        // Matches only code 12; code 29, PRODUCT_WITH_MORE_GIFT_OF_SHOP, is a separate constant
        // and is not matched here or by isShopPromo.
        return PromotionTypeEnum.FULL_MONEY_AND_GIFT_OF_SHOP==PromotionTypeEnum.fromCode(promotionType);

    }

    /**
     * 是否为店铺营销满折
     * @param type
     * @return
     */
    public static boolean isShopFullMoneyDiscount(int type) {
        return PromotionTypeEnum.FULL_MONEY_AND_DISCOUNT_OF_SHOP==PromotionTypeEnum.fromCode(type);
    }

    /**
     * 是否为店铺营销满减
     * @param type
     * @return
     */
    public static boolean isShopFullMoneyDirectPrice(int type) {
        return PromotionTypeEnum.FULL_MONEY_AND_REDUCTION_OF_SHOP==PromotionTypeEnum.fromCode(type);
        
    }

    /**
     * 判断商品是否秒杀.
     * @param type 营销类型
     * @return 秒杀营销则返回true  其他则返回false
     */
    public static boolean isSecondKill(int type) {
        // Code 230 (SECOND_KILL) and code 102 (LIMIT_BUY_AND_REDUCTION, tested by isSnapUp) are
        // distinct types, so each of these two checks is true for only one of them.
        return PromotionTypeEnum.SECOND_KILL==PromotionTypeEnum.fromCode(type);
    }

    /**
     * 判断是否有商品赠送
     * 
     * @param promotionType
     * @return
     */
    public static boolean isProductGift(int promotionType){
        // True for codes 3 and 30; each side runs its own fromCode lookup.
        return isProductGiftOne(promotionType) || isProductGiftMore(promotionType);
    }

    /**
     * 判断是否有商品赠送或者商品换购
     * 
     * @param promotionType
     * @return
     */
    public static boolean isHaveProductGiftOrExchange(int promotionType){
        // True for codes 3, 30, 28 and 229; the || stops at the first true check, so later lookups
        // are skipped.
        return isProductGift(promotionType) ||
               isProductExchange(promotionType) ||
               isEBookExchange(promotionType);
    }

    /**
     * 判断是否有组合优惠产品
     * 1.同价搭配专区
     * 2,组合优惠产品(差价购) 
     * 
     * @param promotionType
     * @return
     */
    public static boolean isPackage(int promotionType) {
        // True for codes 225 and 226, both declared with the COLLECTION category.
        return isPackageWithAppotionBenefit(promotionType) || isPackageWithDiffBenefit(promotionType);

    }
    /**
     * 专区营销包含:1,同价搭配专区
     * 2,组合优惠产品(差价购) 
     * @param promotionType
     * @return
     */
    public static boolean isSpecialPromotion(int promotionType){
        // Gives the same result as isPackage for every code.
        return isPackage(promotionType);
       
    }
    
    /**
     * 判断是否有购物车满减 赠金或满赠
     */
    public static boolean isFullMoneyGift(int promotionType) {
        // Combines the cart gift check (201) and the shop gift check (12), so it spans two
        // categories.
        return isCollectionFullMoneyGift(promotionType) || isShopFullMoneyGift(promotionType);
    }
    
    /**
     * 判断是否有商品赠送、商品换购或满赠
     * 
     * @param promotionType
     * @return
     */
    public static boolean isHaveGiftOrExchange(int promotionType){
        // Extends isHaveProductGiftOrExchange with codes 201 and 12; an unmatched code such as 20
        // runs through every inner lookup before returning false.
        return isProductGift(promotionType) ||
               isProductExchange(promotionType) ||
               isEBookExchange(promotionType) ||
               isFullMoneyGift(promotionType);
    }
    
    /**
     * 判断是否为会影响价格的营销类型
     * @param promotionType
     * @return
     */
    public static boolean isHavePromoPriceType(int promotionType) {
        // Example: 101 resolves to REDUCTION, so isDirectPrice answers true after
        // isMoreBuyMoreDirectPrice fails and the last two checks are not run; the full true set is
        // 1, 101, 102 and 230.
        return isMoreBuyMoreDirectPrice(promotionType) || isDirectPrice(promotionType) || isSnapUp(promotionType) || isSecondKill(promotionType);
    }
    
    /**
     * 判断是否为单品赠送一件或换购
     * @param promotionType 营销类型
     */
    public static boolean isProdPromoGiftOrExchangeOne(int promotionType) {
        // Like isHaveProductGiftOrExchange but without code 30, so it is true for 3, 28 and 229.
        return isProductGiftOne(promotionType) || isProductExchange(promotionType) || isEBookExchange(promotionType);
    }

    /**
     * 是否是购物车营销
     *
     * @param promotionType 营销类型
     * @return 是返回 true 否返回false
     */
    public static boolean isCollectionPromo(int promotionType){
        PromotionTypeEnum promotionTypeEnum = PromotionTypeEnum.fromCode(promotionType);
        // The guard is needed because getCategory is called on the result; without it an unknown
        // code would throw NullPointerException instead of returning false.
        if(null == promotionTypeEnum){
            return false;
        }
        // Example: 225 resolves to PACKAGE_WITH_APPORTION_BENEFIT, a COLLECTION constant, so true;
        // 12 resolves to a SHOP constant, so false.
        return promotionTypeEnum.getCategory() == PromotionCategory.COLLECTION;
    }

    /**
     * 是否为单品营销
     */
    public static boolean  isProdPromo(int promotionType){
        PromotionTypeEnum promotion = PromotionTypeEnum.fromCode(promotionType);
        // Same null guard as isCollectionPromo, keeping unknown codes from reaching getCategory.
        if(promotion == null){
        	return false;
        }
        // Being category-based, this also covers constants with no dedicated check here, such as
        // code 29, which is declared SINGLE.
        return promotion.getCategory() == PromotionCategory.SINGLE;
    }

    /**
     * 判断营销类型是否是 店铺营销
     *店铺满赠、店铺满减、店铺满折
     * @param type 营销类型
     * @return 是店铺营销返回true，否则返回false
     */
    public static boolean isShopPromo(int type) {
        // True for codes 12, 14 and 15, exactly the three constants declared with the SHOP
        // category, so it agrees with a category test on every code.
        return isShopFullMoneyGift(type) || isShopFullMoneyDirectPrice(type) || isShopFullMoneyDiscount(type);
    }
    
    
}
