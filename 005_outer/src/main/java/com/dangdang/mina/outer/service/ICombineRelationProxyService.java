package com.dangdang.mina.outer.service;

import java.util.Map;

/**
 * 联合购买
 */
public interface ICombineRelationProxyService {
	/**
	 * 获取联合购买信息
	 * @param custId
	 * @return 联合购买信息MAP
	 */
	Map<String, Long> getCombineRelation(Long custId);
}
