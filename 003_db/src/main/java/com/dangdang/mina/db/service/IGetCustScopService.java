/*
 * Returns a customer's profile as a CustScope list; the id is a primitive long, so it cannot be
 * null.
 */
package com.dangdang.mina.db.service;

import com.dangdang.mina.db.entity.CustScope;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public interface IGetCustScopService {

    /**
     * desc:查询用户的用户画像
     *
     * @return java.util.List<com.dangdang.mina.db.entity.CustScope>
     * @Param [custId]
     **/
    List<CustScope> getCustScope(long custId);
}
