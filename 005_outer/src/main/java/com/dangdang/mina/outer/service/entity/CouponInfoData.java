/*
 * Holds a coupon batch: amounts as BigDecimal, validity dates as strings, type and scope as
 * Integer codes, batch type and label, a memo, and how many coupons were issued and bound. Every
 * field starts null, with no defaults.
 */
package com.dangdang.mina.outer.service.entity;

import java.math.BigDecimal;

/**
 * 优惠券实体类Data
 */
public class CouponInfoData {
    /**
     * Compare amounts with compareTo rather than equals, which also checks scale, so 50.0 and
     * 50.00 are not equal.
     */
    private BigDecimal faceValue;//面值
    private BigDecimal minPrice;//满减价格
    private String startDate;//有效期开始时间
    private String endDate;//有效期结束时间
    /**
     * An Integer, so an unset type is null, and no value outside 1 or 2 is rejected here.
     */
    private Integer couponType;//1为通用，2为专享
    /**
     * Stored as given with no check against the listed codes; unboxing a null scope into an int
     * throws NullPointerException.
     */
    private Integer mediumScopeId;//适用范围:1-全网，2-卖品类,3-卖店,5-卖sku
    private String minaType;//批次类型
    private String minaLabel;//批次标签
    private String memo;//简介
    /**
     * num and bindNum are separate counts with no check between them, so nothing here stops
     * bindNum from exceeding num. Subtracting them, for example 100 - 30 = 70, needs both to be
     * non-null.
     */
    private Integer num;//发劵数量
    private Integer bindNum;//绑定张数


    public BigDecimal getFaceValue() {
        return faceValue;
    }

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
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

    public Integer getNum() {
        return num;
    }

    public Integer getBindNum() {
        return bindNum;
    }

    public void setFaceValue(BigDecimal faceValue) {
        this.faceValue = faceValue;
    }

    public void setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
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

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setBindNum(Integer bindNum) {
        this.bindNum = bindNum;
    }
}
