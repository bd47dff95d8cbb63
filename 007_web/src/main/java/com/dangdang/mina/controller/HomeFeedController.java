/*
 * Serves the home feed and its status from the home-feed business service, under /homeFeed.
 */
package com.dangdang.mina.controller;

import com.dangdang.mina.biz.IHomeFeedBusiness;
import com.dangdang.mina.controller.response.home.ResponseFeedStatus;
import com.dangdang.mina.controller.response.home.ResponseHomeFeed;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/homeFeed")
public class HomeFeedController {

    @Autowired
    private IHomeFeedBusiness homeFeedBusiness;

    /**
     * type, platform and row are optional, and a missing one reaches the service as null.
     * Non-numeric text for type or row fails conversion before the service is called.
     */
    @RequestMapping("/feed")
    public ResponseHomeFeed feed(Integer type, String platform, Integer row) {
        return homeFeedBusiness.feed(type, platform, row);
    }

    @RequestMapping("/feedStatus")
    public ResponseFeedStatus feedStatus() {
        return homeFeedBusiness.feedStatus();
    }
}
