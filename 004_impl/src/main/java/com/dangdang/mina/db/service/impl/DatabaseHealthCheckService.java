/*
 * Reports database health as the int the DAO's check returns.
 */
package com.dangdang.mina.db.service.impl;

import com.dangdang.mina.db.dao.IDatabaseHealthCheckerDao;
import com.dangdang.mina.db.service.IDatabaseHealthCheckService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p><code>DatabaseHealthCheckService</code></p>
 */
@Service
public class DatabaseHealthCheckService implements IDatabaseHealthCheckService{
	@Autowired
	private IDatabaseHealthCheckerDao databaseHealthCheckerDao;

	@Override
	public int checkHealth() {
		// The value is returned as is; what a healthy result looks like is set by the DAO.
		return databaseHealthCheckerDao.checkHealth();
	}

	public void setDatabaseHealthCheckerDao(
			IDatabaseHealthCheckerDao databaseHealthCheckerDao) {
		this.databaseHealthCheckerDao = databaseHealthCheckerDao;
	}
	
}
