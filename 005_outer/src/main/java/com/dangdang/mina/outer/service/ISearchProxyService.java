/*
 * Asks search for the products under a promotion and returns them as a single String, not a typed
 * list.
 */
package com.dangdang.mina.outer.service;

import com.dangdang.mina.outer.service.entity.ProductByPromotionIdRequest;

public interface ISearchProxyService {
	
	/**
	 * 获取指定推广的商品
	 * 
	 * @param request
	 * @return 商品ID列表
	 */
	String getProductByPromotionId(ProductByPromotionIdRequest request);
}
