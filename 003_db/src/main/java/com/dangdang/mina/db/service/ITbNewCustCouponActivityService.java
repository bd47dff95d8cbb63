/*
 * Fetches new-customer coupon activities, either one with no argument or one looked up by its Long
 * activity id.
 */
package com.dangdang.mina.db.service;

import com.dangdang.mina.db.entity.TbNewCustCouponActivity;

public interface ITbNewCustCouponActivityService {


    /**
     * 获取新客优惠券活动
     *
     * @return
     */
    TbNewCustCouponActivity selectEffectiveOne();

    /**
     * 根据新客活动ID获取活动信息
     *
     * @param activityId
     * @return
     */
    TbNewCustCouponActivity selectOneByActivityId(Long activityId);
}
