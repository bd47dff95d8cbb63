package com.dangdang.mina.controller.response.order.redpackage;

import com.dangdang.mina.outer.service.entity.OrderShareCouponInfo.Coupon;

import java.util.List;

public class ResponseAwardCoupon {
    private String errorCode;
    private String errorMessage;
    private List<Coupon> couponArray;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<Coupon> getCouponArray() {
        return couponArray;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setCouponArray(List<Coupon> couponArray) {
        this.couponArray = couponArray;
    }
}
