/*
 * Holds the data for a clock entry point: two display strings and a money amount, all filled
 * through setters.
 */
package com.dangdang.mina.controller.response.clock;

import java.math.BigDecimal;

public class ClockInletInfo {
    /**
     * An image link for a banner, passed through as a string.
     */
    private String myPageBannerImgUrl;
    private String clockBanner;
    /**
     * An exact BigDecimal amount; it stays null until it is set.
     */
    private BigDecimal validMoney;

    public String getMyPageBannerImgUrl() {
        return myPageBannerImgUrl;
    }

    public String getClockBanner() {
        return clockBanner;
    }

    public BigDecimal getValidMoney() {
        return validMoney;
    }

    public void setMyPageBannerImgUrl(String myPageBannerImgUrl) {
        this.myPageBannerImgUrl = myPageBannerImgUrl;
    }

    public void setClockBanner(String clockBanner) {
        this.clockBanner = clockBanner;
    }

    public void setValidMoney(BigDecimal validMoney) {
        this.validMoney = validMoney;
    }
}
