/*
 * Response data for the quiz game home page: participant counts, rule text, image and share
 * settings, a greeting and whether the logged-in user has taken the quiz coins. It only stores
 * values through getters and setters; every field starts as null and nothing here fills or checks
 * them.
 */
package com.dangdang.mina.controller.response.qmatch;

/**
 * 闯关游戏首页数据
 */
public class QmatchHomeInfo {
    private Integer racePeople;//参赛人数
    private String rule;//活动规则
    /**
     * Image and share fields are plain strings; no format is checked here.
     */
    private String buyEarnImg;
    private String shareImg;
    private String shareWord;
    /**
     * A second count beside racePeople; this class does not relate the two.
     */
    private Integer participantNum;
    private String greetings;
    private String bannerBgImage;
    private String indexShareWord;
    /**
     * Kept as a String, so the flag travels as text, not as a number.
     */
    private String loginUserCoin;//登录用户是否已领取竞猜币: 1领取, 0未领取

    public Integer getRacePeople() {
        return racePeople;
    }

    public void setRacePeople(Integer racePeople) {
        this.racePeople = racePeople;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getBuyEarnImg() {
        return buyEarnImg;
    }

    public void setBuyEarnImg(String buyEarnImg) {
        this.buyEarnImg = buyEarnImg;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getShareWord() {
        return shareWord;
    }

    public void setShareWord(String shareWord) {
        this.shareWord = shareWord;
    }

    public Integer getParticipantNum() {
        return participantNum;
    }

    public void setParticipantNum(Integer participantNum) {
        this.participantNum = participantNum;
    }

    public String getGreetings() {
        return greetings;
    }

    public void setGreetings(String greetings) {
        this.greetings = greetings;
    }

    public String getBannerBgImage() {
        return bannerBgImage;
    }

    public void setBannerBgImage(String bannerBgImage) {
        this.bannerBgImage = bannerBgImage;
    }

    public String getIndexShareWord() {
        return indexShareWord;
    }

    public void setIndexShareWord(String indexShareWord) {
        this.indexShareWord = indexShareWord;
    }

    public String getLoginUserCoin() {
        return loginUserCoin;
    }

    public void setLoginUserCoin(String loginUserCoin) {
        this.loginUserCoin = loginUserCoin;
    }
}
