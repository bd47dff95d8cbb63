package com.dangdang.mina.controller.response.qmatch;

import java.util.Map;

public class UserRankInfo {
    private int averageScore;
    private String winRate;
    private int level;
    private int star;
    private String buyDirect;
    private Map chart;
    private String nickName;
    private String headImageUrl;

    public int getAverageScore() {
        return averageScore;
    }

    public String getWinRate() {
        return winRate;
    }

    public int getLevel() {
        return level;
    }

    public int getStar() {
        return star;
    }

    public String getBuyDirect() {
        return buyDirect;
    }

    public Map getChart() {
        return chart;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setAverageScore(int averageScore) {
        this.averageScore = averageScore;
    }

    public void setWinRate(String winRate) {
        this.winRate = winRate;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setBuyDirect(String buyDirect) {
        this.buyDirect = buyDirect;
    }

    public void setChart(Map chart) {
        this.chart = chart;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }
}
