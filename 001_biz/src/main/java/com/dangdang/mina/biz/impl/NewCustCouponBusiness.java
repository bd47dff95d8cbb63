/*
 * Runs the new-customer coupon activity. getPopIndex and getRule read the effective activity
 * through effectiveActivity, and getSmsVcode sends a code. verificateTel checks the code and
 * refuses repeat claims by customer or phone. It then either returns the old-customer texts or
 * binds each coupon of the activity, recording one receive row per coupon. Activity and coupon
 * info are cached in Redis only when found, so an absent activity or an empty coupon list is
 * looked up again on each call.
 */
package com.dangdang.mina.biz.impl;

import com.dangdang.mina.biz.INewCustCouponBusiness;
import com.dangdang.mina.biz.bean.newcust.NewCustCouponActivityBean;
import com.dangdang.mina.common.RedisCacheKey;
import com.dangdang.mina.controller.response.base.ResponseContent;
import com.dangdang.mina.db.entity.TbNewCustCouponActivity;
import com.dangdang.mina.db.entity.TbNewCustCouponReceive;
import com.dangdang.mina.db.service.INewCustCouponReceiveService;
import com.dangdang.mina.db.service.ITbNewCustCouponActivityService;
import com.dangdang.mina.outer.service.ICouponInfoProxyService;
import com.dangdang.mina.outer.service.ISmsVcodeProxyService;
import com.dangdang.mina.outer.service.cache.ICache;
import com.dangdang.mina.outer.service.entity.CouponBind;
import com.dangdang.mina.outer.service.entity.CouponInfo;
import com.dangdang.mina.outer.service.entity.CouponInfoData;
import com.dangdang.mina.outer.service.entity.IsNewCustResponse;
import com.dangdang.mina.outer.service.entity.SmsVcodeResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 新客券: the popup of the activity in effect; a new customer with a new mobile, checked by SMS
 * code, gets its coupons once (tb_new_cust_coupon_receive); an old one gets the old-customer popup.
 */
@Service
public class NewCustCouponBusiness implements INewCustCouponBusiness {

	/** Coupon-issue source sent with each bind. */
	private static final Integer SEND_SOURCE = 76;
	/** Seconds the activity and its coupons' info stay in Redis. */
	private static final int CACHE_SECONDS = 300;

	@Autowired
	private ITbNewCustCouponActivityService newCustCouponActivityService;
	@Autowired
	private INewCustCouponReceiveService newCustCouponReceiveService;
	@Autowired
	private ISmsVcodeProxyService smsVcodeProxyService;
	@Autowired
	private ICouponInfoProxyService couponInfoProxyService;
	@Autowired
	private ICache jedisPoolCache;

	@Override
	public ResponseContent getPopIndex(Long customerId) {
		NewCustCouponActivityBean activity = effectiveActivity();
		if (activity == null) {
			return noActivity();
		}
		Map<String, Object> query = new HashMap<String, Object>();
		query.put("custId", customerId);
		query.put("activityId", activity.getActivityId());
		Map<String, Object> data = new LinkedHashMap<String, Object>();
		data.put("activity", activity);
		// received is true when any receive row exists for this customer and activity.
		data.put("received", !newCustCouponReceiveService.selectReceivedByCustId(query).isEmpty());
		// Coupon details come from coupons, which caches them per activity id.
		data.put("coupons", coupons(activity));
		return success(data);
	}

	@Override
	public ResponseContent getRule(Long customerId) {
		NewCustCouponActivityBean activity = effectiveActivity();
		if (activity == null) {
			return noActivity();
		}
		Map<String, Object> data = new LinkedHashMap<String, Object>();
		data.put("ruleWord", activity.getRuleWord());
		data.put("ruleBgimage", activity.getRuleBgimage());
		return success(data);
	}

	@Override
	public ResponseContent getSmsVcode(Long customerId, String telephone) {
		SmsVcodeResponse sent = smsVcodeProxyService.getSmsVCode(customerId, telephone);
		// Status code 0 is the only one treated as sent; a null response also counts as failed.
		if (sent == null || !Integer.valueOf(0).equals(sent.getStatusCode())) {
			return new ResponseContent("SendVcodeFailed", "验证码发送失败", null);
		}
		return success(null);
	}

	@Override
	public ResponseContent verificateTel(Long customerId, String telephone, String vcode) {
		// The blank-phone check runs before any cache, database or SMS call.
		if (StringUtils.isBlank(telephone)) {
			return new ResponseContent("EmptyTelephone", "请输入手机号", null);
		}
		NewCustCouponActivityBean activity = effectiveActivity();
		if (activity == null) {
			return noActivity();
		}
		// The code is checked before the repeat-claim lookups, so a wrong code is reported even to
		// someone who has already claimed.
		SmsVcodeResponse checked = smsVcodeProxyService.checkSmsVCode(customerId, telephone, vcode);
		if (checked == null || !Integer.valueOf(0).equals(checked.getStatusCode())) {
			return new ResponseContent("WrongVcode", "验证码错误", null);
		}
		// A claim is refused if this customer or this phone number already has a receive row for
		// the activity, so one phone cannot claim for two accounts.
		if (received("custId", customerId, activity) || received("mobilePhone", telephone, activity)) {
			return new ResponseContent("AlreadyReceived", "已领取过新人券", null);
		}
		IsNewCustResponse newCust = smsVcodeProxyService.isNewCust(customerId);
		// New means the customer flag equals 1 and the phone check returns "1" after trimming. Any
		// null along the way counts as not new.
		boolean isNew = newCust != null && newCust.getResponseData() != null
				&& Integer.valueOf(1).equals(newCust.getResponseData().getIsNewCust())
				&& "1".equals(StringUtils.trim(smsVcodeProxyService.isNewMobilePhone(telephone)));
		Map<String, Object> data = new LinkedHashMap<String, Object>();
		data.put("newCust", isNew);
		// Old customers get the old-customer text and image, with newCust false and no coupons.
		if (!isNew) {
			data.put("word", activity.getVerificationOldWord());
			data.put("bgimage", activity.getVerificationOldBgimage());
			return success(data);
		}
		List<Object> bound = new ArrayList<Object>();
		// The applyIds come from the comma-separated couponId. Each is trimmed, parsed and bound
		// with SEND_SOURCE, then recorded right after its own bind succeeds.
		for (String applyId : StringUtils.split(activity.getCouponId(), ',')) {
			CouponBind bind = couponInfoProxyService.bindCoupon(customerId, Integer.valueOf(applyId.trim()), SEND_SOURCE);
			if (bind == null || bind.getData() == null) {
				// Stops at the first bind with no data. Coupons bound before it in this loop
				// already have their receive rows.
				return new ResponseContent("BindFailed", "优惠券发放失败", null);
			}
			bound.add(bind.getData());
			TbNewCustCouponReceive receive = new TbNewCustCouponReceive();
			receive.setCustId(customerId);
			receive.setActivityId(activity.getActivityId());
			receive.setApplyId(Integer.valueOf(applyId.trim()));
			receive.setMobilePhone(telephone);
			newCustCouponReceiveService.insertOne(receive);
		}
		data.put("word", activity.getVerificationNewWord());
		data.put("bgimage", activity.getVerificationNewBgimage());
		data.put("coupons", bound);
		return success(data);
	}

	/** The activity in effect, from Redis or the database; null when there is none. */
	private NewCustCouponActivityBean effectiveActivity() {
		// The key carries no customer id, so all callers share one cached activity.
		String key = jedisPoolCache.generateKey(RedisCacheKey.NEW_CUST_COUPON_ACTIVITY, null, null);
		NewCustCouponActivityBean activity = jedisPoolCache.load(key);
		if (activity == null) {
			TbNewCustCouponActivity row = newCustCouponActivityService.selectEffectiveOne();
			// A missing effective row is not cached, so the database is asked again on the next
			// call.
			if (row == null) {
				return null;
			}
			activity = new NewCustCouponActivityBean();
			// Spring's BeanUtils copies the properties whose names and types match between the row
			// and the bean.
			BeanUtils.copyProperties(row, activity);
			jedisPoolCache.save(key, activity, CACHE_SECONDS);
		}
		return activity;
	}

	/** The info of the activity's coupons (couponId: applyIds separated by commas). */
	private List<CouponInfoData> coupons(NewCustCouponActivityBean activity) {
		// Keyed by activity id, so a new activity gets its own list instead of the previous one's
		// coupons.
		String key = jedisPoolCache.generateKey(activity.getActivityId(), RedisCacheKey.NEW_CUST_COUPON_LIST, null);
		List<CouponInfoData> coupons = jedisPoolCache.load(key);
		if (coupons == null) {
			coupons = new ArrayList<CouponInfoData>();
			for (String applyId : StringUtils.split(activity.getCouponId(), ',')) {
				// One coupon-info call per applyId. An applyId with no data adds nothing, and the
				// list is cached only if at least one coupon was found.
				CouponInfo info = couponInfoProxyService.getCoupon(null, Integer.valueOf(applyId.trim()));
				if (info != null && info.getData() != null) {
					coupons.addAll(info.getData());
				}
			}
			if (!coupons.isEmpty()) {
				jedisPoolCache.save(key, coupons, CACHE_SECONDS);
			}
		}
		return coupons;
	}

	/**
	 * by names the query key (custId or mobilePhone), which is matched together with the activity
	 * id. Returns true when any receive row matches.
	 */
	private boolean received(String by, Object value, NewCustCouponActivityBean activity) {
		Map<String, Object> query = new HashMap<String, Object>();
		query.put(by, value);
		query.put("activityId", activity.getActivityId());
		return !newCustCouponReceiveService.selectReceivedByMap(query).isEmpty();
	}

	private static ResponseContent noActivity() {
		return new ResponseContent("NoActivity", "活动未开始或已结束", null);
	}

	private static ResponseContent success(Object data) {
		return new ResponseContent(ResponseContent.CODE_SUCCESS, "success", data);
	}
}
