/*
 * Describes a coupon for binding: face value and minimum price as BigDecimal, start and end dates
 * as strings, type and scope id, batch type and label, and a memo. It mirrors CouponInfoData but
 * names the dates sdate and edate and has no num or bindNum counts.
 */
package com.dangdang.mina.outer.service.entity;

import java.math.BigDecimal;

/**
 * 绑定优惠券信息
 */
public class CouponBindData {
    /**
     * BigDecimal keeps amounts exact, so 0.1 plus 0.2 gives 0.3 rather than a double's
     * 0.30000000000000004. Compare amounts with compareTo, since equals also checks scale and
     * treats 10.0 and 10.00 as different.
     */
    private BigDecimal faceValue;
    private BigDecimal minPrice;
    private String sdate;
    private String edate;
    private Integer couponType;
    private Integer mediumScopeId;
    private String minaType;
    private String minaLabel;
    private String memo;

    public BigDecimal getFaceValue() {
        return faceValue;
    }

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    public String getSdate() {
        return sdate;
    }

    public String getEdate() {
        return edate;
    }

    public Integer getCouponType() {
        return couponType;
    }

    public Integer getMediumScopeId() {
        return mediumScopeId;
    }

    public String getMinaType() {
        return minaType;
    }

    public String getMinaLabel() {
        return minaLabel;
    }

    public String getMemo() {
        return memo;
    }

    public void setFaceValue(BigDecimal faceValue) {
        this.faceValue = faceValue;
    }

    public void setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
    }

    public void setSdate(String sdate) {
        this.sdate = sdate;
    }

    public void setEdate(String edate) {
        this.edate = edate;
    }

    public void setCouponType(Integer couponType) {
        this.couponType = couponType;
    }

    public void setMediumScopeId(Integer mediumScopeId) {
        this.mediumScopeId = mediumScopeId;
    }

    public void setMinaType(String minaType) {
        this.minaType = minaType;
    }

    public void setMinaLabel(String minaLabel) {
        this.minaLabel = minaLabel;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
