package com.dangdang.mina.db.service;

import com.dangdang.mina.db.entity.TbSwellMoneyChangeLog;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes TbSwellMoneyChangeLog rows for one customer. Money totals come back as
 * BigDecimal, and counts come back as Integer wrappers, so check for null before unboxing.
 * Map-based queries carry their filters by key, with type 1 for today and 7 for a week in
 * getWeekFriendSwell. Exchange history has two count-and-page pairs, getCustExchangeCount with
 * getCustExchangeLists and getExchangeCount with getExchangeLists. Their page and rows arguments
 * are primitive ints.
 */
public interface ISwellMoneyChangeLogService {

    /**
     * 获得用户有效库龄钱总金额
     * @param custId
     * @return
     */
    BigDecimal getValidTotalSwellMoney(Long custId);

    /**
     * 获得用户总库龄钱金额
     * @param custId
     * @return
     */
    BigDecimal getTotalSwellMoney(Long custId);

    /**
     * 获得今日库龄钱金额
     * @param custId
     * @return
     */
    BigDecimal getTodaySwellMoney(Long custId);

    /**
     * 获得自己帮助好友今日挖掘的库龄钱数量
     * @param custId
     * @return
     */
    BigDecimal getTodayHelpSwellMoney(Long custId);

    /**
     * 获取当前用户今日/本周给自己的库龄钱总和
     * @param map
     * @return
     */
    List<TbSwellMoneyChangeLog> getTodaySwell(Map<String, Object> map);

    /**
     * 获取一周好友挖库龄钱好友列表
     * @param map
     * @Parma    type 判断：  1  今日  7  一周
     * @return
     */
    List<TbSwellMoneyChangeLog> getWeekFriendSwell(Map<String, Object> map);

    /**
     * 获得自己库龄钱总数量（不含帮助他人）
     * @param custId
     * @return
     */
    Integer getSelfSwellCount(Long custId);

    /**
     * 获取当日用户挖取的库龄钱记录（只用于首页挖库龄钱弹窗）/总历史挖取记录（只用于首页挖库龄钱弹窗）
     * @param map
     * @return
     */
    List<TbSwellMoneyChangeLog> getTodaySwellMoneyRecord(Map<String, Object> map);

    /**
     * 获取库龄钱记录历史（总和，已兑换，已失效）
     * @param map
     * @return
     */
    List<TbSwellMoneyChangeLog> getSwell(Map<String, Object> map);

    /**
     * 获取当日用户挖取的库龄钱记录条数（只用于首页挖库龄钱弹窗）/总历史
     * @param custId
     * @return
     */
    Integer getTodaySwellMoneyRecordCount(Long custId);

    /**
     * 获取库龄钱记录条数(总和，已兑换，已失效，帮助他人的库龄钱)
     * @param custId
     * @return
     */
    Integer getRecordCount(Long custId);

    /**
     * 获取当日帮助他人挖取的库龄钱记录（只用于首页挖库龄钱弹窗）/历史总数
     * @param custId
     * @return
     */
    Integer getTodaySwellHelpRecordCount(Long custId);

    /**
     * 添加一条记录
     * @param tbSwellMoneyChangeLog
     * @return
     */
    int insert(TbSwellMoneyChangeLog tbSwellMoneyChangeLog);


    /**
     * 查询当天是否帮助过你（此查询仅限当天）
     * @param map
     * @return
     */
    Integer getHelpCount(Map<String, Object> map);

    /**
     * 获得用户已兑换feed条数
     * @param custId
     * @return
     */
    Integer getCustExchangeCount(Long custId);

    /**
     * 获取库龄钱兑换历史
     * @param custId
     * @param page
     * @param rows
     * @return
     */
    List<TbSwellMoneyChangeLog> getCustExchangeLists(Long custId, int page, int rows);

    /**
     * 获得用户已兑换feed条数
     * @param custId
     * @return
     */
    Integer getExchangeCount(Long custId);

    /**
     * @param custId
     * @param page
     * @param rows
     * @return
     */
    List<TbSwellMoneyChangeLog> getExchangeLists(Long custId, int page, int rows);
}
