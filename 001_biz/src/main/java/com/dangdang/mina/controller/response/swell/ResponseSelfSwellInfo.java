/*
 * Gathers four money amounts, two lists of TbSwellMoneyChangeLog rows, a list of SwellIcon
 * entries, two image URLs and share text into one object. Nothing here computes any amount from
 * the others or from the log rows; each value is whatever a caller set.
 */
package com.dangdang.mina.controller.response.swell;

import com.dangdang.mina.db.entity.TbSwellMoneyChangeLog;

import java.math.BigDecimal;
import java.util.List;

public class ResponseSelfSwellInfo {
    /**
     * Nothing here enforces any relation among validMoney, totalMoney, todayMoney and
     * todayHelpMoney, such as today's amount being part of the total.
     */
    private BigDecimal validMoney;
    private BigDecimal totalMoney;
    private BigDecimal todayMoney;
    private BigDecimal todayHelpMoney;
    /**
     * todayFriends and weekFriends are separate lists and nothing here filters rows by date, so a
     * row added to both appears in both.
     */
    private List<TbSwellMoneyChangeLog> todayFriends;
    private List<TbSwellMoneyChangeLog> weekFriends;
    private List<SwellIcon> icons;
    private String backImgUrl;
    /**
     * shareImgUrl and shareWord also appear in ResponseShareInfo, but the two classes share no
     * supertype, so neither can be passed where the other is expected.
     */
    private String shareImgUrl;
    private String shareWord;

    public BigDecimal getValidMoney() {
        return validMoney;
    }

    public BigDecimal getTotalMoney() {
        return totalMoney;
    }

    public BigDecimal getTodayMoney() {
        return todayMoney;
    }

    public BigDecimal getTodayHelpMoney() {
        return todayHelpMoney;
    }

    /**
     * Returns the stored list itself, not a copy; changes made through it show in this object.
     */
    public List<TbSwellMoneyChangeLog> getTodayFriends() {
        return todayFriends;
    }

    public List<TbSwellMoneyChangeLog> getWeekFriends() {
        return weekFriends;
    }

    public List<SwellIcon> getIcons() {
        return icons;
    }

    public String getBackImgUrl() {
        return backImgUrl;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public String getShareWord() {
        return shareWord;
    }

    public void setValidMoney(BigDecimal validMoney) {
        this.validMoney = validMoney;
    }

    public void setTotalMoney(BigDecimal totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setTodayMoney(BigDecimal todayMoney) {
        this.todayMoney = todayMoney;
    }

    public void setTodayHelpMoney(BigDecimal todayHelpMoney) {
        this.todayHelpMoney = todayHelpMoney;
    }

    public void setTodayFriends(List<TbSwellMoneyChangeLog> todayFriends) {
        this.todayFriends = todayFriends;
    }

    public void setWeekFriends(List<TbSwellMoneyChangeLog> weekFriends) {
        this.weekFriends = weekFriends;
    }

    public void setIcons(List<SwellIcon> icons) {
        this.icons = icons;
    }

    public void setBackImgUrl(String backImgUrl) {
        this.backImgUrl = backImgUrl;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    public void setShareWord(String shareWord) {
        this.shareWord = shareWord;
    }
}
