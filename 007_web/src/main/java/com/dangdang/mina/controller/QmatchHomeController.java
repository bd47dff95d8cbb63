/*
 * Returns the match home page infos for a platform from its business service, at
 * /qmatch/getHomePageInfos.
 */
package com.dangdang.mina.controller;

import com.dangdang.mina.biz.IQmatchHomeBusiness;
import com.dangdang.mina.controller.response.base.ResponseContent;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/qmatch")
public class QmatchHomeController {

    @Autowired
    private IQmatchHomeBusiness qmatchHomeBusiness;

    /**
     * platform is optional and is passed as null when absent.
     */
    @RequestMapping("/getHomePageInfos")
    public ResponseContent getHomePageInfos(String platform) {
        return qmatchHomeBusiness.getHomePageInfos(platform);
    }
}
