/*
 * Reads and updates the base information record for the match feature through the DAO.
 */
package com.dangdang.mina.db.service.impl;

import com.dangdang.mina.db.dao.IQmatchInfoDao;
import com.dangdang.mina.db.entity.TbQmatchInfo;
import com.dangdang.mina.db.service.IQmatchInfoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class QmatchInfoService implements IQmatchInfoService {
	
	@Autowired
	private IQmatchInfoDao qmatchInfoDao;
	
	@Override
	public TbQmatchInfo selectBaseInfo() {
		// Takes no arguments, so the DAO decides which record counts as the base information.
		return qmatchInfoDao.selectBaseInfo();
	}

	@Override
	public int updateBaseInfo(TbQmatchInfo info) {
		// Returns the DAO's int result without checking it.
		return qmatchInfoDao.updateBaseInfo(info);
	}

}
