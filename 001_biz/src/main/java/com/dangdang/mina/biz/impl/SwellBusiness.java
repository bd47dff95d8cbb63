/*
 * Runs the share-money activity against three stores: money changes, coupon exchanges and the
 * coupon configuration. Balances are not stored; they are read from the money change log, which
 * selfSwell seeds, helpSwell credits and exchangeCoupon debits, each time through moneyLog.
 * Settings, limits, images and message template ids are read from Redis on every call through
 * getValue. helpSwell and exchangeCoupon test their refusals in a fixed order and set the first
 * failing code. Only on success do they write logs, send a template message and answer with
 * ResponseContent.CODE_SUCCESS.
 */
package com.dangdang.mina.biz.impl;

import com.dangdang.gson.helper.JsonObjectUtils;
import com.dangdang.mina.biz.ISwellBusiness;
import com.dangdang.mina.common.GsonWrapper;
import com.dangdang.mina.common.RedisCacheKey;
import com.dangdang.mina.common.ThreadLocalKey;
import com.dangdang.mina.controller.response.base.ResponseContent;
import com.dangdang.mina.controller.response.swell.CouponResultInfo;
import com.dangdang.mina.controller.response.swell.ResponseExchangeCouponInfo;
import com.dangdang.mina.controller.response.swell.ResponseHelpSwellInfo;
import com.dangdang.mina.controller.response.swell.ResponseRuleInfo;
import com.dangdang.mina.controller.response.swell.ResponseSelfSwellInfo;
import com.dangdang.mina.controller.response.swell.ResponseShareInfo;
import com.dangdang.mina.controller.response.swell.SharingJinDetailsResult;
import com.dangdang.mina.controller.response.swell.SwellCouponInfo;
import com.dangdang.mina.controller.response.swell.SwellIcon;
import com.dangdang.mina.db.entity.TbActivityCouponConfig;
import com.dangdang.mina.db.entity.TbSwellExchangeLog;
import com.dangdang.mina.db.entity.TbSwellMoneyChangeLog;
import com.dangdang.mina.db.service.ISwellMoneyChangeLogService;
import com.dangdang.mina.db.service.ITbActivityCouponConfigService;
import com.dangdang.mina.db.service.ITbSwellExchangeLogService;
import com.dangdang.mina.outer.service.ICouponInfoProxyService;
import com.dangdang.mina.outer.service.ISendMessageProxyService;
import com.dangdang.mina.outer.service.entity.CouponInfo;
import com.dangdang.mina.outer.service.entity.CouponInfoData;
import com.dangdang.mina.outer.service.entity.SendMessagePersonalRequest;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * The swell activity (分享金): friends help a customer's money grow, and the money buys coupons.
 * The activity's settings are plain strings under the RedisCacheKey.SWELL_* keys (loaded by
 * bin/services with redis-cli), so they are read as strings through the JedisPool, not through the
 * Kryo-valued RedisTemplate. Refusals and success are told by the code of the response.
 */
@Service
public class SwellBusiness implements ISwellBusiness {

	// change_type of tb_swell_money_change_log (schema.sql)
	private static final int CHANGE_OWN = 1;
	/**
	 * Credit a friend gave by helping; friendCustId holds the helper.
	 */
	private static final int CHANGE_HELPED = 2;
	/**
	 * Debit when money buys a coupon; its amount is stored negative.
	 */
	private static final int CHANGE_EXCHANGE = 4;
	// activity_type of the swell exchange coupons in tb_activity_coupon_config
	private static final int SWELL_COUPON_TYPE = 2;
	// coupon send source, as in the coupon proxy's own example
	private static final int SEND_SOURCE = 76;

	/**
	 * Response codes: helpSwell and exchangeCoupon each set one of these, or
	 * ResponseContent.CODE_SUCCESS.
	 */
	private static final String CODE_NEED_LOGIN = "NeedLogin";
	private static final String CODE_ACTIVITY_EXPIRED = "ActivityExpired";
	private static final String CODE_ALREADY_HELPED = "AlreadyHelped";
	private static final String CODE_HELP_TIMES_USED_UP = "HelpTimesUsedUp";
	private static final String CODE_COUPON_NOT_EXISTS = "CouponNotExists";
	private static final String CODE_MONEY_NOT_ENOUGH = "MoneyNotEnough";
	private static final String CODE_EXCHANGE_TIMES_USED_UP = "ExchangeTimesUsedUp";
	private static final String CODE_NO_COUPON_LEFT = "NoCouponLeft";
	private static final String CODE_ALREADY_RECEIVED = "AlreadyReceived";
	private static final String CODE_BIND_COUPON_FAILED = "BindCouponFailed";

	/**
	 * Each row pairs an icon's image key with its link key, in display order from first to fourth.
	 */
	private static final String[][] ICON_KEYS = {
			{RedisCacheKey.SWELL_INDEX_FIRST_ICON_IMG, RedisCacheKey.SWELL_INDEX_FIRST_ICON_LINK},
			{RedisCacheKey.SWELL_INDEX_SECOND_ICON_IMG, RedisCacheKey.SWELL_INDEX_SECOND_ICON_LINK},
			{RedisCacheKey.SWELL_INDEX_THIRD_ICON_IMG, RedisCacheKey.SWELL_INDEX_THIRD_ICON_LINK},
			{RedisCacheKey.SWELL_INDEX_FORTH_ICON_IMG, RedisCacheKey.SWELL_INDEX_FORTH_ICON_LINK}};

	@Autowired
	private JedisPool jedisPool;

	@Autowired
	private ISwellMoneyChangeLogService swellMoneyChangeLogService;

	@Autowired
	private ITbSwellExchangeLogService swellExchangeLogService;

	@Autowired
	private ITbActivityCouponConfigService activityCouponConfigService;

	@Autowired
	private ICouponInfoProxyService couponInfoProxyService;

	@Autowired
	private ISendMessageProxyService sendMessageProxyService;

	/**
	 * The setting as the String redis-cli wrote, or null when it is not set.
	 */
	@Override
	public Object getValue(String key) {
		// Try-with-resources closes the Jedis, which hands the connection back to the pool even
		// when get throws.
		try (Jedis jedis = jedisPool.getResource()) {
			return jedis.get(key);
		}
	}

	/**
	 * Start and end times are "yyyy-MM-dd HH:mm:ss"; SWELL_IS_EXCHANGE "1" ends the activity early.
	 */
	@Override
	public Boolean isExpireActivity() {
		// The activity is over when the early-end flag is "1", or when now is before the start or
		// after the end. The flag is tested first, so once it is set the times are not parsed.
		long now = System.currentTimeMillis();
		return "1".equals(getValue(RedisCacheKey.SWELL_IS_EXCHANGE))
				|| now < Timestamp.valueOf((String) getValue(RedisCacheKey.SWELL_ACTIVITY_START_TIME)).getTime()
				|| now > Timestamp.valueOf((String) getValue(RedisCacheKey.SWELL_ACTIVITY_END_TIME)).getTime();
	}

	@Override
	public ResponseRuleInfo getRule() {
		ResponseRuleInfo rule = new ResponseRuleInfo();
		rule.setRule((String) getValue(RedisCacheKey.SWELL_ACTIVITY_RULE));
		return rule;
	}

	@Override
	public ResponseSelfSwellInfo selfSwell(Long customerId) {
		Integer ownCount = swellMoneyChangeLogService.getSelfSwellCount(customerId);
		// A first visit seeds the balance with SWELL_START_MONEY as an own change. After that the
		// count is positive and nothing is added again.
		if (ownCount == null || ownCount == 0) {
			swellMoneyChangeLogService.insert(moneyLog(customerId, null, CHANGE_OWN,
					new BigDecimal((String) getValue(RedisCacheKey.SWELL_START_MONEY))));
		}
		ResponseSelfSwellInfo info = new ResponseSelfSwellInfo();
		// Sums that the service returns as null, as for a customer with no entries today, are
		// shown as zero.
		info.setValidMoney(validMoney(customerId));
		info.setTotalMoney(ObjectUtils.defaultIfNull(swellMoneyChangeLogService.getTotalSwellMoney(customerId), BigDecimal.ZERO));
		info.setTodayMoney(ObjectUtils.defaultIfNull(swellMoneyChangeLogService.getTodaySwellMoney(customerId), BigDecimal.ZERO));
		info.setTodayHelpMoney(ObjectUtils.defaultIfNull(swellMoneyChangeLogService.getTodayHelpSwellMoney(customerId), BigDecimal.ZERO));
		// changeType: 1 today, 7 this week
		info.setTodayFriends(swellMoneyChangeLogService.getTodaySwell(params("custId", customerId, "changeType", 1)));
		info.setWeekFriends(swellMoneyChangeLogService.getWeekFriendSwell(params("custId", customerId, "changeType", 7)));
		List<SwellIcon> icons = new ArrayList<SwellIcon>();
		// One SwellIcon is built per ICON_KEYS row, so the client always gets four icons, with
		// null fields for keys that are not set.
		for (String[] keys : ICON_KEYS) {
			SwellIcon icon = new SwellIcon();
			icon.setImg((String) getValue(keys[0]));
			icon.setLink((String) getValue(keys[1]));
			icons.add(icon);
		}
		info.setIcons(icons);
		info.setBackImgUrl((String) getValue(RedisCacheKey.SWELL_BACK_IMG_URL));
		info.setShareImgUrl((String) getValue(RedisCacheKey.SWELL_SHARE_IMG_URL));
		info.setShareWord((String) getValue(RedisCacheKey.SWELL_SHARE_WORD));
		return info;
	}

	/**
	 * The signed-in customer (ThreadLocalKey.LOGIN_INFO) helps customerId.
	 */
	@Override
	public ResponseHelpSwellInfo helpSwell(Long customerId, String platform, String terminal) {
		ResponseHelpSwellInfo info = new ResponseHelpSwellInfo();
		// MapUtils.getLong gives null when the thread map or its entry is missing, and that is
		// treated as not signed in.
		Long helperId = MapUtils.getLong(ThreadLocalKey.threadParamsMap.get(), ThreadLocalKey.LOGIN_INFO);
		// Refusals are tested in this order: not signed in, activity over, this helper already
		// helped this customer once, then the helper's helps today reaching SWELL_MAX_TIMES. With
		// a limit of 3, a fourth help on the same day is refused.
		if (helperId == null) {
			info.setCode(CODE_NEED_LOGIN);
		} else if (isExpireActivity()) {
			info.setCode(CODE_ACTIVITY_EXPIRED);
		} else if (swellMoneyChangeLogService.getHelpCount(params("custId", customerId, "friendCustId", helperId)) > 0) {
			info.setCode(CODE_ALREADY_HELPED);
		} else if (swellMoneyChangeLogService.getTodaySwellHelpRecordCount(helperId)
				>= Integer.parseInt((String) getValue(RedisCacheKey.SWELL_MAX_TIMES))) {
			info.setCode(CODE_HELP_TIMES_USED_UP);
		} else {
			// Each help credits the fixed SWELL_EACH_MONEY to the helped customer, with the helper
			// as friend, and notifies the helped customer.
			BigDecimal money = new BigDecimal((String) getValue(RedisCacheKey.SWELL_EACH_MONEY));
			swellMoneyChangeLogService.insert(moneyLog(customerId, helperId, CHANGE_HELPED, money));
			sendTemplateMessage(customerId, RedisCacheKey.SWELL_NOTIFY_ERANDEE, money);
			info.setCode(ResponseContent.CODE_SUCCESS);
			info.setMoney(money);
			info.setImgUrl((String) getValue(RedisCacheKey.SWELL_HELP_SUCCESS_IMG_URL));
			info.setLink((String) getValue(RedisCacheKey.SWELL_HELP_SUCCESS_LINK));
		}
		return info;
	}

	@Override
	public CouponResultInfo getCouponList(Long customerId) {
		List<SwellCouponInfo> coupons = new ArrayList<SwellCouponInfo>();
		for (TbActivityCouponConfig config : activityCouponConfigService.selectCouponList()) {
			// Only configs of the swell type are listed; other activities share the table.
			if (config.getActivityType() != SWELL_COUPON_TYPE) {
				continue;
			}
			SwellCouponInfo coupon = new SwellCouponInfo();
			coupon.setApplyId(config.getApplyId());
			coupon.setExchangeMoney(config.getExchangeMoney());
			// Received today means the service found an exchange of this coupon by this customer
			// on the same day.
			coupon.setReceivedToday(!swellExchangeLogService.sameDayIsReceive(customerId, config.getApplyId()).isEmpty());
			CouponInfo couponInfo = couponInfoProxyService.getCoupon(customerId, config.getApplyId().intValue());
			// Face value, minimum price and memo come from the first entry of the proxy's data.
			// When there is none, they stay unset but the coupon is still listed.
			if (couponInfo != null && CollectionUtils.isNotEmpty(couponInfo.getData())) {
				CouponInfoData data = couponInfo.getData().get(0);
				coupon.setFaceValue(data.getFaceValue());
				coupon.setMinPrice(data.getMinPrice());
				coupon.setMemo(data.getMemo());
			}
			coupons.add(coupon);
		}
		CouponResultInfo result = new CouponResultInfo();
		result.setValidMoney(validMoney(customerId));
		result.setCoupons(coupons);
		return result;
	}

	@Override
	public ResponseExchangeCouponInfo exchangeCoupon(Long customerId, String couponId) {
		// couponId is the apply id as text; a non-numeric id throws NumberFormatException.
		Long applyId = Long.valueOf(couponId);
		TbActivityCouponConfig config = activityCouponConfigService.selectByApplyIdAndType(
				params("applyId", applyId, "activityType", SWELL_COUPON_TYPE));
		// Read once up front and returned even on refusal, so the client always sees a balance.
		BigDecimal validMoney = validMoney(customerId);
		String code;
		// The first failing check decides the code: unknown coupon, balance too low, exchange
		// count used up, coupon quota reached, already received today, then the bind itself.
		if (config == null) {
			code = CODE_COUPON_NOT_EXISTS;
		} else if (validMoney.compareTo(config.getExchangeMoney()) < 0) {
			// The balance must cover the price: 8.00 against 10.00 compares below zero, so it
			// lands here.
			code = CODE_MONEY_NOT_ENOUGH;
		} else if (swellExchangeLogService.getCountByCustIDOrCouponApplyId(params("custId", customerId))
				>= Integer.parseInt((String) getValue(RedisCacheKey.SWELL_EXCHANGE_TIMES))) {
			// With only custId given, the count spans the customer's exchanges and is set against
			// SWELL_EXCHANGE_TIMES.
			code = CODE_EXCHANGE_TIMES_USED_UP;
		} else if (swellExchangeLogService.getCountExchangeSuccess(params("couponApplyId", applyId)) >= config.getMaxDayQuantity()) {
			// Reached when the coupon's successful exchanges have come to its maxDayQuantity.
			code = CODE_NO_COUPON_LEFT;
		} else if (!swellExchangeLogService.sameDayIsReceive(customerId, applyId).isEmpty()) {
			code = CODE_ALREADY_RECEIVED;
		} else if (!bindCoupon(customerId, applyId)) {
			// Binding comes last, so a failed bind writes no log and leaves the balance as it was.
			code = CODE_BIND_COUPON_FAILED;
		} else {
			TbSwellExchangeLog exchangeLog = new TbSwellExchangeLog();
			exchangeLog.setCustId(customerId);
			exchangeLog.setCouponApplyId(applyId);
			exchangeLog.setExchangeMoney(config.getExchangeMoney());
			swellExchangeLogService.insert(exchangeLog);
			swellMoneyChangeLogService.insert(moneyLog(customerId, null, CHANGE_EXCHANGE, config.getExchangeMoney().negate()));
			// The balance is updated locally instead of queried again: 25.00 less 10.00 returns
			// 15.00.
			validMoney = validMoney.subtract(config.getExchangeMoney());
			sendTemplateMessage(customerId, RedisCacheKey.SWELL_NOTIFY_EXCHANGER, config.getExchangeMoney());
			code = ResponseContent.CODE_SUCCESS;
		}
		ResponseExchangeCouponInfo result = new ResponseExchangeCouponInfo();
		result.setCode(code);
		result.setValidMoney(validMoney);
		result.setBackImgUrl((String) getValue(RedisCacheKey.SWELL_COUPON_BACK_IMG));
		return result;
	}

	/**
	 * pageNer counts from 1.
	 */
	@Override
	public SharingJinDetailsResult sharingJinDetails(Long customerId, int pageSize, int pageNer, Boolean isToDay) {
		// startNum is the row offset and endNum the page size: page 3 of 10 gives startNum 20 and
		// endNum 10.
		Map<String, Object> page = params("custId", customerId, "startNum", (pageNer - 1) * pageSize, "endNum", pageSize);
		SharingJinDetailsResult result = new SharingJinDetailsResult();
		// Boolean.TRUE.equals treats null as false, so a missing flag lists all records.
		if (Boolean.TRUE.equals(isToDay)) {
			result.setList(swellMoneyChangeLogService.getTodaySwellMoneyRecord(page));
			result.setTotal(swellMoneyChangeLogService.getTodaySwellMoneyRecordCount(customerId));
		} else {
			result.setList(swellMoneyChangeLogService.getSwell(page));
			result.setTotal(swellMoneyChangeLogService.getRecordCount(customerId));
		}
		return result;
	}

	@Override
	public ResponseShareInfo getWellInlet() {
		ResponseShareInfo share = new ResponseShareInfo();
		share.setShareImgUrl((String) getValue(RedisCacheKey.SWELL_SHARE_IMG_URL));
		share.setShareWord((String) getValue(RedisCacheKey.SWELL_SHARE_WORD));
		return share;
	}

	/**
	 * Binds the coupon, valid for SWELL_EXPIRE_DAYS days. The proxy answers "" on failure, else the
	 * API's JSON, whose status tells whether it was bound.
	 */
	private boolean bindCoupon(Long customerId, Long applyId) {
		String response = couponInfoProxyService.bindCoupon4RedPacket(customerId, applyId.intValue(), SEND_SOURCE,
				Integer.valueOf((String) getValue(RedisCacheKey.SWELL_EXPIRE_DAYS)));
		// Only a JSON object whose status is SUCCESS counts as bound; anything else gives false.
		return JsonObjectUtils.containsKV(GsonWrapper.<JsonObject>toBean(response, JsonObject.class), "status", "SUCCESS");
	}

	/**
	 * Sends the customer the WeChat template message whose id is the setting templateKey.
	 */
	private void sendTemplateMessage(Long customerId, String templateKey, BigDecimal money) {
		SendMessagePersonalRequest message = new SendMessagePersonalRequest();
		message.setCust_id(String.valueOf(customerId));
		message.setWx_tpl_id((String) getValue(templateKey));
		// toPlainString keeps the amount free of exponent notation, so 1E+1 is sent as "10".
		message.setGiftMoney(money.toPlainString());
		sendMessageProxyService.sendMessagePerson(message);
	}

	private BigDecimal validMoney(Long customerId) {
		return ObjectUtils.defaultIfNull(swellMoneyChangeLogService.getValidTotalSwellMoney(customerId), BigDecimal.ZERO);
	}

	/**
	 * friendCustId is null for own and exchange entries, and it is the helper for help entries.
	 */
	private static TbSwellMoneyChangeLog moneyLog(Long customerId, Long friendCustId, int changeType, BigDecimal money) {
		TbSwellMoneyChangeLog log = new TbSwellMoneyChangeLog();
		log.setCustId(customerId);
		log.setFriendCustId(friendCustId);
		log.setChangeType(changeType);
		log.setMoney(money);
		return log;
	}

	/**
	 * Arguments alternate key then value. Keys must be Strings and the count even, otherwise the
	 * cast or the index throws.
	 */
	private static Map<String, Object> params(Object... keysAndValues) {
		Map<String, Object> params = new HashMap<String, Object>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			params.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return params;
	}
}
