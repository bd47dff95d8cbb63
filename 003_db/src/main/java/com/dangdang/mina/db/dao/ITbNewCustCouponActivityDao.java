/*
 * Declares two single-record TbNewCustCouponActivity reads: one with no key, one by Long
 * activityId.
 */
package com.dangdang.mina.db.dao;

import com.dangdang.mina.db.entity.TbNewCustCouponActivity;

public interface ITbNewCustCouponActivityDao {

    TbNewCustCouponActivity selectEffectiveOne();

    TbNewCustCouponActivity selectOneByActivityId(Long activityId);

}
