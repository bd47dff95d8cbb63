/*
 * Reads, updates and inserts user info rows for a customer, each method being a direct call to
 * IQmatchUserInfoDao with no checks of its own.
 */
package com.dangdang.mina.db.service.impl;

import com.dangdang.mina.db.dao.IQmatchUserInfoDao;
import com.dangdang.mina.db.entity.TbQmatchUserInfo;
import com.dangdang.mina.db.service.IQmatchUserInfoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class QmatchUserInfoService implements IQmatchUserInfoService {

	@Autowired
	private IQmatchUserInfoDao qmatchUserInfoDao;

	@Override
	public TbQmatchUserInfo selectByCustId(Long custId) {
		return qmatchUserInfoDao.selectOneByCustid(custId);
	}

	public void setQmatchUserInfoDao(IQmatchUserInfoDao qmatchUserInfoDao) {
		this.qmatchUserInfoDao = qmatchUserInfoDao;
	}

	/**
	 * The whole entity goes to the DAO; nothing here checks for an existing row, and because the
	 * method returns void the caller cannot see how many rows changed.
	 */
	@Override
	public void updateByCustId(TbQmatchUserInfo tbQmatchUserInfo) {
		qmatchUserInfoDao.updateQmatchUserInfoByCustId(tbQmatchUserInfo);
	}

	@Override
	public void insert(TbQmatchUserInfo tbQmatchUserInfo) {
		qmatchUserInfoDao.insertTbQmatchUserInfo(tbQmatchUserInfo);
	}

}
