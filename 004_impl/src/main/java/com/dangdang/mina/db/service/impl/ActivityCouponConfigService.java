/*
 * Gives callers the activity coupon configuration by forwarding each query straight to the DAO,
 * with no logic of its own. Spring autowires the DAO field, and the setter lets the same field be
 * set by hand.
 */
package com.dangdang.mina.db.service.impl;

import com.dangdang.mina.db.dao.ITbActivityCouponConfigDao;
import com.dangdang.mina.db.entity.TbActivityCouponConfig;
import com.dangdang.mina.db.service.ITbActivityCouponConfigService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ActivityCouponConfigService implements ITbActivityCouponConfigService {

	@Autowired
	private ITbActivityCouponConfigDao activityCouponConfigDao;
	@Override
	public List<TbActivityCouponConfig> selectCouponList() {
		return activityCouponConfigDao.selectCouponList();
	}
	@Override
	public TbActivityCouponConfig selectByApplyIdAndType(Map<String, Object> map) {
		// The map goes through unchanged, so its keys must be the ones the DAO query reads.
		return activityCouponConfigDao.selectByApplyIdAndType(map);
	}
	/**
	 * Replaces the autowired DAO, for example in a test.
	 */
	public void setActivityCouponConfigDao(
			ITbActivityCouponConfigDao activityCouponConfigDao) {
		this.activityCouponConfigDao = activityCouponConfigDao;
	}

}
