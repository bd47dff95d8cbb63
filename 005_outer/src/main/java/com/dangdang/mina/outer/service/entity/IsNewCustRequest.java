/*
 * Gathers the parameters of a new-customer check: a token, a customer id, identifiers in deviceId,
 * mobileMac, mobileImsi, mobileImei and mobileTel, and an array of sub-customer ids. No field is
 * checked or given a default.
 */
package com.dangdang.mina.outer.service.entity;

/**
 * IsNewCust请求参数实体类
 */
public class IsNewCustRequest {
    private String tokenId;
    /**
     * An Integer, so an absent id is null, and unboxing it to int throws NullPointerException.
     */
    private Integer custId;
    private String deviceId;
    private String mobileMac;
    private String mobileImsi;
    private String mobileImei;
    private String mobileTel;
    /**
     * getSubCustIds returns the same array that was set, so changing its elements changes this
     * request; the elements themselves may be null.
     */
    private Integer[] subCustIds;

    public String getTokenId() {
        return tokenId;
    }

    public Integer getCustId() {
        return custId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getMobileMac() {
        return mobileMac;
    }

    public String getMobileImsi() {
        return mobileImsi;
    }

    public String getMobileImei() {
        return mobileImei;
    }

    public String getMobileTel() {
        return mobileTel;
    }

    public Integer[] getSubCustIds() {
        return subCustIds;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setCustId(Integer custId) {
        this.custId = custId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setMobileMac(String mobileMac) {
        this.mobileMac = mobileMac;
    }

    public void setMobileImsi(String mobileImsi) {
        this.mobileImsi = mobileImsi;
    }

    public void setMobileImei(String mobileImei) {
        this.mobileImei = mobileImei;
    }

    public void setMobileTel(String mobileTel) {
        this.mobileTel = mobileTel;
    }

    public void setSubCustIds(Integer[] subCustIds) {
        this.subCustIds = subCustIds;
    }
}
