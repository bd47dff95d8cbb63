/*
 * Exposes a single no-argument read that returns the list of clock coupon rows.
 */
package com.dangdang.mina.db.service;

import com.dangdang.mina.db.entity.TbClockCoupon;

import java.util.List;

public interface IClockCouponService {


    /**
     * 获取当当闹钟有效优惠券列表
     * @return
     */
    List<TbClockCoupon> getClockCouponList();
}
