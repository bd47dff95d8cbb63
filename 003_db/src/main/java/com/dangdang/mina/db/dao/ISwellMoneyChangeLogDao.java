/*
 * Declares reads and one write over TbSwellMoneyChangeLog records: BigDecimal sums, Integer counts
 * and record lists, keyed either by a Long custId or by map criteria. Most of its signatures match
 * IClockMoneyChangeLogDao's in shape. Unlike that interface, its insert returns an int, and it
 * adds help and exchange counts and lists.
 */
package com.dangdang.mina.db.dao;

import com.dangdang.mina.db.entity.TbSwellMoneyChangeLog;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface ISwellMoneyChangeLogDao {

    BigDecimal getValidTotalSwellMoney(Long custId);

    BigDecimal getTotalSwellMoney(Long custId);

    BigDecimal getTodaySwellMoney(Long custId);

    BigDecimal getTodayHelpSwellMoney(Long custId);

    List<TbSwellMoneyChangeLog> getTodaySwell(Map<String, Object> map);

    List<TbSwellMoneyChangeLog> getWeekFriendSwell(Map<String, Object> map);

    Integer getSelfSwellCount(Long custId);

    List<TbSwellMoneyChangeLog> getTodaySwellMoneyRecord(Map<String, Object> map);

    List<TbSwellMoneyChangeLog> getSwell(Map<String, Object> map);

    Integer getTodaySwellMoneyRecordCount(Long custId);

    Integer getRecordCount(Long custId);

    Integer getTodaySwellHelpRecordCount(Long custId);

    int insert(TbSwellMoneyChangeLog tbSwellMoneyChangeLog);

    Integer getHelpCount(Map<String, Object> map);

    Integer getCustExchangeCount(Long custId);

    List<TbSwellMoneyChangeLog> getCustExchangeLists(Map<String, Object> map);

    Integer getExchangeCount(Long custId);

    List<TbSwellMoneyChangeLog> getExchangeLists(Map<String, Object> map);

}
