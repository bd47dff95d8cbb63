/*
 * Reads clock rules, configuration values and money change-log data, and appends change-log
 * entries. Most methods either forward to a DAO or wrap typed arguments in a keyed map the DAO
 * reads. The money totals replace a null result with zero, so callers always get a number.
 */
package com.dangdang.mina.db.service.impl;

import com.dangdang.mina.db.dao.IClockMoneyChangeLogDao;
import com.dangdang.mina.db.dao.IClockValueConfigDao;
import com.dangdang.mina.db.dao.ITbClockRuleDao;
import com.dangdang.mina.db.entity.TbClockMoneyChangeLog;
import com.dangdang.mina.db.entity.TbClockRule;
import com.dangdang.mina.db.service.IClockService;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ClockService implements IClockService {

	/**
	 * Used only by selectClockRule.
	 */
	@Autowired
	private ITbClockRuleDao tbclockRuleDao;
	/**
	 * Backs every money, count and record method, and insert.
	 */
	@Autowired
	private IClockMoneyChangeLogDao clockMoneyChangeLogDao;
	/**
	 * The same DAO backs ClockValueConfigService.getClockValue, so both services return the same
	 * value for a key.
	 */
	@Autowired
	private IClockValueConfigDao clockValueConfigDao;

	@Override
	public List<TbClockRule> selectClockRule() {
		return tbclockRuleDao.selectList();
	}

	@Override
	public String getClockValue(String key) {
		return clockValueConfigDao.getClockValue(key);
	}

	/**
	 * 查询时间内净帮可以提现的钱
	 */
	@Override
	public BigDecimal getValidTotalClockMoney(Long custId) {
		// The total is whatever the DAO computes for this customer; this method adds only the null
		// guard below.
		BigDecimal money = clockMoneyChangeLogDao.getValidTotalClockMoney(custId);
		if (money == null) {
			// If the DAO returns null, the caller gets 0.00 (scale 2) instead of null, so
			// arithmetic and display need no null check.
			money = new BigDecimal(0).setScale(2);
		}
		return money;
	}

	@Override
	public BigDecimal getTotalClockMoney(Long custId) {
		// Same null guard as the valid total: a null from the DAO becomes 0.00.
		BigDecimal money = clockMoneyChangeLogDao.getTotalClockMoney(custId);
		if (money == null) {
			money = new BigDecimal(0).setScale(2);
		}
		return money;
	}

	@Override
	public BigDecimal getTodayClockMoney(Long custId) {
		// Falls back to 0.00 when the DAO returns null.
		BigDecimal money = clockMoneyChangeLogDao.getTodayClockMoney(custId);
		if (money == null) {
			money = new BigDecimal(0).setScale(2);
		}
		return money;
	}

	@Override
	public BigDecimal getTodayHelpClockMoney(Long custId) {
		// Falls back to 0.00 when the DAO returns null.
		BigDecimal money = clockMoneyChangeLogDao.getTodayHelpClockMoney(custId);
		if (money == null) {
			money = new BigDecimal(0).setScale(2);
		}
		return money;
	}

	@Override
	public List<TbClockMoneyChangeLog> getClockFriendList(Integer changeType, Long custId) {
		return null;
	}

	@Override
	public List<TbClockMoneyChangeLog> getTodayClock(Integer changeType, Long custId) {
		// The DAO reads the keys changeType and custId; both are put even if null.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("changeType", changeType);
		map.put("custId", custId);
		return clockMoneyChangeLogDao.getTodayClock(map);
	}

	@Override
	public Integer getTodayClockCountWithFriendCustId(Integer changeType,Long custId, Long friendCustId) {
		// Adds friendCustId to the changeType and custId keys, so the count is narrowed to one
		// friend.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("changeType", changeType);
		map.put("custId", custId);
		map.put("friendCustId", friendCustId);
		return clockMoneyChangeLogDao.getTodayClockCountWithFriendCustId(map);
	}

	@Override
	public List<TbClockMoneyChangeLog> getWeekFriendClock(Long custId,Long friendCustId,Integer changeType) {
		// Takes its arguments in a different order from the count method above, but the map keys
		// are the same, so the DAO sees the same parameters.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("custId", custId);
		map.put("friendCustId", friendCustId);
		map.put("changeType", changeType);
		return clockMoneyChangeLogDao.getWeekFriendClock(map);
	}
	@Override
	public List<TbClockMoneyChangeLog> getTodayClockMoneyRecord(Map<String,Object> map){
		// Unlike the typed methods, the caller builds the map and must use the keys the DAO query
		// expects.
		return clockMoneyChangeLogDao.getTodayClockMoneyRecord(map);
	}

	@Override
	public Integer getSelfClockCount(Long custId) {
		// Returns the DAO's Integer unchanged, so unlike the money totals it gets no zero
		// fallback.
		return clockMoneyChangeLogDao.getSelfClockCount(custId);
	}

	@Override
	public List<TbClockMoneyChangeLog> getClockMessageCustId() {
		return clockMoneyChangeLogDao.getClockMessageCustId();
		
	}

	@Override
	public List<TbClockMoneyChangeLog> getClock(Map<String, Object> map) {
		// The map is passed through, so the caller chooses its filters.
		return clockMoneyChangeLogDao.getClock(map);
		
	}

	@Override
	public Integer getRecordCount(Long custId) {
		return clockMoneyChangeLogDao.getRecordCount(custId);
	}

	@Override
	public Integer getTodayClockMoneyRecordCount(Long custId) {
		return clockMoneyChangeLogDao.getTodayClockMoneyRecordCount(custId);
	}

	@Override
	public Integer getTodayClockHelpRecordCount(Long custId) {
		return clockMoneyChangeLogDao.getTodayClockHelpRecordCount(custId);
	}

	@Override
	public void insert(TbClockMoneyChangeLog tbClockMoneyChangeLog) {
		// Appends one change-log entry; the money totals read the same log, so totals are computed
		// from these entries.
		clockMoneyChangeLogDao.insert(tbClockMoneyChangeLog);
	}

	public void setTbclockRuleDao(ITbClockRuleDao tbclockRuleDao) {
		this.tbclockRuleDao = tbclockRuleDao;
	}

	public void setClockMoneyChangeLogDao(IClockMoneyChangeLogDao clockMoneyChangeLogDao) {
		this.clockMoneyChangeLogDao = clockMoneyChangeLogDao;
	}

	public void setClockValueConfigDao(IClockValueConfigDao clockValueConfigDao) {
		this.clockValueConfigDao = clockValueConfigDao;
	}

}
