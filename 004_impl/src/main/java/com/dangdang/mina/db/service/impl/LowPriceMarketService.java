/*
 * Lists categories for the low-price market as loosely typed rows, passing the caller's filter map
 * to the DAO.
 */
package com.dangdang.mina.db.service.impl;

import com.dangdang.mina.db.dao.ILowPriceMarketDao;
import com.dangdang.mina.db.service.ILowPriceMarketService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LowPriceMarketService implements ILowPriceMarketService {
	@Autowired
	private ILowPriceMarketDao lowPriceMarketDao;

	@Override
	public List<Map<String, Object>> selectCat(Map<String, Object> map) {
		// Each row is a map of column name to value, so callers read fields by key, not through an
		// entity.
		return lowPriceMarketDao.selectCat(map);
	}

	public void setLowPriceMarketDao(ILowPriceMarketDao lowPriceMarketDao) {
		this.lowPriceMarketDao = lowPriceMarketDao;
	}
	
}
