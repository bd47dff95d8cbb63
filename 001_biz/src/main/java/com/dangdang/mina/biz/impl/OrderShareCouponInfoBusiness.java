/*
 * Two calls through one proxy for the post-payment share activity. queryActivity copies the
 * proxy's activity into the response rule as it comes. awardCoupon first refuses incomplete
 * requests, then anonymous customers, then other platforms, and only then asks the proxy to award
 * the coupons for the order. Any exception from the award call is logged with the customer and
 * order ids and answered as a system error rather than thrown.
 */
package com.dangdang.mina.biz.impl;

import com.dangdang.mina.biz.IOrderShareCouponInfoBusiness;
import com.dangdang.mina.controller.response.order.redpackage.ResponseAwardCoupon;
import com.dangdang.mina.controller.response.order.redpackage.ResponseCouponRule;
import com.dangdang.mina.outer.service.IOrderShareCouponInfoProxyService;
import com.dangdang.mina.outer.service.entity.OrderShareActivityInfo;
import com.dangdang.mina.outer.service.entity.OrderShareCouponInfo;
import com.dangdang.modules.hestia.logger.ErrorInfo;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * Post-payment share coupons of the configured activity (outer-url setting
 * order_share_activity_serial_num). The proxy's "-1" (the API failed) becomes InvokeOutApiError;
 * other remote error codes are handed on as they come.
 */
@Service
public class OrderShareCouponInfoBusiness implements IOrderShareCouponInfoBusiness {

	private static final Logger ERROR_LOGGER = LoggerFactory.getLogger("errorLog");
	/** The platform the award takes (the interface's platform javadoc). */
	private static final String SUPPORTED_PLATFORM = "plateform_wap_dd";
	/**
	 * Error code the proxy puts in its result when the remote call failed; it is the only code
	 * rewritten here.
	 */
	private static final String PROXY_ERROR = "-1";

	@Autowired
	private IOrderShareCouponInfoProxyService orderShareCouponInfoProxyService;

	@Value("#{outerUrlProp['order_share_activity_serial_num']}")
	private Long activitySerialNum;

	@Override
	public ResponseCouponRule queryActivity(Long customerId) {
		OrderShareActivityInfo activity = orderShareCouponInfoProxyService.queryActivity(activitySerialNum);
		ResponseCouponRule rule = new ResponseCouponRule();
		// Same-named properties are copied, so remote error codes and messages reach the rule
		// unchanged before the "-1" case is rewritten.
		BeanUtils.copyProperties(activity, rule);
		if (PROXY_ERROR.equals(activity.getErrorCode())) {
			rule.setErrorCode(CODE_INVOKE_OUT_API_ERROR);
		}
		return rule;
	}

	@Override
	public ResponseAwardCoupon awardCoupon(String platform, Long customerId, Long orderId, String channel) {
		ResponseAwardCoupon award = new ResponseAwardCoupon();
		// Missing parameters are checked before login, so a request lacking both gets the
		// missing-parameter code.
		if (StringUtils.isBlank(platform) || orderId == null || StringUtils.isBlank(channel)) {
			return error(award, CODE_MISSING_REQUEST_PARAM, "缺少请求参数");
		}
		if (customerId == null) {
			return error(award, CODE_NEED_LOGIN, "请先登录");
		}
		if (!SUPPORTED_PLATFORM.equals(platform)) {
			return error(award, CODE_NOT_SUPPORTED_PLATFORM, "不支持的平台");
		}
		try {
			// the order is both the session and the transaction the award is made once for
			OrderShareCouponInfo coupons = orderShareCouponInfoProxyService.awardCoupon(orderId.toString(), customerId,
					activitySerialNum, orderId.toString());
			if (PROXY_ERROR.equals(coupons.getErrorCode())) {
				return error(award, CODE_INVOKE_OUT_API_ERROR, coupons.getErrorMessage());
			}
			// Copied only after the "-1" check, so a failed call returns the proxy's message under
			// the interface's own code.
			BeanUtils.copyProperties(coupons, award);
		} catch (Exception e) {
			ErrorInfo.builder().exception(e).addParam("custId", customerId + "").addParam("orderId", orderId + "").build().error(ERROR_LOGGER);
			return error(award, CODE_SYSTEM_ERROR, "系统错误");
		}
		return award;
	}

	/**
	 * Sets the code and message on the given response and returns that same object, so callers can
	 * return it directly.
	 */
	private static ResponseAwardCoupon error(ResponseAwardCoupon award, String code, String message) {
		award.setErrorCode(code);
		award.setErrorMessage(message);
		return award;
	}
}
