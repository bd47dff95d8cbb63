/*
 * Describes one product entry in hot-sale promotion data: product and promotion ids, promotion
 * type, the promotion's date window, and prod_create_quantity. All of these are held as strings.
 */
package com.dangdang.mina.outer.service.entity;

/**
 * BigHotSaleStore data 数据
 */
public class BigHotSaleStoreData {
    private String product_id;	//商品ID
    private String promotion_id;	//活动ID
    private String promotion_type;	//活动类型
    /**
     * The dates stay as strings; nothing here parses them or checks that start_date comes before
     * end_date.
     */
    private String start_date;	//活动开始时间
    private String end_date;	//活动结束时间
    /**
     * A String, so it must be parsed before any arithmetic, and a non-numeric value is not
     * rejected here.
     */
    private String prod_create_quantity;

    public String getProduct_id() {
        return product_id;
    }

    public String getPromotion_id() {
        return promotion_id;
    }

    public String getPromotion_type() {
        return promotion_type;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getProd_create_quantity() {
        return prod_create_quantity;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setPromotion_id(String promotion_id) {
        this.promotion_id = promotion_id;
    }

    public void setPromotion_type(String promotion_type) {
        this.promotion_type = promotion_type;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setProd_create_quantity(String prod_create_quantity) {
        this.prod_create_quantity = prod_create_quantity;
    }
}
