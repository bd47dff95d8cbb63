/*
 * Looks up a single product configuration with a caller-built filter map, through the DAO.
 */
package com.dangdang.mina.db.service.impl;

import com.dangdang.mina.db.dao.ITbProductConfigDao;
import com.dangdang.mina.db.entity.TbProductConfig;
import com.dangdang.mina.db.service.IProductConfigService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ProductConfigService implements IProductConfigService {

	@Autowired
	private ITbProductConfigDao productConfigDao;

	@Override
	public TbProductConfig selectOne(Map<String, Object> map) {
		// If several records match, the outcome depends on the DAO's single-row query.
		return productConfigDao.selectOne(map);
	}

	public void setProductConfigDao(ITbProductConfigDao productConfigDao) {
		this.productConfigDao = productConfigDao;
	}

}
