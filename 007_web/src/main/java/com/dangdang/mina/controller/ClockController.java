/*
 * Routes the clock feature's seven /clock endpoints to the clock business service, one call each,
 * returning its ResponseContent. getClockInlet and statClockMoney take an optional customer id.
 * The record and action endpoints mark customerId as @RequestParam, so Spring rejects those
 * requests with a 400 before the service runs if it is missing.
 */
package com.dangdang.mina.controller;

import com.dangdang.mina.biz.IClockBusiness;
import com.dangdang.mina.controller.response.base.ResponseContent;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/clock")
public class ClockController {

    @Autowired
    private IClockBusiness clockBusiness;

    @RequestMapping("/getClockRule")
    public ResponseContent getClockRule() {
        return clockBusiness.getClockRule();
    }

    @RequestMapping("/getClockInlet")
    public ResponseContent getClockInlet(Long customerId) {
        return clockBusiness.getClockInlet(customerId);
    }

    @RequestMapping("/statClockMoney")
    public ResponseContent statClockMoney(Long customerId) {
        return clockBusiness.statClockMoney(customerId);
    }

    @RequestMapping("/getTodayClockMoneyRecord")
    public ResponseContent getTodayClockMoneyRecord(@RequestParam Long customerId) {
        return clockBusiness.getTodayClockMoneyRecord(customerId);
    }

    /**
     * pageNo and pageSize are optional and reach the service as null when omitted; any defaulting
     * or range check is left to it.
     */
    @RequestMapping("/getClockMoneyRecord")
    public ResponseContent getClockMoneyRecord(@RequestParam Long customerId, Integer pageNo, Integer pageSize) {
        return clockBusiness.getClockMoneyRecord(customerId, pageNo, pageSize);
    }

    @RequestMapping("/selfClockAction")
    public ResponseContent selfClockAction(@RequestParam Long customerId) {
        return clockBusiness.selfClockAction(customerId);
    }

    /**
     * platform, terminal and channel are optional and passed on as given.
     */
    @RequestMapping("/helpClockAction")
    public ResponseContent helpClockAction(@RequestParam Long customerId, String platform, String terminal, String channel) {
        return clockBusiness.helpClockAction(customerId, platform, terminal, channel);
    }
}
