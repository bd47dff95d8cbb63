/*
 * Describes one product for a flash-sale listing: id, name, original and current price, image link
 * and version, and the id of a main product. Every field uses a wrapper or reference type, so any
 * of them is null until set, and the bean only stores what its setters are given.
 */
package com.dangdang.mina.outer.service.entity;

import java.math.BigDecimal;

public class SecKillProductInfo {
    private Long productId;

    private String productName;//商品名称

    /**
     * Prices are BigDecimal, so equals treats 10.0 and 10.00 as different; comparing originPrice
     * with salePrice needs compareTo, which treats them as equal.
     */
    private BigDecimal originPrice;//商品原价

    private BigDecimal salePrice;//商品现价

    private String imgUrl;

    private Integer imgVersion;

    private Long mainProductId;//主商品id

    public Long getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public BigDecimal getOriginPrice() {
        return originPrice;
    }

    public BigDecimal getSalePrice() {
        return salePrice;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Integer getImgVersion() {
        return imgVersion;
    }

    public Long getMainProductId() {
        return mainProductId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setOriginPrice(BigDecimal originPrice) {
        this.originPrice = originPrice;
    }

    public void setSalePrice(BigDecimal salePrice) {
        this.salePrice = salePrice;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setImgVersion(Integer imgVersion) {
        this.imgVersion = imgVersion;
    }

    public void setMainProductId(Long mainProductId) {
        this.mainProductId = mainProductId;
    }
}
