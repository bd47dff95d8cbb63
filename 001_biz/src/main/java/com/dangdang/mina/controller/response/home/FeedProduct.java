package com.dangdang.mina.controller.response.home;

import java.math.BigDecimal;

/**
 * One product of a product list (home feed, 9.9 page, low-price market): its info, price and picture.
 */
public class FeedProduct {

    private Long productId;

    private String productName;

    /** The shown price; in the low-price market the lowest price. */
    private BigDecimal price;

    /** The pin-tuan or seckill price; null in the other lists. */
    private BigDecimal activityPrice;

    private String imgUrl;

    public Long getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getActivityPrice() {
        return activityPrice;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setActivityPrice(BigDecimal activityPrice) {
        this.activityPrice = activityPrice;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
