/*
 * Reads one configuration value by key through the DAO.
 */
package com.dangdang.mina.db.service.impl;

import com.dangdang.mina.db.dao.IClockValueConfigDao;
import com.dangdang.mina.db.service.IClockValueConfigService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ClockValueConfigService implements
		IClockValueConfigService {

	@Autowired
	private IClockValueConfigDao clockValueConfigDao;
	
	/**
	 * 根据key查询value
	 * 
	 * @param key
	 * @return
	 */
	public String getClockValue(String key) {
		// Uses the same DAO call as ClockService.getClockValue, so the two agree for any key.
		return clockValueConfigDao.getClockValue(key);
	};

	public void setClockValueConfigDao(
			IClockValueConfigDao clockValueConfigDao) {
		this.clockValueConfigDao = clockValueConfigDao;
	}

}
