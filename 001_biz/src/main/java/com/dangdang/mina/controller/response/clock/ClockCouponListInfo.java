/*
 * Carries a money amount together with the list of clock coupon database rows, for one reply.
 */
package com.dangdang.mina.controller.response.clock;

import com.dangdang.mina.db.entity.TbClockCoupon;

import java.math.BigDecimal;
import java.util.List;

public class ClockCouponListInfo {
    /**
     * BigDecimal keeps the amount exact; it stays null until it is set.
     */
    private BigDecimal validMoney;
    private List<TbClockCoupon> coupons;

    public BigDecimal getValidMoney() {
        return validMoney;
    }

    public List<TbClockCoupon> getCoupons() {
        return coupons;
    }

    public void setValidMoney(BigDecimal validMoney) {
        this.validMoney = validMoney;
    }

    public void setCoupons(List<TbClockCoupon> coupons) {
        this.coupons = coupons;
    }
}
