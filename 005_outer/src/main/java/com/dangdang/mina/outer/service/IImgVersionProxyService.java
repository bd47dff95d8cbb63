package com.dangdang.mina.outer.service;

import com.dangdang.mina.outer.downgrade.APIException;

import java.util.Map;
import java.util.Set;

/**
 * Three image version lookups keyed by product id. The API path declares APIException, the cache
 * path does not, and the combined path falls back from the cache.
 */
public interface IImgVersionProxyService {

	/**
	 * 根据传入的商品id集合，从图片版本API中获取版本号，并将其整合返回
	 * @param productIds
	 * @return
	 * @throws APIException
	 */
	Map<Long, Integer> findImgVersinoByImgVersinoAPI(Set<Long> productIds) throws APIException;

	/**
	 * 根据传入的商品id集合，从缓存中获取图片版本号，将返回整合
	 * @param productIds
	 * @return
	 */
	Map<Long, Integer> findImgVersinoByCache(Set<Long> productIds);

	/**
	 * 根据传入的商品id集合，从缓存中获取图片版本号
	 * 若缓存中获得不到，则将商品信息从PIM系统中刷新到缓存中
	 * 从PIM系统中刷新到缓存中如果发现失效，则调用商品图片版本商品图片版本API获取版本号更新到缓存中
	 * 最后将得到的版本号信息整合返回
	 * @param productIds
	 * @return
	 */
	Map<Long, Integer> findImgVersionWithCache(Set<Long> productIds);
}
