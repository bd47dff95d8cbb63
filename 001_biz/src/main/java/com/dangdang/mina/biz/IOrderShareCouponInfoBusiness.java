/*
 * Declares the order-share coupon calls: querying the activity rule for a customer and awarding a
 * coupon for an order and channel. The interface also holds string codes that name request
 * outcomes, so implementations and callers can share one set of values.
 */
package com.dangdang.mina.biz;

import com.dangdang.mina.controller.response.order.redpackage.ResponseAwardCoupon;
import com.dangdang.mina.controller.response.order.redpackage.ResponseCouponRule;

/**
 * 描述：订单分享优惠券业务接口 <br>
 */
public interface IOrderShareCouponInfoBusiness {
	/**
	 * Codes for request parameters that are missing or not accepted.
	 */
	public static final String CODE_MISSING_REQUEST_PARAM="MissingRequestParameter";
	public static final String CODE_ILLEGAL_ARGUMENT="IllegalArgument";
	/**
	 * Codes for activity state: stopped, entrance closed, not found, or not yet started.
	 */
	public static final String CODE_ALREADY_STOPPING="ActivityAlreadyStopping";
	public static final String CODE_ENTRANCE_CLOSE="ActivityEntranceClose";
	public static final String CODE_NOT_EXIST="ActivityNotExists";
	public static final String CODE_HAS_NOT_STARTED="ActivityHasNotYetStarted";
	/**
	 * One code each for an unsupported platform, terminal and channel.
	 */
	public static final String CODE_NOT_SUPPORTED_PLATFORM="NotSupportedPlatform";
	public static final String CODE_NOT_SUPPORTED_TERMINAL="NotSupportedTerminal";
	public static final String CODE_NOT_SUPPORTED_CHANNEL="NotSupportedChannel";
	/**
	 * Codes for running out of coupons, flow limits and the per-customer cap.
	 */
	public static final String CODE_NO_COUPON_LEFT="NoCouponLeft";
	public static final String CODE_FLOW_LIMIT="FlowLimit";
	public static final String CODE_ALREADY_UP_TO_MAX_NUM="CustomerAlreadyUpToMaxNum";
	/**
	 * Codes for failures in an outside call or in the system itself.
	 */
	public static final String CODE_INVOKE_OUT_API_ERROR = "InvokeOutApiError";
	public static final String CODE_SYSTEM_ERROR = "SystemError";
	/**
	 * Its value is upper case, unlike the camel-case values around it, so callers comparing codes
	 * must match it exactly.
	 */
	public static final String CODE_INVALID_PARAM = "INVALID_PARAM";
	/**
	 * Activity-wide caps, overall and per day, as opposed to the per-customer cap above.
	 */
	public static final String CODE_ACTIVITY_ALREADY_UP_TO_MAX_NUM = "ActivityAlreadyUpToMaxNum";
	public static final String CODE_ACTIVITY_ALREADY_UP_TO_MAX_NUM_BY_DAY = "ActivityAlreadyUpToMaxNumByDay";
	/**
	 * A separate code from CODE_NO_COUPON_LEFT, with a separate value.
	 */
	public static final String CODE_ORDER_NO_COUPON_LEFT = "OrderNoCouponLeft";
	public static final String CODE_NEED_LOGIN = "NeedLogin";
	/**
	 * 描述：查询优惠券规则接口
	 * @param customerId
	 * @return
	 */
	public ResponseCouponRule queryActivity(Long customerId);
	
	/**
	 * 描述：领取优惠券接口
	 * @param platform, plateform_wap_dd
	 * @param customerId
	 * @param orderId
	 * @param channel,领取渠道
	 * @return
	 */
	public ResponseAwardCoupon awardCoupon(String platform, Long customerId, Long orderId, String channel);
}
