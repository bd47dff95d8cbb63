package com.dangdang.mina.db.service;

import com.dangdang.mina.db.entity.TbClockMoneyChangeLog;
import com.dangdang.mina.db.entity.TbClockRule;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Clock money reads and writes for one customer. The Integer type argument selects the window, 1
 * for today and 7 for a week, but in getTodayClockCountWithFriendCustId it is 1 or 4 instead. The
 * argument order differs: type comes first in getTodayClock and last in getWeekFriendClock. custId
 * and friendCustId are both Long, so swapping them still compiles. getClockValue has the same
 * signature as in IClockValueConfigService. Amounts are BigDecimal and counts are Integer
 * wrappers.
 */
public interface IClockService {

    /**
     * 获取当当闹钟规则列表
     * @return
     */
    List<TbClockRule> selectClockRule();

    /**
     * 获取当当闹钟配置文案
     * @return
     */
    String getClockValue(String clockKey);

    /**
     * 获得用户有效库龄钱总金额
     * @param custId
     * @return
     */
    BigDecimal getValidTotalClockMoney(Long custId);

    /**
     * 获得用户总库龄钱金额
     * @param custId
     * @return
     */
    BigDecimal getTotalClockMoney(Long custId);

    /**
     * 获得今日库龄钱金额
     * @param custId
     * @return
     */
    BigDecimal getTodayClockMoney(Long custId);

    /**
     * 获取单个好友今日/本周给自己的库龄钱总和
     * @param custId 当前用户
     * @param type   判断：type=1  今日  type=7  一周
     * @return
     */
    List<TbClockMoneyChangeLog> getTodayClock(Integer type,Long custId);

    /**
     * 获得自己帮助好友今日挖掘的库龄钱
     * @param custId
     * @return
     */
    BigDecimal getTodayHelpClockMoney(Long custId);

    /**
     * 获取当前用户挖库龄钱好友列表表（显示一周）
     * @param custId    当前用户
     * @param type   判断：type=1  今日  type=7  一周
     * @return
     */
    List<TbClockMoneyChangeLog> getClockFriendList(Integer type,Long custId);
    /**
     * 获取当日已挖库龄钱好友总数
     * @param custId    当前用户
     * @param friendCustId
     * @param type   判断：type=1  已挖好友  type=4  最多16好友 0:未满16，1:已满16个
     * @return
     */
    Integer getTodayClockCountWithFriendCustId(Integer type,Long custId,Long friendCustId);


    /**
     * 获取单个好友一周给自己的库龄钱总（7天）
     * @param custId
     * @param friendCustId
     * @param type  参数值：1是今天，7是一周
     * @return
     */
    List<TbClockMoneyChangeLog> getWeekFriendClock(Long custId, Long friendCustId,Integer type);

    /**
     * 获取当日 获取当日用户挖取的记录（只用于首页挖库龄钱弹窗）/总历史挖取记录（只用于首页挖库龄钱弹窗）
     * @param param
     * @return
     */
    List<TbClockMoneyChangeLog> getTodayClockMoneyRecord(Map<String, Object> param);

    /**
     * 获取库龄钱记录历史（总和，已兑换，已失效）
     * @param param
     * @return
     */
    List<TbClockMoneyChangeLog> getClock(Map<String, Object> param);


    /**
     * 获取当日 获取当日用户挖取的记录（只用于首页挖库龄钱弹窗）/总历史挖取记录（只用于首页挖库龄钱弹窗）
     * @param custId
     * @return
     */
    Integer getTodayClockMoneyRecordCount(Long custId);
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
    Integer getTodayClockHelpRecordCount(Long custId);

    /**
     * 添加一条库龄钱记录
     * @param clockMoneyChangeLog
     */
    void insert(TbClockMoneyChangeLog clockMoneyChangeLog);
    /**
     * 获取自己的闹钟条数(总和，已兑换，已失效，帮助他人的闹钟)
     * @param custId
     * @return
     */
    Integer getSelfClockCount(Long custId);

    /**
     * 定时获取要推送的库龄钱顾客id（每天发送一次）
     * @return
     */
    List<TbClockMoneyChangeLog> getClockMessageCustId();
}
