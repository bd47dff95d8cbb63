/*
 * Reads a customer's scope records by customer id through the DAO.
 */
package com.dangdang.mina.db.service.impl;

import com.dangdang.mina.db.dao.IGetCustScopeDao;
import com.dangdang.mina.db.entity.CustScope;
import com.dangdang.mina.db.service.IGetCustScopService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GetCustScopService implements IGetCustScopService {
	/**
	 * dao
	 */
	@Autowired
	IGetCustScopeDao iGetCustScopDao;

	/**
	 * Takes a primitive long, so a null Long unboxed by the caller throws before this method runs.
	 */
	public List<CustScope> getCustScope(long custid) {
		return iGetCustScopDao.getCustScope(custid);
	}
}
