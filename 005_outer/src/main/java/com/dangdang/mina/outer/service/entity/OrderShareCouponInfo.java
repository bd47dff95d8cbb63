/*
 * Wraps an error code and message around a list of nested Coupon records. Each Coupon holds boxed
 * ids, text, two BigDecimal amounts and a start and end Date. Nothing checks that the dates are
 * ordered or that the amounts are positive.
 */
package com.dangdang.mina.outer.service.entity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class OrderShareCouponInfo {

    String errorCode;
    String errorMessage;
    /**
     * Despite the name this is a List, kept as the caller's own instance; null and empty are both
     * possible and are distinct.
     */
    List<Coupon> couponArray;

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

    /**
     * Static nested, so coupons can be created without an enclosing OrderShareCouponInfo; its
     * fields are package-private like the outer ones.
     */
    public static class Coupon {
        /**
         * These are boxed Integers, null when unset, so unboxing them into int throws
         * NullPointerException.
         */
        Integer applyId;
        Integer couponType;
        String remark;
        String memo;
        BigDecimal minPrice;
        BigDecimal faceValue;
        /**
         * The Dates are mutable and shared by reference between the getter, the setter and the
         * caller.
         */
        Date startDate;
        Date endDate;

        public Integer getApplyId() {
            return applyId;
        }

        public Integer getCouponType() {
            return couponType;
        }

        public String getRemark() {
            return remark;
        }

        public String getMemo() {
            return memo;
        }

        public BigDecimal getMinPrice() {
            return minPrice;
        }

        public BigDecimal getFaceValue() {
            return faceValue;
        }

        public Date getStartDate() {
            return startDate;
        }

        public Date getEndDate() {
            return endDate;
        }

        public void setApplyId(Integer applyId) {
            this.applyId = applyId;
        }

        public void setCouponType(Integer couponType) {
            this.couponType = couponType;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setMinPrice(BigDecimal minPrice) {
            this.minPrice = minPrice;
        }

        public void setFaceValue(BigDecimal faceValue) {
            this.faceValue = faceValue;
        }

        public void setStartDate(Date startDate) {
            this.startDate = startDate;
        }

        public void setEndDate(Date endDate) {
            this.endDate = endDate;
        }
    }
}
