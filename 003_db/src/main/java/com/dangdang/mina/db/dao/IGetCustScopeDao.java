/*
 * Declares a CustScope list lookup by a primitive long customer id, which cannot be null.
 */
package com.dangdang.mina.db.dao;

import com.dangdang.mina.db.entity.CustScope;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public interface IGetCustScopeDao {
    List<CustScope> getCustScope(long custId);
}
