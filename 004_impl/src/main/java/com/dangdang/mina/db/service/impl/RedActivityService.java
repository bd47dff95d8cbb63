/*
 * Fetches a single red activity record by id, forwarding the call to ITbRedActivityDao and
 * returning its result unchanged.
 */
package com.dangdang.mina.db.service.impl;

import com.dangdang.mina.db.dao.ITbRedActivityDao;
import com.dangdang.mina.db.entity.TbRedActivity;
import com.dangdang.mina.db.service.IRedActivityService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RedActivityService implements IRedActivityService {

	@Autowired
	private ITbRedActivityDao tbRedActivityDao;

	@Override
	public TbRedActivity selectActivityById(Long id) {
		return tbRedActivityDao.selectActivityById(id);
	}

	/**
	 * Provides an alternative to field injection; without this setter or Spring, the DAO field
	 * stays null.
	 */
	public void setTbRedActivityDao(ITbRedActivityDao tbRedActivityDao) {
		this.tbRedActivityDao = tbRedActivityDao;
	}
	
}
