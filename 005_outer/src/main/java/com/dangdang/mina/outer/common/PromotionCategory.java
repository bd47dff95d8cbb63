/*
 * Three groups that PromotionTypeEnum constants are sorted into: single product, cart, shop.
 */
package com.dangdang.mina.outer.common;

public enum PromotionCategory {
    /**
     * 单品
     */
	SINGLE,
	/**
	 * 购物车
	 */
	COLLECTION,
     /**
      * 店铺
      */
	SHOP;
}
