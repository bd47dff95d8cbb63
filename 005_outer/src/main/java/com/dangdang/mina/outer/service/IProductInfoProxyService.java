package com.dangdang.mina.outer.service;

import com.dangdang.mina.outer.service.entity.Product;

import java.util.List;

/**
 * 获取商品信息
 *
 */
public interface IProductInfoProxyService {
	/**
	 * 获取商品信息
	 * @param ids
	 * @return
	 */
	List<Product> findProducts(List<Long> ids);

	/**
	 * Same lookup, asking the product API for the given expands.
	 */
	List<Product> findProducts(List<Long> ids, List<Integer> expands);

	/**
	 * Same inputs as the two-argument findProducts, but the lookup skips the cache.
	 */
	List<Product> findProductsNoCache(List<Long> ids, List<Integer> expands);

	/**
	 * Raw JSON text of each product entry the product API returns, without parsing or cache.
	 */
	List<String> findProductsRaw(List<Long> ids, List<Integer> expands);
}
