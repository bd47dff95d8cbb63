/*
 * Holds three string fields, hot_search, good_shop and shop_ids, with plain accessors. shop_ids is
 * a single string, so a reader would have to split out several ids, and nothing here defines a
 * separator.
 */
package com.dangdang.mina.outer.service.entity;

public class ClassifyInfoContentSpecail {
    private String hot_search;
    private String good_shop;
    private String shop_ids;

    public String getHot_search() {
        return hot_search;
    }

    public String getGood_shop() {
        return good_shop;
    }

    public String getShop_ids() {
        return shop_ids;
    }

    public void setHot_search(String hot_search) {
        this.hot_search = hot_search;
    }

    public void setGood_shop(String good_shop) {
        this.good_shop = good_shop;
    }

    public void setShop_ids(String shop_ids) {
        this.shop_ids = shop_ids;
    }
}
