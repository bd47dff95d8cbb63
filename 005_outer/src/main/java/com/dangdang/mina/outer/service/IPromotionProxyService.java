package com.dangdang.mina.outer.service;

import com.dangdang.mina.outer.service.entity.PromotionRequest;

/**
 * The promotion result comes back as a raw String for callers to parse.
 */
public interface IPromotionProxyService {

	/**
	 * 获取指定商品所参加的推广
	 * 
	 * @param request
	 * @return 促销信息
	 */
	public String getPromotion(PromotionRequest request);
}
