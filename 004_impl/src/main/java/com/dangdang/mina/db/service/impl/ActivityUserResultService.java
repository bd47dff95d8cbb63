/*
 * Reads and writes a customer's result for an activity through the DAO. Lookups turn the customer
 * and activity ids into a keyed map, and inserts and updates pass the entity through.
 */
package com.dangdang.mina.db.service.impl;

import com.dangdang.mina.db.dao.ITbActivityUserResultDao;
import com.dangdang.mina.db.entity.TbActivityUserResult;
import com.dangdang.mina.db.service.IActivityUserResultService;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ActivityUserResultService implements IActivityUserResultService {
	
	@Autowired
	private ITbActivityUserResultDao tbActivityUserResultDao;
	
	/**
	 * 更新
	 * @param result
	 */
	@Override
	public void updateByObject(TbActivityUserResult result) {
		// Returns nothing, so a caller cannot tell from this call how many rows changed.
		tbActivityUserResultDao.updateByObject(result);
	}

	/**
	 * 根据map查询
	 * @param custId
	 * @param activityId
	 */
	@Override
	public TbActivityUserResult selectOneByMap(Long custId, Long activityId) {
		// The argument order is custId then activityId, but both land under named keys, so only
		// the key names matter to the DAO.
		Map<String, Object> map = new HashMap<String,Object>();
		map.put("activityId", activityId);
		map.put("custId", custId);
		return tbActivityUserResultDao.selectOneByMap(map);
	}

	/**
	 * 保存
	 * @param result
	 */
	@Override
	public void insertOne(TbActivityUserResult result) {
		// The entity is passed on as is; no check for an existing record is made here.
		tbActivityUserResultDao.insertOne(result);
	}

	public void setTbActivityUserResultDao(
			ITbActivityUserResultDao tbActivityUserResultDao) {
		this.tbActivityUserResultDao = tbActivityUserResultDao;
	}

}
