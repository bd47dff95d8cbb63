/*
 * Exposes the swell activity under /swell and forwards each endpoint to the swell business
 * service. The endpoints cover a config value lookup, an expiry check, the rule, a customer's own
 * swell and help swell actions, the coupon list and exchange, paginated sharing details and the
 * entry point. Most endpoints return the service's own response types, which Spring serializes
 * directly, while getValue serializes with GsonWrapper before returning. Parameters marked
 * @RequestParam without required=false make Spring answer 400 when they are missing.
 */
package com.dangdang.mina.controller;

import com.dangdang.mina.biz.ISwellBusiness;
import com.dangdang.mina.common.GsonWrapper;
import com.dangdang.mina.controller.response.swell.CouponResultInfo;
import com.dangdang.mina.controller.response.swell.ResponseExchangeCouponInfo;
import com.dangdang.mina.controller.response.swell.ResponseHelpSwellInfo;
import com.dangdang.mina.controller.response.swell.ResponseRuleInfo;
import com.dangdang.mina.controller.response.swell.ResponseSelfSwellInfo;
import com.dangdang.mina.controller.response.swell.ResponseShareInfo;
import com.dangdang.mina.controller.response.swell.SharingJinDetailsResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/swell")
public class SwellController {

    @Autowired
    private ISwellBusiness swellBusiness;

    /**
     * The value is a String, which Spring would write as plain text: it is written as JSON here.
     */
    @RequestMapping("/getValue")
    public String getValue(@RequestParam String key) {
        return GsonWrapper.toString(swellBusiness.getValue(key));
    }

    @RequestMapping("/isExpireActivity")
    public Boolean isExpireActivity() {
        return swellBusiness.isExpireActivity();
    }

    @RequestMapping("/getRule")
    public ResponseRuleInfo getRule() {
        return swellBusiness.getRule();
    }

    @RequestMapping("/selfSwell")
    public ResponseSelfSwellInfo selfSwell(@RequestParam Long customerId) {
        return swellBusiness.selfSwell(customerId);
    }

    @RequestMapping("/helpSwell")
    public ResponseHelpSwellInfo helpSwell(@RequestParam Long customerId, @RequestParam(required = false) String platform,
            @RequestParam(required = false) String terminal) {
        return swellBusiness.helpSwell(customerId, platform, terminal);
    }

    @RequestMapping("/getCouponList")
    public CouponResultInfo getCouponList(@RequestParam Long customerId) {
        return swellBusiness.getCouponList(customerId);
    }

    /**
     * couponId is a String here, unlike the Long taken by the clock coupon exchange, so any
     * numeric parsing of it is up to the service.
     */
    @RequestMapping("/exchangeCoupon")
    public ResponseExchangeCouponInfo exchangeCoupon(@RequestParam Long customerId, @RequestParam String couponId) {
        return swellBusiness.exchangeCoupon(customerId, couponId);
    }

    /**
     * pageSize and pageNer are primitive ints and required, so both must be present and numeric.
     * isToDay is optional and stays null when omitted, so null, true and false are three distinct
     * inputs to the service.
     */
    @RequestMapping("/sharingJinDetails")
    public SharingJinDetailsResult sharingJinDetails(@RequestParam Long customerId, @RequestParam int pageSize,
            @RequestParam int pageNer, @RequestParam(required = false) Boolean isToDay) {
        return swellBusiness.sharingJinDetails(customerId, pageSize, pageNer, isToDay);
    }

    @RequestMapping("/getWellInlet")
    public ResponseShareInfo getWellInlet() {
        return swellBusiness.getWellInlet();
    }
}
