/*
 * Declares the swell activity calls: rule and entry data, a customer's own and helped swell
 * actions, coupon listing and exchange, and paged sharing details.
 */
package com.dangdang.mina.biz;

import com.dangdang.mina.controller.response.swell.CouponResultInfo;
import com.dangdang.mina.controller.response.swell.ResponseExchangeCouponInfo;
import com.dangdang.mina.controller.response.swell.ResponseHelpSwellInfo;
import com.dangdang.mina.controller.response.swell.ResponseRuleInfo;
import com.dangdang.mina.controller.response.swell.ResponseSelfSwellInfo;
import com.dangdang.mina.controller.response.swell.ResponseShareInfo;
import com.dangdang.mina.controller.response.swell.SharingJinDetailsResult;

public interface ISwellBusiness {
	
	/**
	 * Returns a plain Object, so callers must cast the result for each key.
	 */
	public Object getValue(String key);
	
	public Boolean isExpireActivity();
	
	public ResponseRuleInfo getRule();
	
	public ResponseSelfSwellInfo selfSwell(Long customerId);
	
	public ResponseHelpSwellInfo helpSwell(Long customerId, String platform, String terminal);
	
	public CouponResultInfo getCouponList(Long customerId);
	
	/**
	 * couponId is a String here, while the clock coupon exchange takes a Long.
	 */
	public ResponseExchangeCouponInfo exchangeCoupon(Long customerId, String couponId);
	
	/**
	 * The order is pageSize, then pageNer; isToDay is a Boolean object, so it can be null.
	 */
	public SharingJinDetailsResult sharingJinDetails(Long customerId,int pageSize,int pageNer,Boolean isToDay);

	public ResponseShareInfo getWellInlet();
}
