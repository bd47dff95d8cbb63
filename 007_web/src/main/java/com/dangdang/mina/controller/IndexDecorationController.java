/*
 * Returns the index page decoration data built by the index-decoration business service at
 * /indexDecoration/getIndexData. The endpoint reads no request parameters and adds nothing to the
 * service's ResponseContent.
 */
package com.dangdang.mina.controller;

import com.dangdang.mina.biz.IIndexDecorationBusiness;
import com.dangdang.mina.controller.response.base.ResponseContent;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/indexDecoration")
public class IndexDecorationController {

    @Autowired
    private IIndexDecorationBusiness indexDecorationBusiness;

    @RequestMapping("/getIndexData")
    public ResponseContent getIndexData() {
        return indexDecorationBusiness.getIndexData();
    }
}
