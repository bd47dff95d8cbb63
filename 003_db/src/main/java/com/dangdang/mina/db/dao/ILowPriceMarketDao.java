/*
 * Declares one category lookup that returns untyped rows as maps, from map criteria.
 */
package com.dangdang.mina.db.dao;

import java.util.List;
import java.util.Map;

/**
 * LowPriceMarketDao.
 */
public interface ILowPriceMarketDao {
	
	public List<Map<String, Object>> selectCat(Map<String, Object> pMap);
}
