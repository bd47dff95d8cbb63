package com.dangdang.mina.outer.service;

import com.dangdang.mina.outer.service.entity.OrderShareActivityInfo;
import com.dangdang.mina.outer.service.entity.OrderShareCouponInfo;

/**
 * Awards coupons shared from an order and looks up the activity behind them.
 */
public interface IOrderShareCouponInfoProxyService {

	/**
	 * 获取可用的券发放信息
	 * @param orderId
	 * @param uid
	 * @param couponId
     * @param couponCode
     * @return
     */
    OrderShareCouponInfo awardCoupon(String orderId, Long uid, Long couponId, String couponCode);

    OrderShareActivityInfo queryActivity(Long id);
}
