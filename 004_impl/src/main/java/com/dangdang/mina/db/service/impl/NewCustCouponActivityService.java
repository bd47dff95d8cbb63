/*
 * Reads new-customer coupon activities through the DAO: either the one currently in effect, or a
 * specific one by activity id.
 */
package com.dangdang.mina.db.service.impl;

import com.dangdang.mina.db.dao.ITbNewCustCouponActivityDao;
import com.dangdang.mina.db.entity.TbNewCustCouponActivity;
import com.dangdang.mina.db.service.ITbNewCustCouponActivityService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class NewCustCouponActivityService implements ITbNewCustCouponActivityService {

	@Autowired
	private ITbNewCustCouponActivityDao tbNewCustCouponActivityDao;

	@Override
	public TbNewCustCouponActivity selectEffectiveOne() {
		// The DAO decides which activity is effective; this service adds nothing.
		return tbNewCustCouponActivityDao.selectEffectiveOne();
	}

	@Override
	public TbNewCustCouponActivity selectOneByActivityId(Long activityId) {
		// Fetches by id, whether or not the activity is currently in effect.
		return tbNewCustCouponActivityDao.selectOneByActivityId(activityId);
	}

	public void setTbNewCustCouponActivityDao(
			ITbNewCustCouponActivityDao tbNewCustCouponActivityDao) {
		this.tbNewCustCouponActivityDao = tbNewCustCouponActivityDao;
	}

	
}
