/*
 * Records, lists and deletes a customer's product view footprints through the footprint business
 * service, and offers an endpoint that calls markReloadFromDb on it.
 */
package com.dangdang.mina.controller;

import com.dangdang.mina.biz.IViewFootprintBusiness;
import com.dangdang.mina.controller.response.base.ResponseContent;
import com.dangdang.mina.controller.response.footprint.ResponseViewFootprint;

import java.math.BigDecimal;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/footprint")
public class FootprintController {

    @Autowired
    private IViewFootprintBusiness viewFootprintBusiness;

    /**
     * customerId and productId are required, so Spring answers 400 without them. salePrice is
     * optional and is parsed from its text form into a BigDecimal, so a non-numeric value fails
     * binding.
     */
    @RequestMapping("/collect")
    public ResponseContent collect(@RequestParam Long customerId, @RequestParam Long productId, BigDecimal salePrice) {
        return viewFootprintBusiness.collect(customerId, productId, salePrice);
    }

    @RequestMapping("/list")
    public ResponseViewFootprint list(@RequestParam Long customerId, String terminalType) {
        return viewFootprintBusiness.list(customerId, terminalType);
    }

    /**
     * footprintIds is bound as a single Long and is optional, so a missing value reaches delete as
     * null.
     */
    @RequestMapping("/delete")
    public ResponseContent delete(Long footprintIds) {
        return viewFootprintBusiness.delete(footprintIds);
    }

    @RequestMapping("/markReloadFromDb")
    public ResponseContent markReloadFromDb() {
        return viewFootprintBusiness.markReloadFromDb();
    }
}
