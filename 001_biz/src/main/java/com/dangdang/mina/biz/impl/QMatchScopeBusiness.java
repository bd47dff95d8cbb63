/*
 * Two read paths for the quiz statistics. selectAllScope serves the scope list from Redis and
 * reloads it from the database for CACHE_HOURS on a miss. getUserRankScope combines the customer's
 * first ranking row, the per-scope averages and the WeChat profile into one record. It builds the
 * chart over that same scope list, so every scope appears even when it was never played.
 */
package com.dangdang.mina.biz.impl;

import com.dangdang.mina.biz.IQMatchScopeBusiness;
import com.dangdang.mina.common.RedisCacheKey;
import com.dangdang.mina.controller.response.qmatch.UserRankInfo;
import com.dangdang.mina.db.entity.CustScope;
import com.dangdang.mina.db.entity.TbQmatchQuestionScope;
import com.dangdang.mina.db.entity.UserRank;
import com.dangdang.mina.db.service.IGetCustScopService;
import com.dangdang.mina.db.service.IQmatchQuestionScopeService;
import com.dangdang.mina.db.service.IQueryUserRankingService;
import com.dangdang.mina.outer.service.IWeixinUserInfoProxyService;
import com.dangdang.mina.outer.service.entity.WeixinUserInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

/**
 * 夺书戏院 question scopes and a player's record: average race score, win rate, level, star, the
 * average round score in each scope (chart: scope name -> average, 0 where none was played) and the
 * WeChat nickname and avatar.
 */
@Service
public class QMatchScopeBusiness implements IQMatchScopeBusiness {

	private static final long CACHE_HOURS = 1;

	@Autowired
	private IQmatchQuestionScopeService qmatchQuestionScopeService;
	@Autowired
	private IQueryUserRankingService queryUserRankingService;
	@Autowired
	private IGetCustScopService getCustScopService;
	@Autowired
	private IWeixinUserInfoProxyService weixinUserInfoProxyService;
	@Autowired
	private RedisTemplate<String, Object> redisTemplate;

	/** Cached under QMATCH_QUESTION_SCOPE. */
	@Override
	@SuppressWarnings("unchecked")
	public List<TbQmatchQuestionScope> selectAllScope() {
		List<TbQmatchQuestionScope> scopes = (List<TbQmatchQuestionScope>) redisTemplate.opsForValue().get(RedisCacheKey.QMATCH_QUESTION_SCOPE);
		if (scopes == null) {
			scopes = qmatchQuestionScopeService.selectAllScope();
			redisTemplate.opsForValue().set(RedisCacheKey.QMATCH_QUESTION_SCOPE, scopes, CACHE_HOURS, TimeUnit.HOURS);
		}
		return scopes;
	}

	@Override
	public UserRankInfo getUserRankScope(long customerId) {
		List<UserRank> ranks = queryUserRankingService.getUserRank(customerId);
		// A customer without a ranking row is given a blank UserRank instead of the list's first
		// entry.
		UserRank rank = ranks.isEmpty() ? new UserRank() : ranks.get(0);
		UserRankInfo info = new UserRankInfo();
		info.setAverageScore(rank.getAverageScore());
		// Integer percent, rounded down: 3 wins in 7 races gives 300 / 7 = 42, so "42%". With no
		// races it gives "0%" without dividing.
		info.setWinRate((rank.getRaceNum() == 0 ? 0 : rank.getWinNum() * 100 / rank.getRaceNum()) + "%");
		info.setLevel(rank.getLevel());
		info.setStar(rank.getStar());
		// Averages are keyed by scope id so that the chart loop below can look each scope up
		// directly.
		Map<Integer, Integer> averages = new HashMap<Integer, Integer>();
		for (CustScope scope : getCustScopService.getCustScope(customerId)) {
			averages.put(scope.getScopeId(), scope.getScopeAvScore());
		}
		// LinkedHashMap keeps the order of selectAllScope. A scope the customer never played maps
		// to 0: with scopes 1 and 2 and only scope 2 played, the first scope's entry is 0.
		Map<String, Integer> chart = new LinkedHashMap<String, Integer>();
		for (TbQmatchQuestionScope scope : selectAllScope()) {
			chart.put(scope.getScopeName(), averages.getOrDefault(scope.getId(), 0));
		}
		info.setChart(chart);
		WeixinUserInfo weixinUser = weixinUserInfoProxyService.getWxUserInfo(customerId);
		// Nickname and avatar stay unset when the WeChat proxy returns nothing.
		if (weixinUser != null) {
			info.setNickName(weixinUser.getNickName());
			info.setHeadImageUrl(weixinUser.getHeadImageUrl());
		}
		return info;
	}
}
