/*
 * Lists a customer's coupons and exchanges one by id through the clock-coupon business service,
 * under /clockCoupon.
 */
package com.dangdang.mina.controller;

import com.dangdang.mina.biz.IClockCouponBusiness;
import com.dangdang.mina.controller.response.base.ResponseContent;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/clockCoupon")
public class ClockCouponController {

    @Autowired
    private IClockCouponBusiness clockCouponBusiness;

    @RequestMapping("/getCouponList")
    public ResponseContent getCouponList(Long customerId) {
        return clockCouponBusiness.getCouponList(customerId);
    }

    /**
     * Neither id is required at this layer, so a request without customerId or couponId reaches
     * exchangeCoupon with null.
     */
    @RequestMapping("/exchangeCoupon")
    public ResponseContent exchangeCoupon(Long customerId, Long couponId) {
        return clockCouponBusiness.exchangeCoupon(customerId, couponId);
    }
}
