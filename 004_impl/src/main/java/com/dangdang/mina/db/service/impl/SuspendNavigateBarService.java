/*
 * Returns the navigate-bar entries for one bar id by delegating to ITbSuspendNavigateBarDao.
 */
package com.dangdang.mina.db.service.impl;

import com.dangdang.mina.db.dao.ITbSuspendNavigateBarDao;
import com.dangdang.mina.db.entity.TbSuspendNavigateBar;
import com.dangdang.mina.db.service.ISuspendNavigateBarService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SuspendNavigateBarService implements ISuspendNavigateBarService{

	@Autowired
	private ITbSuspendNavigateBarDao suspendNavigateBarDao;
	
	/**
	 * A null barId is passed on as is, so what it matches is decided by the DAO's query. The list
	 * comes back exactly as the DAO builds it.
	 */
	@Override
	public List<TbSuspendNavigateBar> selectListByBarId(Integer barId) {
		return suspendNavigateBarDao.selectListByBarId(barId);
	}

	public void setSuspendNavigateBarDao(ITbSuspendNavigateBarDao suspendNavigateBarDao) {
		this.suspendNavigateBarDao = suspendNavigateBarDao;
	}

}
