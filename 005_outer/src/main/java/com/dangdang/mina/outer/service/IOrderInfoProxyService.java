package com.dangdang.mina.outer.service;

import com.dangdang.mina.outer.service.entity.OrderInfo;

/**
 * 获取订单详情API
 */
public interface IOrderInfoProxyService {
	/**
	 * 根据订单号、用户id获取订单详情
	 * @param custId
	 * @param orderId
	 * @return
     */
	OrderInfo getOrderInfo(Long custId, Long orderId);
}
