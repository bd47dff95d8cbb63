/*
 * Declares a UserRank list lookup by a primitive long custId, so null cannot be passed.
 */
package com.dangdang.mina.db.dao;

import com.dangdang.mina.db.entity.UserRank;

import java.util.List;

public interface IQueryUserRankingDao {
	public List<UserRank> getUserRank(long custId);
}
