package com.dangdang.mina.outer.service;

import com.dangdang.mina.outer.service.entity.SecKillActivityInfo;
import com.dangdang.mina.outer.service.entity.SecKillProductInfo;

import java.util.List;

/**
 * Products are fetched per activity id taken from getSecKillActivity and paged by currentPage and
 * pageSize.
 */
public interface ISecKillProxyService {

	/**
	 * 获取秒杀活动信息列表
	 * @return 秒杀活动信息
	 */
    List<SecKillActivityInfo> getSecKillActivity();

	/**
	 * 获取秒杀信息
	 * @param activity_id
     * @param currentPage
     * @param pageSize
     * @return 秒杀信息
     */
    List<SecKillProductInfo> getActivityProducts(Long activity_id, Integer currentPage, Integer pageSize);
}
