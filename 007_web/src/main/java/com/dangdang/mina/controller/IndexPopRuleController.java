/*
 * Answers /indexPopRule/getIndexPopRule with the pop-up rule result that the business service
 * computes for one customer.
 */
package com.dangdang.mina.controller;

import com.dangdang.mina.biz.IIndexPopRuleBusiness;
import com.dangdang.mina.controller.response.base.ResponseContent;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/indexPopRule")
public class IndexPopRuleController {

    @Autowired
    private IIndexPopRuleBusiness indexPopRuleBusiness;

    /**
     * customerId is required: without it Spring responds with a 400 and the service is never
     * called.
     */
    @RequestMapping("/getIndexPopRule")
    public ResponseContent getIndexPopRule(@RequestParam Long customerId) {
        return indexPopRuleBusiness.getIndexPopRule(customerId);
    }
}
