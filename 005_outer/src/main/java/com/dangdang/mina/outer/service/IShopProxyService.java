package com.dangdang.mina.outer.service;

import com.dangdang.mina.outer.downgrade.APIException;
import com.dangdang.mina.outer.service.entity.Shop;

import java.util.List;

/**
 * 店铺信息
 */
public interface IShopProxyService {

	/**
	 * 根据shopIds获取店铺信息
	 * @param shopIds 店铺id
	 * @return 店铺信息列表
	 */
	List<Shop> findShops(List<Integer> shopIds);

	/**
	 * 根据店铺ID，construct店铺实体
	 * @param shopId
     * @return
     */
	Shop findShop(int shopId);

	/**
	 * 根据店铺ID调用新商品API获取新商品ID集合
	 * @param shopId
	 * @return
	 */
	List<Long> findShopNewProductId(long shopId) throws APIException;
}
