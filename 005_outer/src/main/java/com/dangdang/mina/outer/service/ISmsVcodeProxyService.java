package com.dangdang.mina.outer.service;

import com.dangdang.mina.outer.service.entity.CheckUserMobilephoneIsBindResponse;
import com.dangdang.mina.outer.service.entity.IsNewCustResponse;
import com.dangdang.mina.outer.service.entity.SmsVcodeResponse;

/**
 * getSmsVCode sends a code and checkSmsVCode verifies it for the same custId and mobile.
 * isNewMobilePhone returns a raw String, unlike the other checks.
 */
public interface ISmsVcodeProxyService {

	/**
	 * 发送短信验证码
	 * @param custId
	 * @param mobile
	 * @return
     */
	SmsVcodeResponse getSmsVCode(Long custId, String mobile);

	/**
	 * 检测短信验证码
	 * @param custId
	 * @param mobile
	 * @param vcode
	 * @return
     */
	SmsVcodeResponse checkSmsVCode(Long custId, String mobile, String vcode);

	/**
	 * 检测用户是否是新用户
	 * @param custId
	 * @return
     */
	IsNewCustResponse isNewCust(Long custId);

	/**
	 * 检测手机号是否是新手机
	 * @param mobile
	 * @return
     */
	String isNewMobilePhone(String mobile);

	/**
	 * 检测用户是否已经绑定手机
	 * @param cust_Id
	 * @return
     */
	CheckUserMobilephoneIsBindResponse checkUserMobilephoneIsBind(Long cust_Id);
}
