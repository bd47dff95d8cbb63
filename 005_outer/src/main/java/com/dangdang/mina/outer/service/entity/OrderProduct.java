/*
 * One order line: ids and type codes as primitives, a category path string, a quantity and a
 * BigDecimal sale price. No line total is derived here.
 */
package com.dangdang.mina.outer.service.entity;

import java.math.BigDecimal;

/**
 *
 * 订单商品信息
 *
 */
public class OrderProduct {
    private long productId;//	商品主单号
    private int productType;//	商品类型
    private String categoryPath;//   	商品类目
    private int medium;//	卖场Id
    /**
     * Primitive int, so an unset quantity reads 0; multiplying it by salePrice is left to callers.
     */
    private int orderQuantity;//	数量
    /**
     * BigDecimal is null until set, so callers computing a line total, such as 2 x 9.90 = 19.80,
     * must guard against null.
     */
    private BigDecimal salePrice;//	售价

    public long getProductId() {
        return productId;
    }

    public int getProductType() {
        return productType;
    }

    public String getCategoryPath() {
        return categoryPath;
    }

    public int getMedium() {
        return medium;
    }

    public int getOrderQuantity() {
        return orderQuantity;
    }

    public BigDecimal getSalePrice() {
        return salePrice;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setCategoryPath(String categoryPath) {
        this.categoryPath = categoryPath;
    }

    public void setMedium(int medium) {
        this.medium = medium;
    }

    public void setOrderQuantity(int orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public void setSalePrice(BigDecimal salePrice) {
        this.salePrice = salePrice;
    }
}
