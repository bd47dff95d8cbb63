package com.dangdang.mina.db.dao;

import com.dangdang.mina.db.entity.TbClockExchangeLog;
import com.dangdang.mina.db.entity.query.TbClockExchangeLogQuery;

import java.util.List;

/**
 * Dao--ClockExchangeLog.
 */
public interface IClockExchangeLogDao {

    /**
     * 插入新clockExchangeLog.
     *
     * @param tbClockExchangeLog 实体ClockExchangeLog
     * @return Integer 影响条数
     */
    Integer insertNewClockExchangeLog(TbClockExchangeLog tbClockExchangeLog);

    /**
     * 根据Id更新clockExchangeLog.
     *
     * @param tbClockExchangeLog 实体ClockExchangeLog
     * @return Integer 影响条数
     */
    Integer updateClockExchangeLogById(TbClockExchangeLog tbClockExchangeLog);

    /**
     * 根据Id删除clockExchangeLog.
     *
     * @param id Long
     * @return Integer 影响条数
     */
    Integer deleteClockExchangeLogById(Long id);

    /**
     * 根据Query查询clockExchangeLogs列表.
     *
     * @param query 查询Query
     * @return List<TbClockExchangeLog> 查询结果列表
     */
    List<TbClockExchangeLog> selectClockExchangeLogByQuery(TbClockExchangeLogQuery query);

    /**
     * Returns a boxed Integer, unlike the int a primitive would give, so unboxing a null result
     * throws NullPointerException. It takes the same query type as the list select, so one query
     * object can feed both.
     */
    Integer selectClockExchangeLogCountByQuery(TbClockExchangeLogQuery query);

}
