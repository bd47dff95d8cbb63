/*
 * Handles clock money: the rules, the entry banner, balance statistics, record pages, the
 * customer's own clock-in and a friend's help. Each action reads its settings through
 * clockService.getClockValue and records money by inserting a TbClockMoneyChangeLog built by
 * changeLog. success and changeLog are package-level, so ClockCouponBusiness builds its answers
 * and change logs the same way. The clock-in and help actions check the time window or today's
 * records before they insert.
 */
package com.dangdang.mina.biz.impl;

import com.dangdang.mina.biz.IClockBusiness;
import com.dangdang.mina.common.DateTimeUtils;
import com.dangdang.mina.common.RedisCacheKey;
import com.dangdang.mina.common.ThreadLocalKey;
import com.dangdang.mina.controller.response.base.ResponseContent;
import com.dangdang.mina.controller.response.clock.ClockInletInfo;
import com.dangdang.mina.controller.response.clock.ClockMoneyRecordInfo;
import com.dangdang.mina.controller.response.clock.ClockMoneyStatInfo;
import com.dangdang.mina.db.entity.TbClockMoneyChangeLog;
import com.dangdang.mina.db.entity.TbClockRule;
import com.dangdang.mina.db.service.IClockService;
import com.dangdang.mina.outer.service.ISendMessageProxyService;
import com.dangdang.mina.outer.service.entity.SendMessagePersonalRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 当当闹钟: daily clock-in and friends' help, paid in clock money (change_type 1 own clock-in,
 * 2 a friend helped me, 3 my reward for helping a friend). Settings come from tb_clock_value_config
 * under the RedisCacheKey clock keys.
 */
@Service
public class ClockBusiness implements IClockBusiness {

	/**
	 * Shared with ClockCouponBusiness. Time settings are compared with it as text, which works
	 * only because the pattern is fixed-width and ordered from year down to second.
	 */
	static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

	@Autowired
	private IClockService clockService;
	@Autowired
	private ISendMessageProxyService sendMessageProxyService;

	@Override
	public ResponseContent getClockRule() {
		// Only the rule descriptions are returned, one string per rule.
		List<String> lines = new ArrayList<String>();
		// the DAO orders the rules by orderNum, then subOrderNum
		for (TbClockRule rule : clockService.selectClockRule()) {
			lines.add(rule.getRuleDesc());
		}
		return success(lines);
	}

	@Override
	public ResponseContent getClockInlet(Long customerId) {
		ClockInletInfo info = new ClockInletInfo();
		info.setMyPageBannerImgUrl(clockService.getClockValue(RedisCacheKey.MY_PAGE_CLOCK_BANNER_IMG_URL));
		info.setClockBanner(clockService.getClockValue(RedisCacheKey.CLOCK_BANNER));
		info.setValidMoney(clockService.getValidTotalClockMoney(customerId));
		return success(info);
	}

	@Override
	public ResponseContent statClockMoney(Long customerId) {
		ClockMoneyStatInfo info = new ClockMoneyStatInfo();
		info.setValidMoney(clockService.getValidTotalClockMoney(customerId));
		info.setTotalMoney(clockService.getTotalClockMoney(customerId));
		info.setTodayMoney(clockService.getTodayClockMoney(customerId));
		info.setTodayHelpMoney(clockService.getTodayHelpClockMoney(customerId));
		// getTodayClock is called with 1 and with 7 for the today and week friend figures.
		info.setTodayFriends(clockService.getTodayClock(1, customerId));
		info.setWeekFriends(clockService.getTodayClock(7, customerId));
		return success(info);
	}

	@Override
	public ResponseContent getTodayClockMoneyRecord(Long customerId) {
		ClockMoneyRecordInfo info = new ClockMoneyRecordInfo();
		// The record list takes a custId map, while the two counts take the id directly.
		info.setRecords(clockService.getTodayClockMoneyRecord(custIdMap(customerId)));
		info.setRecordCount(clockService.getTodayClockMoneyRecordCount(customerId));
		info.setHelpRecordCount(clockService.getTodayClockHelpRecordCount(customerId));
		return success(info);
	}

	@Override
	public ResponseContent getClockMoneyRecord(Long customerId, Integer pageNo, Integer pageSize) {
		Map<String, Object> param = custIdMap(customerId);
		// Without both pageNo and pageSize the query carries no paging keys. Example: pageNo 3 and
		// pageSize 10 give startNum 20 and endNum 10, which is rows 21 to 30.
		if (pageNo != null && pageSize != null) {
			// the mapper pages by startNum = offset, endNum = number of rows
			param.put("startNum", (pageNo - 1) * pageSize);
			param.put("endNum", pageSize);
		}
		ClockMoneyRecordInfo info = new ClockMoneyRecordInfo();
		info.setRecords(clockService.getClock(param));
		info.setRecordCount(clockService.getRecordCount(customerId));
		return success(info);
	}

	@Override
	public ResponseContent selfClockAction(Long customerId) {
		// the settings and now share the pattern yyyy-MM-dd HH:mm:ss, so text order is time order
		String now = DateTimeUtils.timeMillisToDate(String.valueOf(System.currentTimeMillis()), TIME_PATTERN);
		// Both bounds are inclusive: a now equal to the start or the end setting passes.
		if (now.compareTo(clockService.getClockValue(RedisCacheKey.ACTIVITY_START_TIME)) < 0
				|| now.compareTo(clockService.getClockValue(RedisCacheKey.ACTIVITY_END_TIME)) > 0) {
			return new ResponseContent("NotInActivityTime", "不在活动时间内", null);
		}
		// Only a change_type 1 entry today blocks a clock-in; help entries of types 2 and 3 do
		// not.
		for (TbClockMoneyChangeLog log : clockService.getTodayClockMoneyRecord(custIdMap(customerId))) {
			if (Integer.valueOf(1).equals(log.getChangeType())) {
				return new ResponseContent("AlreadyClocked", "今天已经打过卡了", null);
			}
		}
		// A customer with no own clock-in yet gets the first-clock reward setting, and later
		// clock-ins get the normal one.
		String rewardKey = clockService.getSelfClockCount(customerId) == 0 ? RedisCacheKey.FRIST_CLOCK_REWARD_MONEY : RedisCacheKey.CLOCK_REWARD_MONEY;
		// The setting is parsed as a decimal string; a non-numeric value throws
		// NumberFormatException.
		BigDecimal money = new BigDecimal(clockService.getClockValue(rewardKey));
		clockService.insert(changeLog(customerId, null, 1, money));
		return success(money);
	}

	/**
	 * The signed-in customer (ThreadLocalKey.LOGIN_INFO) helps customerId dig clock money.
	 */
	@Override
	public ResponseContent helpClockAction(Long customerId, String platform, String terminal, String channel) {
		// The login entry comes from the per-request thread-local map, and its text is parsed as
		// the helper's customer id.
		Object login = ThreadLocalKey.threadParamsMap.get().get(ThreadLocalKey.LOGIN_INFO);
		if (login == null) {
			return new ResponseContent("NeedLogin", "请先登录", null);
		}
		Long helper = Long.valueOf(login.toString());
		// A positive count in mode 1 for this helper and this friend is refused as already helped
		// today.
		if (clockService.getTodayClockCountWithFriendCustId(1, customerId, helper) > 0) {
			return new ResponseContent("AlreadyHelped", "今天已经帮这位好友挖过了", null);
		}
		// Mode 4 with no helper id: a result of exactly 1 is answered with FriendsFull.
		if (clockService.getTodayClockCountWithFriendCustId(4, customerId, null) == 1) {
			return new ResponseContent("FriendsFull", "好友今天已有16位好友帮挖", null);
		}
		BigDecimal helperMoney = new BigDecimal(clockService.getClockValue(RedisCacheKey.HELP_FRIEND_CLOCK_REWARD_MONEY));
		// Each help writes two logs. Type 2 credits the friend with the friend-help setting, and
		// type 3 credits the helper with the help-friend setting. Only the helper's amount is
		// returned.
		clockService.insert(changeLog(customerId, helper, 2, new BigDecimal(clockService.getClockValue(RedisCacheKey.FRIEND_HELP_CLOCK_REWARD_MONEY))));
		clockService.insert(changeLog(helper, customerId, 3, helperMoney));
		// The friend is notified with the NOTIFY_PERSON setting text after both logs are inserted.
		SendMessagePersonalRequest message = new SendMessagePersonalRequest();
		message.setCust_id(String.valueOf(customerId));
		message.setContent(clockService.getClockValue(RedisCacheKey.NOTIFY_PERSON));
		sendMessageProxyService.sendMessagePerson(message);
		return success(helperMoney);
	}

	static ResponseContent success(Object data) {
		return new ResponseContent(ResponseContent.CODE_SUCCESS, "success", data);
	}

	/**
	 * friendCustId is null for own clock-ins and exchanges, and holds the other party for help
	 * entries.
	 */
	static TbClockMoneyChangeLog changeLog(Long custId, Long friendCustId, int changeType, BigDecimal money) {
		TbClockMoneyChangeLog log = new TbClockMoneyChangeLog();
		log.setCustId(custId);
		log.setFriendCustId(friendCustId);
		log.setChangeType(changeType);
		log.setMoney(money);
		return log;
	}

	private static Map<String, Object> custIdMap(Long customerId) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("custId", customerId);
		return param;
	}
}
