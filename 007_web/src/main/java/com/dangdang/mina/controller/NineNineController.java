/*
 * Returns a page of product infos from the nine-nine business service, under
 * /nineNine/getProductInfos.
 */
package com.dangdang.mina.controller;

import com.dangdang.mina.biz.INineNineBusiness;
import com.dangdang.mina.controller.response.base.ResponseContent;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/nineNine")
public class NineNineController {

    @Autowired
    private INineNineBusiness nineNineBusiness;

    /**
     * All parameters are optional, so pageNo and pageSize arrive as null when omitted. Non-numeric
     * text for them fails conversion before the service runs.
     */
    @RequestMapping("/getProductInfos")
    public ResponseContent getProductInfos(String platform, Integer pageNo, Integer pageSize, Long customerId) {
        return nineNineBusiness.getProductInfos(platform, pageNo, pageSize, customerId);
    }
}
