/*
 * Gathers clock money figures for one reply: four BigDecimal amounts and two lists of money change
 * log rows, one for today and one for the week. Each value is set on its own, and the class
 * derives none from another.
 */
package com.dangdang.mina.controller.response.clock;

import com.dangdang.mina.db.entity.TbClockMoneyChangeLog;

import java.math.BigDecimal;
import java.util.List;

public class ClockMoneyStatInfo {
    /**
     * Every amount here is a BigDecimal, so sums stay exact; each stays null until it is set.
     */
    private BigDecimal validMoney;
    private BigDecimal totalMoney;
    private BigDecimal todayMoney;
    /**
     * Held apart from todayMoney; nothing here adds one into the other.
     */
    private BigDecimal todayHelpMoney;
    /**
     * The entries are change log rows rather than friend objects, one TbClockMoneyChangeLog each.
     */
    private List<TbClockMoneyChangeLog> todayFriends;
    private List<TbClockMoneyChangeLog> weekFriends;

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

    public List<TbClockMoneyChangeLog> getTodayFriends() {
        return todayFriends;
    }

    public List<TbClockMoneyChangeLog> getWeekFriends() {
        return weekFriends;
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

    public void setTodayFriends(List<TbClockMoneyChangeLog> todayFriends) {
        this.todayFriends = todayFriends;
    }

    public void setWeekFriends(List<TbClockMoneyChangeLog> weekFriends) {
        this.weekFriends = weekFriends;
    }
}
