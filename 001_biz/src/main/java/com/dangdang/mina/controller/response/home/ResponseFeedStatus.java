/*
 * Five separate Boolean flags with plain getters and setters; nothing here computes a flag, so
 * each value is whatever a caller last set, and each stays null until its setter runs.
 */
package com.dangdang.mina.controller.response.home;

/**
 * Which home feed kinds are on: false while the kind's downgrade switch is down.
 */
public class ResponseFeedStatus {

    /** HOME_FEED_BANG_INFO_API */
    private Boolean bang;

    /** HOME_FEED_NINE_NINE_INFO_API */
    private Boolean nineNine;

    /** HOME_FEED_PIN_TUAN_INFO_API */
    private Boolean pinTuan;

    /** HOME_FEED_SECKILL_INFO_API */
    private Boolean secKill;

    /** HOME_FEED_FIVESTARS_NEWSOARING_INFO_API */
    private Boolean fiveStarsNewSoaring;

    /**
     * Returns the wrapper as stored, so it can be null; unboxing it directly, as in if
     * (getBang()), throws NullPointerException when setBang was never called.
     */
    public Boolean getBang() {
        return bang;
    }

    public Boolean getNineNine() {
        return nineNine;
    }

    public Boolean getPinTuan() {
        return pinTuan;
    }

    public Boolean getSecKill() {
        return secKill;
    }

    public Boolean getFiveStarsNewSoaring() {
        return fiveStarsNewSoaring;
    }

    /**
     * Stores the flag as given, with no default substituted; passing null makes getBang return
     * null again.
     */
    public void setBang(Boolean bang) {
        this.bang = bang;
    }

    public void setNineNine(Boolean nineNine) {
        this.nineNine = nineNine;
    }

    public void setPinTuan(Boolean pinTuan) {
        this.pinTuan = pinTuan;
    }

    public void setSecKill(Boolean secKill) {
        this.secKill = secKill;
    }

    public void setFiveStarsNewSoaring(Boolean fiveStarsNewSoaring) {
        this.fiveStarsNewSoaring = fiveStarsNewSoaring;
    }
}
