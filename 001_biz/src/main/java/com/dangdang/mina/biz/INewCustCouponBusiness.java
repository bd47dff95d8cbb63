package com.dangdang.mina.biz;

import com.dangdang.mina.controller.response.base.ResponseContent;

/**
 * @ClassName INewCustCouponBusiness   
 */

public interface INewCustCouponBusiness {

	/**
	 * 首页
	 * @param customerId
	 * @return
	 */
	public ResponseContent getPopIndex(Long customerId);
	
	/**
	 * 活动规则
	 * @param customerId
	 * @return
	 */
	public ResponseContent getRule(Long customerId);
	
	/**
	 * 获取验证码
	 * @param customerId
	 * @param telephone
	 * @return
	 */
	public ResponseContent getSmsVcode(Long customerId, String telephone);
	
	/**
	 * 获取券
	 * @param customerId
	 * @param telephone
	 * @param vcode
	 * @return
	 */
	public ResponseContent verificateTel(Long customerId, String telephone, String vcode);
}
