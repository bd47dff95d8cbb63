/*
 * Exposes /redEnvelop/selectPromotionInfo, which reads no request parameters. It returns the red
 * envelope business service's PromotionInfo, serialized directly as the body.
 */
package com.dangdang.mina.controller;

import com.dangdang.mina.biz.IRedActivityEnvelopBusiness;
import com.dangdang.mina.controller.response.redenvelop.PromotionInfo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/redEnvelop")
public class RedEnvelopController {

    @Autowired
    private IRedActivityEnvelopBusiness redActivityEnvelopBusiness;

    @RequestMapping("/selectPromotionInfo")
    public PromotionInfo selectPromotionInfo() {
        return redActivityEnvelopBusiness.selectPromotionInfo();
    }
}
