/*
 * Maps numeric promotion type codes to named constants, each tagged with a PromotionCategory.
 * fromCode is the lookup that the PromotionTypeDefination checks rely on: it walks the constants
 * in declaration order and returns the first whose code array holds the value, or null. Every
 * constant here carries one code and no two share one, so declaration order does not yet change
 * any result.
 */
package com.dangdang.mina.outer.common;

import org.apache.commons.lang3.ArrayUtils;

/**
 * 营销类型 枚举
 */
public enum PromotionTypeEnum {
    /**
     * 	E书换购
     */
    E_BOOK_EXCHANGE(PromotionCategory.SINGLE,new int[]{229}),
    /**
     * 	商品全换购
     */
    PRODUCT_EXCHANGE(PromotionCategory.SINGLE,new int[]{28}),
    /**
     * 	单品赠送(仅可以赠送一件商品)
     */
    PRODUCT_WITH_ONE_GIFT(PromotionCategory.SINGLE,new int[]{3}),
    /**
     * 	单品赠送(可以赠送一件以上商品)
     */
    PRODUCT_WITH_MORE_GIFT(PromotionCategory.SINGLE,new int[]{30}),
    /**
     * 	店铺满赠(赠送商品)
     */
    PRODUCT_WITH_MORE_GIFT_OF_SHOP(PromotionCategory.SINGLE,new int[]{29}),
    /**
     * 	限量购
     */
    PRODUCT_LIMIT_BUY(PromotionCategory.SINGLE,new int[]{5}),
    /**
     * 	符合VIP条件的用户身份
     */
    VIP(PromotionCategory.SINGLE,new int[]{6}),
    /**
     * 	多买多惠 (满赠)
     * <p>
     *    单品购物，订单满指定数量即可享受一口价 [减免固定价格，最终形成固定的一口价]
     * </p>
     */

    PRODUCT_FULL_NUMBER_AND_REDUCTION(PromotionCategory.SINGLE,new int[]{1}),
    /**
     * 	单品优惠券
     */
    PRODUCT_COUPON(PromotionCategory.SINGLE,new int[]{8}),
    /**
     * 	满件可买
     */
    FULL_NUMBER_AND_CAN_BUY(PromotionCategory.SINGLE,new int[]{51}),

    /**
     * 	减价
     */
    REDUCTION(PromotionCategory.SINGLE,new int[]{101}),
    /**
     * 	限时秒杀
     */
    LIMIT_BUY_AND_REDUCTION(PromotionCategory.SINGLE,new int[]{102}),
    /**
     * 	专区营销
     */
    AREA_MARKET(PromotionCategory.SINGLE,new int[]{228}),

    /**
     * 	秒杀
     */
    SECOND_KILL(PromotionCategory.SINGLE,new int[]{230}),

    /**
     * 	购物车满赠 - 满金额 - 赠金额
     */
    FULL_MONEY_AND_REDUCTION(PromotionCategory.COLLECTION,new int[]{20}),
    /**
     * 	购物车满赠 - 满金额 - 赠券
     */
    FULL_MONEY_AND_COUPON(PromotionCategory.COLLECTION,new int[]{22}),
    /**
     * 	购物车满赠 - 满金额 - 赠折扣
     */
    FULL_MONEY_AND_DISCOUNT(PromotionCategory.COLLECTION,new int[]{23}),
    /**
     * 	购物车满赠 - 满金额 - 赠赠品
     */
    FULL_MONEY_AND_GIFT(PromotionCategory.COLLECTION,new int[]{201}),
    /**
     * 	购物车满赠 - 满件数 - 赠免费
     */
    FULL_NUMBER_AND_MIN_PRICE(PromotionCategory.COLLECTION,new int[]{205}),
    /**
     * 	购物车满赠 - 满件数 - 赠金额
     */
    FULL_NUMBER_AND_REDUCTION(PromotionCategory.COLLECTION,new int[]{206}),
    /**
     * 	购物车满赠 - 满件数 - 赠折扣
     */
    FULL_NUMBER_AND_DISCOUNT(PromotionCategory.COLLECTION,new int[]{207}),
    /**
     * 	同价搭配专区
     */
    PACKAGE_WITH_APPORTION_BENEFIT(PromotionCategory.COLLECTION,new int[]{225}),
    /**
     * 	组合优惠产品 (差价购)
     */
    PACKAGE_WITH_DIFF_BENEFIT(PromotionCategory.COLLECTION,new int[]{226}),
    /**
     * 	店铺满赠 - 满金额 - 赠赠品
     */
    FULL_MONEY_AND_GIFT_OF_SHOP(PromotionCategory.SHOP,new int[]{12}),
    /**
     * 	店铺满赠 - 满金额 - 赠金额
     */
    FULL_MONEY_AND_REDUCTION_OF_SHOP(PromotionCategory.SHOP,new int[]{14}),
    /**
     * 	店铺满赠 - 满金额 - 赠折扣
     */
    FULL_MONEY_AND_DISCOUNT_OF_SHOP(PromotionCategory.SHOP,new int[]{15});

    /**
     * Held as an array so one constant can accept several codes; getCodes hands back this same
     * array, so a caller that writes to it changes later fromCode results.
     */
    private int[] codes;
    /**
     * Read by isCollectionPromo and isProdPromo to classify a code by group rather than by
     * constant.
     */
    private PromotionCategory category;

	 public int[] getCodes()
	{
		return codes;
	}

 public PromotionCategory getCategory(){
        return category;
    }

	PromotionTypeEnum(PromotionCategory category, int[] codes) {
        this.category = category;
        this.codes = codes;
    }

    /**
     * Returns null, not an exception, for a code that no constant holds, such as 0 or a negative
     * value.
     */
    public static PromotionTypeEnum fromCode(int code) {
        PromotionTypeEnum promotionType = null;
        // values() is iterated on every call, so each lookup is a linear scan of the 26 constants.
        for (PromotionTypeEnum type : values()) {
            if (ArrayUtils.contains(type.codes, code)) {
                promotionType = type;
                // Stopping at the first match means that if two constants ever shared a code, the
                // one declared earlier would win.
                break;
            }
        }
        return promotionType;
    }
}
