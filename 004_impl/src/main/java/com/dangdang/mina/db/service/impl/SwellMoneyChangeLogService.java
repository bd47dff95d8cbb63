/*
 * Answers swell money questions for a customer, such as valid, total and today's amounts, record
 * counts and paged exchange lists, by delegating to ISwellMoneyChangeLogDao. Most methods take a
 * customer id or a caller-built map and return the DAO's result unchanged. The two exchange list
 * methods instead build their own map from an id and a start and end bound.
 */
package com.dangdang.mina.db.service.impl;

import com.dangdang.mina.db.dao.ISwellMoneyChangeLogDao;
import com.dangdang.mina.db.entity.TbSwellMoneyChangeLog;
import com.dangdang.mina.db.service.ISwellMoneyChangeLogService;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SwellMoneyChangeLogService implements  ISwellMoneyChangeLogService {

	@Autowired
	private ISwellMoneyChangeLogDao swellMoneyChangeLogDao;

	/**
	 * The amount getters differ only in which DAO query they call; none rounds or defaults the
	 * BigDecimal it returns.
	 */
	@Override
	public BigDecimal getValidTotalSwellMoney(Long custId) {
		return swellMoneyChangeLogDao.getValidTotalSwellMoney(custId);
	}

	@Override
	public BigDecimal getTotalSwellMoney(Long custId) {
		return swellMoneyChangeLogDao.getTotalSwellMoney(custId);
	}

	@Override
	public BigDecimal getTodaySwellMoney(Long custId) {
		return swellMoneyChangeLogDao.getTodaySwellMoney(custId);
	}

	public BigDecimal getTodayHelpSwellMoney(Long custId) {
		return swellMoneyChangeLogDao.getTodayHelpSwellMoney(custId);
	}
	
	public List<TbSwellMoneyChangeLog> getTodaySwell(Map<String, Object> map){
		return swellMoneyChangeLogDao.getTodaySwell(map);
	}
	
	public List<TbSwellMoneyChangeLog> getWeekFriendSwell(Map<String, Object> map){
		return swellMoneyChangeLogDao.getWeekFriendSwell(map);
	}

	/**
	 * Integer counts are returned boxed, so a caller assigning one to an int unboxes it and fails
	 * if the DAO hands back null.
	 */
	@Override
	public Integer getSelfSwellCount(Long custId) {
		return swellMoneyChangeLogDao.getSelfSwellCount(custId);
	}

	@Override
	public List<TbSwellMoneyChangeLog> getTodaySwellMoneyRecord(Map<String, Object> params) {
		return swellMoneyChangeLogDao.getTodaySwellMoneyRecord(params);
	}

	@Override
	public List<TbSwellMoneyChangeLog> getSwell(Map<String, Object> params) {
		return swellMoneyChangeLogDao.getSwell(params);
	}

	@Override
	public Integer getTodaySwellMoneyRecordCount(Long custId) {
		return swellMoneyChangeLogDao.getTodaySwellMoneyRecordCount(custId);
	}

	@Override
	public Integer getRecordCount(Long custId) {
		return swellMoneyChangeLogDao.getRecordCount(custId);
	}

	@Override
	public Integer getTodaySwellHelpRecordCount(Long custId) {
		return swellMoneyChangeLogDao.getTodaySwellHelpRecordCount(custId);
	}

	@Override
	public int insert(TbSwellMoneyChangeLog tbSwellMoneyChangeLog) {
		return swellMoneyChangeLogDao.insert(tbSwellMoneyChangeLog);
	}

	@Override
	public Integer getHelpCount(Map<String, Object> map) {
		return swellMoneyChangeLogDao.getHelpCount(map);
	}

	@Override
	public Integer getCustExchangeCount(Long custId) {
		return swellMoneyChangeLogDao.getCustExchangeCount(custId);
	}

	@Override
	public List<TbSwellMoneyChangeLog> getCustExchangeLists(Long custId, int start, int end) {
		// The DAO receives the keys custId, startNum and endNum. Start and end pass through
		// unchanged, with no check here that they are ordered or non-negative, so paging rules
		// live in the DAO query; for example, start 0 and end 10 arrive as startNum 0 and endNum
		// 10.
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("custId", custId);
		map.put("startNum", start);
		map.put("endNum", end);
		return swellMoneyChangeLogDao.getCustExchangeLists(map);
	}

	@Override
	public Integer getExchangeCount(Long custId) {
		return swellMoneyChangeLogDao.getExchangeCount(custId);
	}

	@Override
	public List<TbSwellMoneyChangeLog> getExchangeLists(Long custId, int start, int end) {
		// Uses the same map layout as getCustExchangeLists but sends it to getExchangeLists, so
		// both paging calls share one bound convention.
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("custId", custId);
		map.put("startNum", start);
		map.put("endNum", end);
		return swellMoneyChangeLogDao.getExchangeLists(map);
	}


	public void setSwellMoneyChangeLogDao(ISwellMoneyChangeLogDao swellMoneyChangeLogDao) {
		this.swellMoneyChangeLogDao = swellMoneyChangeLogDao;
	}

}
