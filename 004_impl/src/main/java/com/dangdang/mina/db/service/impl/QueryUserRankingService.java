/*
 * Fetches ranking entries for one customer by forwarding the id to IQueryUserRankingDao and
 * returning its list unchanged.
 */
package com.dangdang.mina.db.service.impl;

import com.dangdang.mina.db.dao.IQueryUserRankingDao;
import com.dangdang.mina.db.entity.UserRank;
import com.dangdang.mina.db.service.IQueryUserRankingService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 查询用户排名信息
 */
@Service
public class QueryUserRankingService implements IQueryUserRankingService{

	@Autowired
	private IQueryUserRankingDao queryUserRankingDao;
	
	/**
	 * Takes a primitive long, so a caller holding a null Long fails with NullPointerException
	 * while unboxing, before the DAO is reached.
	 */
	@Override
	public List<UserRank> getUserRank(long custid) {
		return queryUserRankingDao.getUserRank(custid);		
	}

	public void setQueryUserRankingDao(IQueryUserRankingDao queryUserRankingDao) {
		this.queryUserRankingDao = queryUserRankingDao;
	}

}
