/*
 * Returns category rows as untyped maps, filtered by a parameter map.
 */
package com.dangdang.mina.db.service;

import java.util.List;
import java.util.Map;

public interface ILowPriceMarketService {

    List<Map<String,Object>> selectCat(Map<String, Object> param);
}
