/*
 * Covers an order-share coupon activity through the order-share coupon business service: one
 * endpoint queries the activity rule for a customer, and one awards a coupon for an order. Both
 * return their own response types instead of ResponseContent.
 */
package com.dangdang.mina.controller;

import com.dangdang.mina.biz.IOrderShareCouponInfoBusiness;
import com.dangdang.mina.controller.response.order.redpackage.ResponseAwardCoupon;
import com.dangdang.mina.controller.response.order.redpackage.ResponseCouponRule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/orderShareCoupon")
public class OrderShareCouponController {

    @Autowired
    private IOrderShareCouponInfoBusiness orderShareCouponInfoBusiness;

    @RequestMapping("/queryActivity")
    public ResponseCouponRule queryActivity(Long customerId) {
        return orderShareCouponInfoBusiness.queryActivity(customerId);
    }

    /**
     * No parameter is required, so platform, customerId, orderId and channel may each reach
     * awardCoupon as null.
     */
    @RequestMapping("/awardCoupon")
    public ResponseAwardCoupon awardCoupon(String platform, Long customerId, Long orderId, String channel) {
        return orderShareCouponInfoBusiness.awardCoupon(platform, customerId, orderId, channel);
    }
}
