package com.dangdang.mina.biz;

import com.dangdang.mina.controller.response.base.ResponseContent;
import com.dangdang.mina.controller.response.bookletter.ResponseBookLetter;
import com.dangdang.mina.outer.service.entity.OrderInfo;

/**
 * @name 写书信业务接口
 */
public interface IBookLetterBusiness {

	/**
	 * 创建书信 (无redis校验)
	 * 
	 * @param customerId
	 * @param orderId
	 * @return
	 */
	public ResponseContent createBookLetter(Long customerId, Long orderId, String platform, String terminal,
			OrderInfo orderInfo, String content, String orderNo);

	/**
	 * 创建书信 (有redis校验)
	 * 
	 * @param customerId
	 * @param orderId
	 * @param platform
	 * @param orderInfo
	 * @param content
	 * @param orderNo
	 * @return
	 */
	public ResponseContent createBookLetterWithRedisCheck(Long customerId, Long orderId, String platform,
			String terminal, OrderInfo orderInfo, String content, String orderNo);

	/***
	 * 书信获取
	 * 
	 * @param customerId
	 * @param orderId
	 * @param platform
	 * @param orderNo
	 * @return
	 */
	public ResponseBookLetter getBookLetter(Long customerId, Long orderId, String platform, String terminal,
			String orderNo);
}
