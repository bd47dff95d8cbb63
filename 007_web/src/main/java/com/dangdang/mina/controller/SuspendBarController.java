/*
 * Returns the suspended navigation bars for a platform from the suspend-bar business service.
 */
package com.dangdang.mina.controller;

import com.dangdang.mina.biz.ISuspendBarBusiness;
import com.dangdang.mina.controller.response.suspendnavigatebar.ResponseNaviBar;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/suspendBar")
public class SuspendBarController {

    @Autowired
    private ISuspendBarBusiness suspendBarBusiness;

    /**
     * The parameter name plateform is the request key callers must use; a request sending platform
     * instead leaves it null.
     */
    @RequestMapping("/getBarsInfo")
    public ResponseNaviBar getBarsInfo(String plateform) {
        return suspendBarBusiness.getBarsInfo(plateform);
    }
}
