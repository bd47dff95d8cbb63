/*
 * Lists the coupons that can be bought with clock money and exchanges one for a customer.
 * exchangeCoupon runs its checks in a fixed order: exchange end time, coupon exists, enough valid
 * money, the customer's daily limit, then the coupon's daily limit. It then binds the coupon
 * through the proxy, and only after a successful bind writes an exchange log and a negative
 * change_type 4 money log.
 */
package com.dangdang.mina.biz.impl;

import com.dangdang.mina.biz.IClockCouponBusiness;
import com.dangdang.mina.common.DateTimeUtils;
import com.dangdang.mina.common.RedisCacheKey;
import com.dangdang.mina.controller.response.base.ResponseContent;
import com.dangdang.mina.controller.response.clock.ClockCouponListInfo;
import com.dangdang.mina.db.dao.IClockExchangeLogDao;
import com.dangdang.mina.db.entity.TbClockCoupon;
import com.dangdang.mina.db.entity.TbClockExchangeLog;
import com.dangdang.mina.db.entity.query.TbClockExchangeLogQuery;
import com.dangdang.mina.db.service.IClockCouponService;
import com.dangdang.mina.db.service.IClockService;
import com.dangdang.mina.outer.service.ICouponInfoProxyService;
import com.dangdang.mina.outer.service.entity.CouponBind;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Coupons bought with clock money. couponId is the coupon's applyId.
 */
@Service
public class ClockCouponBusiness implements IClockCouponBusiness {

	@Autowired
	private IClockCouponService clockCouponService;
	@Autowired
	private IClockService clockService;
	@Autowired
	private IClockExchangeLogDao clockExchangeLogDao;
	@Autowired
	private ICouponInfoProxyService couponInfoProxyService;

	@Override
	public ResponseContent getCouponList(Long customerId) {
		ClockCouponListInfo info = new ClockCouponListInfo();
		info.setValidMoney(clockService.getValidTotalClockMoney(customerId));
		info.setCoupons(clockCouponService.getClockCouponList());
		return ClockBusiness.success(info);
	}

	@Override
	public ResponseContent exchangeCoupon(Long customerId, Long couponId) {
		// same pattern for now and the setting, so text order is time order
		String now = DateTimeUtils.timeMillisToDate(String.valueOf(System.currentTimeMillis()), ClockBusiness.TIME_PATTERN);
		// Exchanges are refused only after the end setting; a now equal to it still passes.
		if (now.compareTo(clockService.getClockValue(RedisCacheKey.ACTIVITY_EXCHANGE_END_TIME)) > 0) {
			return new ResponseContent("ExchangeEnded", "兑换已结束", null);
		}
		TbClockCoupon coupon = null;
		// Linear scan of the coupon list; if two coupons share an applyId, the last one wins.
		for (TbClockCoupon each : clockCouponService.getClockCouponList()) {
			if (each.getApplyId().equals(couponId)) {
				coupon = each;
			}
		}
		if (coupon == null) {
			return new ResponseContent("CouponNotExists", "优惠券不存在", null);
		}
		// BigDecimal compareTo ignores scale, so 10 and 10.00 are equal, and holding exactly the
		// price is enough.
		if (clockService.getValidTotalClockMoney(customerId).compareTo(coupon.getExchangeMoney()) < 0) {
			return new ResponseContent("MoneyNotEnough", "库龄钱不足", null);
		}
		// One query object serves both counts. First it counts today's exchanges by this customer;
		// then custId is cleared and the coupon id set, to count today's exchanges of this coupon
		// by everyone.
		TbClockExchangeLogQuery query = new TbClockExchangeLogQuery();
		query.setIsToday(true);
		query.setCustId(customerId);
		// The per-person limit setting is parsed on each call, and a count equal to it already
		// refuses.
		if (clockExchangeLogDao.selectClockExchangeLogCountByQuery(query) >= Integer.parseInt(clockService.getClockValue(RedisCacheKey.EXCHANGE_UPPER_LIMIT_A_PERSON_EVERYDAY))) {
			return new ResponseContent("PersonDayLimit", "今日兑换次数已用完", null);
		}
		query.setCustId(null);
		query.setCouponApplyId(couponId);
		// A null maxDayQuantity means no daily cap for this coupon.
		if (coupon.getMaxDayQuantity() != null && clockExchangeLogDao.selectClockExchangeLogCountByQuery(query) >= coupon.getMaxDayQuantity()) {
			return new ResponseContent("CouponDayLimit", "该券今日已兑完", null);
		}
		// The applyId is narrowed to int for the proxy, with 1 passed as the issue source.
		CouponBind bind = couponInfoProxyService.bindCoupon(customerId, couponId.intValue(), 1);
		// A failed bind returns before any log is written, so no clock money is deducted.
		if (bind == null || bind.getData() == null) {
			return new ResponseContent("BindFailed", "优惠券发放失败", null);
		}
		TbClockExchangeLog exchangeLog = new TbClockExchangeLog();
		exchangeLog.setCustId(customerId);
		exchangeLog.setCouponApplyId(couponId);
		exchangeLog.setExchangeMoney(coupon.getExchangeMoney());
		clockExchangeLogDao.insertNewClockExchangeLog(exchangeLog);
		// change_type 4: exchange, negative money
		clockService.insert(ClockBusiness.changeLog(customerId, null, 4, coupon.getExchangeMoney().negate()));
		return ClockBusiness.success(bind.getData());
	}
}
