/*
 * Exposes /banner/getBanner, which reads no request parameters and returns the banner business
 * service's ResponseContent as is.
 */
package com.dangdang.mina.controller;

import com.dangdang.mina.biz.IBannerConfigBusiness;
import com.dangdang.mina.controller.response.base.ResponseContent;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/banner")
public class BannerController {

    /**
     * Injected by Spring; the controller keeps no state of its own.
     */
    @Autowired
    private IBannerConfigBusiness bannerConfigBusiness;

    @RequestMapping("/getBanner")
    public ResponseContent getBanner() {
        return bannerConfigBusiness.getBanner();
    }
}
