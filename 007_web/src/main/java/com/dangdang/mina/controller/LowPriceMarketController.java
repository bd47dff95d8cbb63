/*
 * Pages through the low-price market list via its business service, under /lowPriceMarket/list.
 */
package com.dangdang.mina.controller;

import com.dangdang.mina.biz.ILowPriceMarketBusiness;
import com.dangdang.mina.controller.response.base.ResponseContent;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/lowPriceMarket")
public class LowPriceMarketController {

    @Autowired
    private ILowPriceMarketBusiness lowPriceMarketBusiness;

    /**
     * pageNum and pageSize are optional and reach the service as null when absent; customerId is
     * optional too.
     */
    @RequestMapping("/list")
    public ResponseContent list(String platform, Integer pageNum, Integer pageSize, Long customerId) {
        return lowPriceMarketBusiness.list(platform, pageNum, pageSize, customerId);
    }
}
