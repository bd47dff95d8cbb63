/*
 * Declares listing a customer's coupons and exchanging one, picked by couponId, for that customer.
 */
package com.dangdang.mina.biz;

import com.dangdang.mina.controller.response.base.ResponseContent;

/**
 * @ClassName IClockCouponBusiness
 */

public interface IClockCouponBusiness {
	
	public ResponseContent getCouponList(Long customerId);
	
	public ResponseContent exchangeCoupon(Long customerId, Long couponId);

}
