package com.dangdang.mina.outer.service;

import com.dangdang.mina.outer.service.entity.CouponBind;
import com.dangdang.mina.outer.service.entity.CouponInfo;

import java.util.Map;
import java.util.Set;

/**
 * 获取优惠券信息代理
 */
public interface ICouponInfoProxyService {
	/**
	 * 获取指定用户可用优惠券信息
	 *
	 * @param custId
	 * @param couponId
	 * @return
     */
	CouponInfo getCoupon(Long custId, Integer couponId);

	/**
	 * 新的优惠券查询方法
	 * 
	 * @param custId
	 * @param codes
	 * @return 优惠券信息
	 */
	Map<String, Integer> checkCouponUsableByCustId(String custId, Set<String> codes);
	
	/**
	 * 礼券绑定
	 * @param uid 用户id
	 * @param couponId 礼券id
	 * @param sendSource 发券来源
	 * @return
	 */
	CouponBind bindCoupon(Long uid, Integer couponId, Integer sendSource);

	/**
	 * 绑定优惠券
	 *
	 * @param uid
	 * @param couponId
	 * @param sendSource
	 * @return
     */
	String bindCoupon4RedPacket(Long uid, Integer couponId, Integer sendSource, Integer expireDay);

}
