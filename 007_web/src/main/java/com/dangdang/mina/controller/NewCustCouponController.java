/*
 * Backs a new-customer coupon flow under /newCustCoupon, each step forwarded to one business
 * service. The steps are reading the index pop-up and the rule, sending an SMS verification code
 * to a telephone, and checking a submitted code.
 */
package com.dangdang.mina.controller;

import com.dangdang.mina.biz.INewCustCouponBusiness;
import com.dangdang.mina.controller.response.base.ResponseContent;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/newCustCoupon")
public class NewCustCouponController {

    @Autowired
    private INewCustCouponBusiness newCustCouponBusiness;

    @RequestMapping("/getPopIndex")
    public ResponseContent getPopIndex(Long customerId) {
        return newCustCouponBusiness.getPopIndex(customerId);
    }

    @RequestMapping("/getRule")
    public ResponseContent getRule(Long customerId) {
        return newCustCouponBusiness.getRule(customerId);
    }

    /**
     * customerId is required. telephone is optional, so any format or presence check on it happens
     * in the service.
     */
    @RequestMapping("/getSmsVcode")
    public ResponseContent getSmsVcode(@RequestParam Long customerId, String telephone) {
        return newCustCouponBusiness.getSmsVcode(customerId, telephone);
    }

    /**
     * vcode is bound as a String, so a code such as 0123 keeps its leading zero.
     */
    @RequestMapping("/verificateTel")
    public ResponseContent verificateTel(@RequestParam Long customerId, String telephone, String vcode) {
        return newCustCouponBusiness.verificateTel(customerId, telephone, vcode);
    }
}
