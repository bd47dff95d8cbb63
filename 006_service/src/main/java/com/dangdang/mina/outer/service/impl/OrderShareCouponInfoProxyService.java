/*
 * Calls two remote order-share HTTP APIs and turns their JSON replies into result objects.
 * queryActivity sends the activity's serial number and reads back display properties; awardCoupon
 * posts a form whose "data" field is itself a JSON string and maps the returned array into
 * coupons. Both follow the same steps: build parameters with the injected partner, block on the
 * Future, accept status 200 to 399, parse, copy fields, apply the error code and message when
 * status is FAILURE, record the raw reply, then log timing. Any exception is caught and reported
 * as code "-1", so callers always receive a non-null object.
 */
package com.dangdang.mina.outer.service.impl;

import com.dangdang.gson.helper.JsonElementUtils;
import com.dangdang.mina.outer.service.IOrderShareCouponInfoProxyService;
import com.dangdang.mina.outer.service.entity.OrderShareActivityInfo;
import com.dangdang.mina.outer.service.entity.OrderShareCouponInfo;
import com.dangdang.modules.hestia.logger.ErrorInfo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

public class OrderShareCouponInfoProxyService extends BaseProxyService implements IOrderShareCouponInfoProxyService {
	private static final Logger LOGGER = LoggerFactory.getLogger(OrderShareCouponInfoProxyService.class);
	private static final Logger ERROR_LOGGER = LoggerFactory.getLogger("errorLog");
	private static final String NODE_DATA = "data";
	private static final String NODE_DETAIL = "detail";
	private static final String NODE_STATUS = "status";
	@SuppressWarnings("unused")
	private static final String NODE_EXTEND = "activityExtendParam";
	private static final String NODE_RULES = "activityRuleDeclare";
	private static final String NODE_BANNER = "awardRedpackageBannerURL";
	private static final String NODE_REDIRECT = "awardRedpackageRedirectURL";
	private static final String NODE_SHARE = "awardSharePictureUrl";
	private static final String NODE_SHARE_TITLE = "awardShareTitle";
	private static final String NODE_VALUE_SUCCESS = "SUCCESS";
	private static final String NODE_VALUE_FAILURE = "FAILURE";
	private static final String NODE_ERROR_CODE = "errorCode";
	private static final String NODE_ERROR_MESSAGE = "errorMessage";
	private static final String NODE_APPLY_ID = "applyId";
	private static final String NODE_COUPON_TYPE = "couponType";
	private static final String NODE_MEMO = "memo";
	private static final String NODE_REMARK = "remark";
	private static final String NODE_FACE_VALUE = "faceValue";
	private static final String NODE_MIN_PRICE = "minPrice";
	private static final String NODE_START_DATE = "startDate";
	private static final String NODE_END_DATE = "endDate";
	/**
	 * Parses coupon start and end dates; a missing or malformed value makes parseMillis throw,
	 * which sends the whole award call to the catch block.
	 */
	private static DateTimeFormatter dateFormat = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
	private static DateTimeFormatter responseTimeDateFormat = DateTimeFormat.forPattern(YMDHMS);
	/**
	 * Sent as "partner" by both calls; setPartner can replace it, and the value is read on every
	 * request rather than cached.
	 */
	@Value("#{outerUrlProp['coupon_partner']}")
	private String partner;
	/**
	 * Used by queryActivity only; awardCoupon declares its own local Gson that shadows this field.
	 */
	private Gson gson = new Gson();

	@Override
	public OrderShareActivityInfo queryActivity(Long activitySerialNum) {
		OrderShareActivityInfo ret = new OrderShareActivityInfo();
		long start = System.currentTimeMillis();
		try {
			Map<String, String> props = new HashMap<String, String>();
			props.put("partner", partner);
			props.put("activitySerialNum", activitySerialNum.toString());
			// Asks for exactly the five keys that the loop below recognises, joined by commas,
			// e.g. "activityRuleDeclare,awardRedpackageBannerURL,...".
			props.put("activityPropertyKeys", NODE_RULES + "," + NODE_BANNER + "," + NODE_REDIRECT + "," + NODE_SHARE + "," + NODE_SHARE_TITLE);
			Future<HttpResponse> futureResponse = this.httpAsyncClient(outerUrl.getOrderShareActivityUrl(), props, outerUrl.getOrderShareActivityApiTimeout());
			// Blocks until the request finishes; failures surface here as exceptions and end in
			// the catch block with code "-1".
			HttpResponse response = futureResponse.get();
			int statusCode = response.getStatusLine().getStatusCode();
			// Redirect codes count as success too: a 302 has its body parsed, while a 404 or 500
			// goes to the else branch.
			if (statusCode >= 200 && statusCode < 400) {
				String rawData = EntityUtils.toString(response.getEntity());
				JsonObject root = gsonWrapper.fromJson(gson, rawData, JsonObject.class);
				if (root.has(NODE_DATA)) {
					JsonObject dataEle = root.getAsJsonObject(NODE_DATA);
					if (dataEle.has(NODE_DETAIL)) {
						JsonArray detailEle = dataEle.getAsJsonArray(NODE_DETAIL);
						for (JsonElement ele : detailEle) {
							// A missing key or value becomes an empty string; an empty key matches
							// no branch and is skipped, and a repeated key overwrites the earlier
							// value.
							String key = JsonElementUtils.asString(ele.getAsJsonObject().get("propertyKey"), "");
							String value = JsonElementUtils.asString(ele.getAsJsonObject().get("propertyValue"), "");
							if (NODE_RULES.equals(key)) {
								ret.setRules(value);
							} else if (NODE_BANNER.equals(key)) {
								ret.setBannerUrl(value);
							} else if (NODE_REDIRECT.equals(key)) {
								ret.setRedirectURL(value);
							} else if (NODE_SHARE.equals(key)) {
								ret.setShareUrl(value);
							} else if (NODE_SHARE_TITLE.equals(key)) {
								ret.setShareTitle(value);
							}
						}
					}
				}
				// Checked after the data is copied, so a FAILURE reply keeps any properties
				// already set and only adds the error fields; a non-primitive status node makes
				// getAsString throw.
				if (root.has(NODE_STATUS)) {
					if (NODE_VALUE_FAILURE.equals(root.get(NODE_STATUS).getAsString())) {
						ret.setErrorCode(JsonElementUtils.asString(root.get(NODE_ERROR_CODE), "-1"));
						ret.setErrorMessage(JsonElementUtils.asString(root.get(NODE_ERROR_MESSAGE), "服务请求错误"));
					}
				}
				// Reached only on the 2xx/3xx path, so rejected status codes are not recorded.
				recordResult(outerUrl.getOrderShareActivityUrl(), rawData, props);
			} else {
				ERROR_LOGGER.error("======支付分享红包活动信息API的返回信息statusCode不正常， statusCode={}", statusCode);
				ret.setErrorCode("-1");
				ret.setErrorMessage("服务请求错误");
			}
			// The SLA line is written for every status code reached here, flagged by that
			// status; it is skipped when an exception is thrown.
			LOGGER_API.info(LOG_INFO, outerUrl.getOrderShareActivityUrl(),
					localIp, System.currentTimeMillis()-start, String.valueOf(statusCode >= 200 && statusCode < 400), responseTimeDateFormat.print(System.currentTimeMillis()));
		} catch (Exception e) {
			// Exceptions skip the timing log above, so failed calls leave no SLA line.
			ErrorInfo.builder().exception(e).build().error(ERROR_LOGGER);
			ret.setErrorCode("-1");
			ret.setErrorMessage("服务请求错误");
		}
		return ret;
	}

	@Override
	public OrderShareCouponInfo awardCoupon(String sessionId, Long custid, Long activitySerialNumber, String transId) {
		OrderShareCouponInfo ret = new OrderShareCouponInfo();
		long start = System.currentTimeMillis();
		try {
			Map<String, Object> props = new HashMap<String, Object>();
			props.put("partner", partner);
			props.put("charset", "utf-8");
			props.put("payFrom", 1);
			Map<String, Object> datas = new HashMap<String, Object>();
			datas.put("activitySerialNumber", activitySerialNumber);
			datas.put("terminal", "6");
			datas.put("custId", custid);
			datas.put("transId", transId);
			datas.put("sessionId", sessionId);
			datas.put("activityPublishType", 1);
			datas.put("source", 204);
			Gson gson = new Gson();
			// The coupon request is nested: the form carries plain fields plus one "data" field
			// holding this JSON text.
			props.put("data", gson.toJson(datas));
			Future<HttpResponse> futureResponse = this.httpAsyncPostFormClient(outerUrl.getOrderShareAwardUrl(), props, outerUrl.getOrderShareAwardApiTimeout());
			HttpResponse response = futureResponse.get();
			int statusCode = response.getStatusLine().getStatusCode();
			// Same acceptance range as queryActivity, 200 inclusive to 400 exclusive.
			if (statusCode >= 200 && statusCode < 400) {
				String rawData = EntityUtils.toString(response.getEntity());
				JsonObject root = gsonWrapper.fromJson(gson, rawData, JsonObject.class);
				if (root.has(NODE_DATA)) {
					// "data" must be an array here; an object or primitive throws and the reply is
					// discarded in the catch block.
					JsonArray dataEle = root.get(NODE_DATA).getAsJsonArray();
					List<OrderShareCouponInfo.Coupon> couponArray = new ArrayList<OrderShareCouponInfo.Coupon>();
					for (JsonElement couponEle : dataEle) {
						OrderShareCouponInfo.Coupon coupon = new OrderShareCouponInfo.Coupon();
						// Missing numeric fields default to 0, and missing amounts to
						// BigDecimal.ZERO, so a coupon without faceValue reports zero rather than
						// failing.
						coupon.setApplyId(JsonElementUtils.asInt(couponEle.getAsJsonObject().get(NODE_APPLY_ID), 0));
						coupon.setCouponType(JsonElementUtils.asInt(couponEle.getAsJsonObject().get(NODE_COUPON_TYPE), 0));
						coupon.setMemo(JsonElementUtils.asString(couponEle.getAsJsonObject().get(NODE_MEMO), ""));
						coupon.setRemark(JsonElementUtils.asString(couponEle.getAsJsonObject().get(NODE_REMARK), ""));
						coupon.setFaceValue(JsonElementUtils.asBigDecimal(couponEle.getAsJsonObject().get(NODE_FACE_VALUE), BigDecimal.ZERO));
						coupon.setMinPrice(JsonElementUtils.asBigDecimal(couponEle.getAsJsonObject().get(NODE_MIN_PRICE), BigDecimal.ZERO));
						String startDateStr = JsonElementUtils.asString(couponEle.getAsJsonObject().get(NODE_START_DATE),"");
						// Parsed in the formatter's zone; one bad date in any element aborts the
						// whole list, not just that coupon.
						coupon.setStartDate(new Date(dateFormat.parseMillis(startDateStr)));
						String endDateStr = JsonElementUtils.asString(couponEle.getAsJsonObject().get(NODE_END_DATE),"");
						coupon.setEndDate(new Date(dateFormat.parseMillis(endDateStr)));
						couponArray.add(coupon);
					}
					// Left unset when the reply has no "data" node, so callers must allow for a
					// list that was never assigned.
					ret.setCouponArray(couponArray);
				}
				if (root.has(NODE_STATUS)) {
					// As in queryActivity, a FAILURE status adds error fields without clearing any
					// coupons already parsed.
					if (NODE_VALUE_FAILURE.equals(root.get(NODE_STATUS).getAsString())) {
						ret.setErrorCode(JsonElementUtils.asString(root.get(NODE_ERROR_CODE), "-1"));
						ret.setErrorMessage(JsonElementUtils.asString(root.get(NODE_ERROR_MESSAGE), "服务请求错误"));
					}
				}
				recordResult(outerUrl.getOrderShareAwardUrl(), rawData, props);
			} else {
				ERROR_LOGGER.error("======支付分享红包活动信息API的返回信息statusCode不正常， statusCode={}", statusCode);
				ret.setErrorCode("-1");
				ret.setErrorMessage("服务请求错误");
			}
			// Logged with the status-based success flag, e.g. "false" for a 500, after the else
			// branch has set the error fields.
			LOGGER_API.info(LOG_INFO, outerUrl.getOrderShareAwardUrl(),
					localIp, System.currentTimeMillis()-start, String.valueOf(statusCode >= 200 && statusCode < 400), responseTimeDateFormat.print(System.currentTimeMillis()));
		} catch (Exception e) {
			ErrorInfo.builder().exception(e).build().error(ERROR_LOGGER);
			ret.setErrorCode("-1");
			ret.setErrorMessage("服务请求错误");
		}
		return ret;
	}

	/**
	 * Overrides the injected partner; it must be set before either call, because both methods send
	 * it unchanged.
	 */
	public void setPartner(String partner) {
		this.partner = partner;
	}
}
