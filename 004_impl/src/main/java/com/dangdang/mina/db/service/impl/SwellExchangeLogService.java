/*
 * Serves swell exchange log reads and writes through ITbSwellExchangeLogDao. The count queries and
 * sameDayIsReceive forward to the DAO, the latter after packing the customer and coupon-apply ids
 * into a map. The insert method goes to the DAO's insertSelective.
 */
package com.dangdang.mina.db.service.impl;

import com.dangdang.mina.db.dao.ITbSwellExchangeLogDao;
import com.dangdang.mina.db.entity.TbSwellExchangeLog;
import com.dangdang.mina.db.service.ITbSwellExchangeLogService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SwellExchangeLogService implements ITbSwellExchangeLogService{
	
	@Autowired
	private ITbSwellExchangeLogDao swellExchangeLogDao;
	
	@Override
	public List<TbSwellExchangeLog> sameDayIsReceive(Long custId,
			Long couponApplyId) {
		// The DAO sees only these two keys, custId and couponApplyId, so renaming either breaks
		// the lookup; null ids are kept as null entries.
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("custId", custId);
		map.put("couponApplyId", couponApplyId);
		return swellExchangeLogDao.sameDayIsReceive(map);
	}

	public void setSwellExchangeLogDao(ITbSwellExchangeLogDao swellExchangeLogDao) {
		this.swellExchangeLogDao = swellExchangeLogDao;
	}

	@Override
	public int getCountByCustIDOrCouponApplyId(Map<String, Object> map) {
		return swellExchangeLogDao.getCountByCustIDOrCouponApplyId(map);
	}

	@Override
	public int getCountExchangeSuccess(Map<String, Object> map) {
		return swellExchangeLogDao.getCountExchangeSuccess(map);
	}

	@Override
	public int deleteByPrimaryKey(Long id) {
		return 0;
	}

	/**
	 * Calls insertSelective on the DAO and returns the count the DAO reports.
	 */
	@Override
	public int insert(TbSwellExchangeLog record) {
		return swellExchangeLogDao.insertSelective(record);
	}

	@Override
	public int insertSelective(TbSwellExchangeLog record) {
		return 0;
	}

	@Override
	public TbSwellExchangeLog selectByPrimaryKey(Long id) {
		return null;
	}

	@Override
	public int updateByPrimaryKeySelective(TbSwellExchangeLog record) {
		return 0;
	}

	@Override
	public int updateByPrimaryKey(TbSwellExchangeLog record) {
		return 0;
	}

}
