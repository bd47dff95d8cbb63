/*
 * Holds one set of display settings as plain mutable state: rule text, image addresses, share
 * wording, a participant count, greetings and a banner background, each read and written through a
 * matching getter and setter. No method validates, trims or derives anything, so whatever a caller
 * sets is exactly what the next caller reads.
 */
package com.dangdang.mina.db.entity;

public class TbQmatchInfo {
    private Long id;
    private String rule;
    private String buyEarnImg;
    private String shareImg;
    private String shareWord;
    /**
     * Boxed, so it stays null until set, and unboxing an unset value, for example in
     * participantNum + 1, throws NullPointerException.
     */
    private Integer participantNum;
    private String greetings;
    private String bannerBgImage;
    private String indexShareWord;

    public Long getId() {
        return id;
    }

    public String getRule() {
        return rule;
    }

    public String getBuyEarnImg() {
        return buyEarnImg;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getShareWord() {
        return shareWord;
    }

    /**
     * Returns the stored Integer itself, so compare two counts with equals, because == on Integers
     * above 127 can be false for equal numbers.
     */
    public Integer getParticipantNum() {
        return participantNum;
    }

    public String getGreetings() {
        return greetings;
    }

    public String getBannerBgImage() {
        return bannerBgImage;
    }

    public String getIndexShareWord() {
        return indexShareWord;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setBuyEarnImg(String buyEarnImg) {
        this.buyEarnImg = buyEarnImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public void setShareWord(String shareWord) {
        this.shareWord = shareWord;
    }

    public void setParticipantNum(Integer participantNum) {
        this.participantNum = participantNum;
    }

    public void setGreetings(String greetings) {
        this.greetings = greetings;
    }

    public void setBannerBgImage(String bannerBgImage) {
        this.bannerBgImage = bannerBgImage;
    }

    public void setIndexShareWord(String indexShareWord) {
        this.indexShareWord = indexShareWord;
    }
}
