/*
 * One coupon option with an id, three amounts, a memo and a received-today flag; the class only
 * stores values and checks none of them.
 */
package com.dangdang.mina.controller.response.swell;

import java.math.BigDecimal;

public class SwellCouponInfo {
    private Long applyId;
    /**
     * exchangeMoney, faceValue and minPrice are independent BigDecimal values; nothing here
     * relates them to one another or rejects null or negative amounts.
     */
    private BigDecimal exchangeMoney;
    private BigDecimal faceValue;
    private BigDecimal minPrice;
    private String memo;
    /**
     * Primitive, so it reads false until setReceivedToday(true) runs, while applyId, a Long, reads
     * null when unset.
     */
    private boolean receivedToday;

    public Long getApplyId() {
        return applyId;
    }

    public BigDecimal getExchangeMoney() {
        return exchangeMoney;
    }

    public BigDecimal getFaceValue() {
        return faceValue;
    }

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    public String getMemo() {
        return memo;
    }

    public boolean isReceivedToday() {
        return receivedToday;
    }

    public void setApplyId(Long applyId) {
        this.applyId = applyId;
    }

    public void setExchangeMoney(BigDecimal exchangeMoney) {
        this.exchangeMoney = exchangeMoney;
    }

    public void setFaceValue(BigDecimal faceValue) {
        this.faceValue = faceValue;
    }

    public void setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setReceivedToday(boolean receivedToday) {
        this.receivedToday = receivedToday;
    }
}
