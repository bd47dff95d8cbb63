/*
 * Fetches base information for one promotion, keyed by the promotion id rather than a product id.
 */
package com.dangdang.mina.outer.service;

import com.dangdang.mina.outer.service.entity.PromotionBaseInfo;

public interface IPromotionBaseInfoProxyService {

	/**
	 * 获取指定商品所参加的推广
	 *
	 * @param promotionId
	 * @return 促销信息
	 */
	PromotionBaseInfo getPromotionInfo(Long promotionId);
}
