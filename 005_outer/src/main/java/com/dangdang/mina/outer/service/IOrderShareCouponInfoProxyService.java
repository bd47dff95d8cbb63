package com.dangdang.mina.outer.service;

import com.dangdang.mina.outer.service.entity.OrderShareActivityInfo;
import com.dangdang.mina.outer.service.entity.OrderShareCouponInfo;

/**
 * Awards coupons shared from an order and looks up the activity behind them.
 */
public interface IOrderShareCouponInfoProxyService {

	/**
	 * 获取可用的券发放信息
	 * @param sessionId
	 * @param uid
	 * @param activitySerialNum
     * @param transId
     * @return
     */
    OrderShareCouponInfo awardCoupon(String sessionId, Long uid, Long activitySerialNum, String transId);

    OrderShareActivityInfo queryActivity(Long id);
}
