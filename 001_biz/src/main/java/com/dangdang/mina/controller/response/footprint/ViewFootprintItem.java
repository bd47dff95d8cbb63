/*
 * Carries one footprint to the client, filled by ViewFootprintBusiness.list. The ids, view price
 * and view time come from the stored footprint; the name, image and current price come from the
 * product lookup.
 */
package com.dangdang.mina.controller.response.footprint;

import java.math.BigDecimal;

/**
 * One footprint with the product as it is now; the product fields stay null when the product
 * API does not know the product.
 */
public class ViewFootprintItem {
    /**
     * The footprint row id, the same value collect returns as data.
     */
    private Long footprintId;
    private Long productId;
    private String productName;
    private String imgUrl;
    //浏览时的价格
    private BigDecimal viewPrice;
    //当前价格
    private BigDecimal salePrice;
    //是否降价
    private boolean priceDown;
    /**
     * Formatted as yyyy-MM-dd HH:mm:ss from the footprint's creation time.
     */
    private String viewTime;

    public Long getFootprintId() {
        return footprintId;
    }

    public Long getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public BigDecimal getViewPrice() {
        return viewPrice;
    }

    public BigDecimal getSalePrice() {
        return salePrice;
    }

    /**
     * A primitive boolean, so it reads false whenever it is not set, as for an unknown product.
     */
    public boolean isPriceDown() {
        return priceDown;
    }

    public String getViewTime() {
        return viewTime;
    }

    public void setFootprintId(Long footprintId) {
        this.footprintId = footprintId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setViewPrice(BigDecimal viewPrice) {
        this.viewPrice = viewPrice;
    }

    public void setSalePrice(BigDecimal salePrice) {
        this.salePrice = salePrice;
    }

    public void setPriceDown(boolean priceDown) {
        this.priceDown = priceDown;
    }

    public void setViewTime(String viewTime) {
        this.viewTime = viewTime;
    }
}
