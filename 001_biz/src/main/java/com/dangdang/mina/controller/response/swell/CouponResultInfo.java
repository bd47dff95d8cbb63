/*
 * A money amount and a list of SwellCouponInfo entries, stored and returned as given.
 */
package com.dangdang.mina.controller.response.swell;

import java.math.BigDecimal;
import java.util.List;

public class CouponResultInfo {
    /**
     * BigDecimal keeps exact decimal amounts; compare with compareTo, because equals also compares
     * scale, so 1.0 and 1.00 are not equal.
     */
    private BigDecimal validMoney;
    private List<SwellCouponInfo> coupons;

    public BigDecimal getValidMoney() {
        return validMoney;
    }

    public List<SwellCouponInfo> getCoupons() {
        return coupons;
    }

    public void setValidMoney(BigDecimal validMoney) {
        this.validMoney = validMoney;
    }

    public void setCoupons(List<SwellCouponInfo> coupons) {
        this.coupons = coupons;
    }
}
