/*
 * Handles /bookLetter requests. The two create endpoints look up the order through the order proxy
 * service and hand it, with the text and order number, to the book-letter business service. The
 * read endpoint goes to the business service alone.
 */
package com.dangdang.mina.controller;

import com.dangdang.mina.biz.IBookLetterBusiness;
import com.dangdang.mina.controller.response.base.ResponseContent;
import com.dangdang.mina.controller.response.bookletter.ResponseBookLetter;
import com.dangdang.mina.outer.service.IOrderInfoProxyService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * The order a letter is created for comes from the order API, for the customer and order given.
 */
@RestController
@RequestMapping("/bookLetter")
public class BookLetterController {

    @Autowired
    private IBookLetterBusiness bookLetterBusiness;
    @Autowired
    private IOrderInfoProxyService orderInfoProxyService;

    /**
     * getOrderInfo is evaluated as an argument, so the order lookup runs first on every call. If
     * it throws, createBookLetter is never reached.
     */
    @RequestMapping("/createBookLetter")
    public ResponseContent createBookLetter(Long customerId, Long orderId, String platform, String terminal,
            String content, String orderNo) {
        return bookLetterBusiness.createBookLetter(customerId, orderId, platform, terminal,
                orderInfoProxyService.getOrderInfo(customerId, orderId), content, orderNo);
    }

    /**
     * Uses the same argument order and the same order lookup as createBookLetter; only the
     * business method differs, so a change to the lookup belongs in both.
     */
    @RequestMapping("/createBookLetterWithRedisCheck")
    public ResponseContent createBookLetterWithRedisCheck(Long customerId, Long orderId, String platform,
            String terminal, String content, String orderNo) {
        return bookLetterBusiness.createBookLetterWithRedisCheck(customerId, orderId, platform, terminal,
                orderInfoProxyService.getOrderInfo(customerId, orderId), content, orderNo);
    }

    @RequestMapping("/getBookLetter")
    public ResponseBookLetter getBookLetter(Long customerId, Long orderId, String platform, String terminal,
            String orderNo) {
        return bookLetterBusiness.getBookLetter(customerId, orderId, platform, terminal, orderNo);
    }
}
