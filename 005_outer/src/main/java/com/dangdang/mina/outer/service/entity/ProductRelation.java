package com.dangdang.mina.outer.service.entity;

/**
 * 商品关联信息 (one relationInfo node of the product relation XML)
 */
public class ProductRelation {
    private long productId;
    private int num;

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
