/*
 * Wraps IQmatchRaceDao for race records by passing calls through to the DAO. Only getLastTwoDatas
 * does any work, packing its two arguments into a parameter map before the query.
 */
package com.dangdang.mina.db.service.impl;

import com.dangdang.mina.db.dao.IQmatchRaceDao;
import com.dangdang.mina.db.entity.TbQmatchRace;
import com.dangdang.mina.db.service.IQmatchRaceService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class QmatchRaceService implements IQmatchRaceService{

	@Autowired
	private IQmatchRaceDao qmatchRaceDao;

	@Override
	public TbQmatchRace getQmatchRaceById(Long raceId) {
		return qmatchRaceDao.selectQmatchRaceById(raceId);
	}

	@Override
	public void insertTask(TbQmatchRace result) {
		qmatchRaceDao.insertQmatchRace(result);
	}

	@Override
	public void updateById(TbQmatchRace tbQmatchRace) {
		qmatchRaceDao.updateQmatchRaceById(tbQmatchRace);
	}

	@Override
	public List<TbQmatchRace> getLastTwoDatas(Long custId, Long traceId) {
		// The DAO receives the ids only through this map, so the keys traceId and custId must keep
		// this exact spelling; null ids are stored as null values rather than rejected.
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("traceId", traceId);
		params.put("custId", custId);
		return qmatchRaceDao.selectLastTwoDatas(params);
	}

	@Override
	public TbQmatchRace getLastOne() {
		return qmatchRaceDao.selectLastOne();
	}

	public void setQmatchRaceDao(IQmatchRaceDao qmatchRaceDao) {
		this.qmatchRaceDao = qmatchRaceDao;
	}
	
}
