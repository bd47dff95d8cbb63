/*
 * Holds one shop's id, name, domain, status, type and logo URL. Only the id has a getter, so the
 * other fields are read by reflection-based serialization, as the tests do with Gson's toJsonTree
 * through fields().
 */
package com.dangdang.mina.outer.service.entity;

/**
 * 店铺信息
 */
public class Shop {
    private int shopId;
    private String shopName;
    private String domain;
    private int status;
    private int shopType;
    private String logoImageUrl;

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public void setLogoImageUrl(String logoImageUrl) {
        this.logoImageUrl = logoImageUrl;
    }
}
