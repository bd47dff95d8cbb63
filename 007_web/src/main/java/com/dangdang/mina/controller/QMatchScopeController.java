/*
 * Shares the /qmatch prefix with the other match controllers and adds two reads: the question
 * scope list, returned as database entities, and one customer's rank info.
 */
package com.dangdang.mina.controller;

import com.dangdang.mina.biz.IQMatchScopeBusiness;
import com.dangdang.mina.controller.response.qmatch.UserRankInfo;
import com.dangdang.mina.db.entity.TbQmatchQuestionScope;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/qmatch")
public class QMatchScopeController {

    @Autowired
    private IQMatchScopeBusiness qMatchScopeBusiness;

    @RequestMapping("/selectAllScope")
    public List<TbQmatchQuestionScope> selectAllScope() {
        return qMatchScopeBusiness.selectAllScope();
    }

    /**
     * customerId is a primitive long, so a request without it cannot be bound and fails before the
     * service is called.
     */
    @RequestMapping("/getUserRankScope")
    public UserRankInfo getUserRankScope(long customerId) {
        return qMatchScopeBusiness.getUserRankScope(customerId);
    }
}
