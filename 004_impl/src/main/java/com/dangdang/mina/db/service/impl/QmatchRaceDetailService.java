/*
 * Exposes race-detail persistence to the rest of the program by handing each call straight to the
 * injected IQmatchRaceDetailDao, which Spring sets through the field or a caller sets through the
 * setter. No method adds checks, defaults or transactions of its own. Null maps, empty lists and
 * missing rows reach the DAO unchanged, and its result or exception comes back as is.
 */
package com.dangdang.mina.db.service.impl;

import com.dangdang.mina.db.dao.IQmatchRaceDetailDao;
import com.dangdang.mina.db.entity.TbQmatchRaceDetail;
import com.dangdang.mina.db.service.IQmatchRaceDetailService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class QmatchRaceDetailService implements IQmatchRaceDetailService{
	
	/**
	 * Filled by Spring autowiring; when the class is built by hand, setQmatchRaceDetailDao must
	 * run first or every method throws NullPointerException.
	 */
	@Autowired
	private IQmatchRaceDetailDao qmatchRaceDetailDao;

	@Override
	public TbQmatchRaceDetail selectQmatchRaceDetailByMap(
			Map<String, Object> map) {
		
		return qmatchRaceDetailDao.selectQmatchRaceDetailByMap(map);
	}

	@Override
	public void insertList(List<TbQmatchRaceDetail> tbQmatchRaceDetailList) {
		qmatchRaceDetailDao.insertList(tbQmatchRaceDetailList);		
	}

	@Override
	public Integer sumTotalScore(Map<String, Object> map) {
		return qmatchRaceDetailDao.sumTotalScore(map);
	}

	public void setQmatchRaceDetailDao(IQmatchRaceDetailDao qmatchRaceDetailDao) {
		this.qmatchRaceDetailDao = qmatchRaceDetailDao;
	}
	
	@Override
	public Integer getFinishedRoundId(Map<String, Object> params) {
		return qmatchRaceDetailDao.selectFinishedRoundId(params);
	}

	@Override
	public void insertOne(TbQmatchRaceDetail tbQmatchRaceDetail) {
		qmatchRaceDetailDao.insertOne(tbQmatchRaceDetail);
		
	}

	@Override
	public Integer updateNotNull(TbQmatchRaceDetail tbQmatchRaceDetail) {
		
		return qmatchRaceDetailDao.updateNotNull(tbQmatchRaceDetail);
	}

	@Override
	public void addList(List<TbQmatchRaceDetail> tbQmatchRaceDetails) {
		qmatchRaceDetailDao.addList(tbQmatchRaceDetails);
		
	}

	@Override
	public List<TbQmatchRaceDetail> getQmatchRaceDetailByMap(
			Map<String, Object> map) {
		return qmatchRaceDetailDao.getQmatchRaceDetailByMap(map);
	}
}
