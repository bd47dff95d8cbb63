/*
 * Declares a paged coupon feed, scoped by platform, terminal and customer id.
 */
package com.dangdang.mina.biz;

import com.dangdang.mina.controller.response.home.ResponseCouponFeed;

/**
 * @ClassName ICouponFeedBusiness
 */

public interface ICouponFeedBusiness {
	
	public ResponseCouponFeed feed(Integer pageNo, String platform, String terminal, Long customerId);

}
