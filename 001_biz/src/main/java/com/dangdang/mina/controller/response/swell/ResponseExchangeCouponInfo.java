/*
 * Three independent values: a code string, a money amount and a background image URL, with no
 * logic between them.
 */
package com.dangdang.mina.controller.response.swell;

import java.math.BigDecimal;

public class ResponseExchangeCouponInfo {
    /**
     * code is free text; no set of allowed values is defined in this class.
     */
    private String code;
    /**
     * Null until setValidMoney runs, not zero.
     */
    private BigDecimal validMoney;
    private String backImgUrl;

    public String getCode() {
        return code;
    }

    public BigDecimal getValidMoney() {
        return validMoney;
    }

    public String getBackImgUrl() {
        return backImgUrl;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setValidMoney(BigDecimal validMoney) {
        this.validMoney = validMoney;
    }

    public void setBackImgUrl(String backImgUrl) {
        this.backImgUrl = backImgUrl;
    }
}
