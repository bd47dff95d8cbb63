/*
 * Reads robot records by delegating to IQmatchRobotsDao: a lookup by id, and randOneRobot, which
 * returns whatever single row the DAO's selectOneRobot gives.
 */
package com.dangdang.mina.db.service.impl;

import com.dangdang.mina.db.dao.IQmatchRobotsDao;
import com.dangdang.mina.db.entity.TbQmatchRobots;
import com.dangdang.mina.db.service.IQmatchRobotsService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class QmatchRobotsService implements IQmatchRobotsService {
	
	@Autowired
	private IQmatchRobotsDao qmatchRobotsDao;

	/**
	 * Lets the DAO be supplied without Spring; it must be set before either lookup is called.
	 */
	public void setQmatchRobotsDao(IQmatchRobotsDao qmatchRobotsDao) {
		this.qmatchRobotsDao = qmatchRobotsDao;
	}

	@Override
	public TbQmatchRobots getRobotsById(Long id) {
		return qmatchRobotsDao.selectRobotsById(id);
	}

	@Override
	public TbQmatchRobots randOneRobot() {
		return qmatchRobotsDao.selectOneRobot();
	}

}
