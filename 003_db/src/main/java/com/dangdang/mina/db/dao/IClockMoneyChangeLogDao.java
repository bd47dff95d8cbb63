/*
 * Declares reads and one write over TbClockMoneyChangeLog records: BigDecimal sums, Integer counts
 * and record lists, keyed either by a Long custId or by a loosely typed map of criteria.
 */
package com.dangdang.mina.db.dao;

import com.dangdang.mina.db.entity.TbClockMoneyChangeLog;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface IClockMoneyChangeLogDao {

    BigDecimal getValidTotalClockMoney(Long custId);

    BigDecimal getTotalClockMoney(Long custId);

    BigDecimal getTodayClockMoney(Long custId);

    BigDecimal getTodayHelpClockMoney(Long custId);

    /**
     * The map's keys are fixed by no type here, so callers and the implementation must agree on
     * them.
     */
    List<TbClockMoneyChangeLog> getTodayClock(Map<String, Object> map);

    Integer getTodayClockCountWithFriendCustId(Map<String, Object> map);

    List<TbClockMoneyChangeLog> getWeekFriendClock(Map<String, Object> map);

    Integer getSelfClockCount(Long custId);

    List<TbClockMoneyChangeLog> getTodayClockMoneyRecord(Map<String, Object> map);

    List<TbClockMoneyChangeLog> getClock(Map<String, Object> map);

    Integer getTodayClockMoneyRecordCount(Long custId);

    Integer getRecordCount(Long custId);

    Integer getTodayClockHelpRecordCount(Long custId);

    void insert(TbClockMoneyChangeLog clockMoneyChangeLog);

    /**
     * Takes no arguments, unlike every other method in this interface.
     */
    List<TbClockMoneyChangeLog> getClockMessageCustId();

}
