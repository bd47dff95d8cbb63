/*
 * Starts a match for a customer and finds an opponent for a match, through the match-start
 * business service. Paths under the shared /qmatch prefix must stay unique across the controllers
 * using it, or Spring fails at startup with an ambiguous mapping.
 */
package com.dangdang.mina.controller;

import com.dangdang.mina.biz.IQMatchStartBusiness;
import com.dangdang.mina.controller.response.qmatch.ResponseQMatchOpponent;
import com.dangdang.mina.controller.response.qmatch.ResponseQMatchStart;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/qmatch")
public class QMatchStartController {

    @Autowired
    private IQMatchStartBusiness qMatchStartBusiness;

    @RequestMapping("/matchStart")
    public ResponseQMatchStart matchStart(Long customerId) {
        return qMatchStartBusiness.matchStart(customerId);
    }

    /**
     * customerId and matchId are optional, so either may reach matchOpponent as null.
     */
    @RequestMapping("/matchOpponent")
    public ResponseQMatchOpponent matchOpponent(Long customerId, Long matchId) {
        return qMatchStartBusiness.matchOpponent(customerId, matchId);
    }
}
