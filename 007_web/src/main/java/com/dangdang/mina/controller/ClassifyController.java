/*
 * Exposes two classification reads under /classify that forward to the classify business service:
 * one with no input, one keyed by type and platform.
 */
package com.dangdang.mina.controller;

import com.dangdang.mina.biz.IClassifyInfoBusiness;
import com.dangdang.mina.controller.response.base.ResponseContent;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/classify")
public class ClassifyController {

    @Autowired
    private IClassifyInfoBusiness classifyInfoBusiness;

    @RequestMapping("/getClassifyInfo")
    public ResponseContent getClassifyInfo() {
        return classifyInfoBusiness.getClassifyInfo();
    }

    /**
     * type and platform are optional here; when absent they arrive at the service as null.
     */
    @RequestMapping("/getClassifyPageInfo")
    public ResponseContent getClassifyPageInfo(String type, String platform) {
        return classifyInfoBusiness.getClassifyPageInfo(type, platform);
    }
}
