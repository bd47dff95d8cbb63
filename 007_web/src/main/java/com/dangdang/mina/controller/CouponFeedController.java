/*
 * Serves one page of the coupon feed from the coupon-feed business service. The response is the
 * service's ResponseCouponFeed rather than the shared ResponseContent wrapper.
 */
package com.dangdang.mina.controller;

import com.dangdang.mina.biz.ICouponFeedBusiness;
import com.dangdang.mina.controller.response.home.ResponseCouponFeed;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/couponFeed")
public class CouponFeedController {

    @Autowired
    private ICouponFeedBusiness couponFeedBusiness;

    /**
     * All four parameters are optional, so pageNo may reach the service as null.
     */
    @RequestMapping("/feed")
    public ResponseCouponFeed feed(Integer pageNo, String platform, String terminal, Long customerId) {
        return couponFeedBusiness.feed(pageNo, platform, terminal, customerId);
    }
}
