/*
 * Carries a user's rank view. Score, level and star are ints, win rate and buy-direct are strings,
 * and chart is a raw Map.
 */
package com.dangdang.mina.db.entity;

import java.util.Map;

public class UserRankScope {

    private int averageScore;
    /**
     * Stored as a String, so whoever sets the rate does any formatting.
     */
    private String winRate;
    private int level;
    private int star;
    private String buyDirect;
    /**
     * A raw Map with no key or value types, so callers must agree on what it holds.
     */
    private Map chart;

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
}
