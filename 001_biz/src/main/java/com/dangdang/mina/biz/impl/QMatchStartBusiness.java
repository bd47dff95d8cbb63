/*
 * Pairs customers into two-player quiz races. matchStart makes sure the customer has an info row,
 * then either joins the last race as its challenger or inserts a new waiting race with random
 * question ids. matchOpponent is called afterwards with the race id. If nobody joined, it fills
 * the challenger seat with a random robot and records all of that robot's rounds at once. The
 * Redis robot mark written there is how matchOpponent tells a robot from a person, and so chooses
 * between robot settings and the player's info row plus WeChat profile.
 */
package com.dangdang.mina.biz.impl;

import com.dangdang.mina.biz.IQMatchStartBusiness;
import com.dangdang.mina.common.RedisCacheKey;
import com.dangdang.mina.controller.response.qmatch.ResponseQMatchOpponent;
import com.dangdang.mina.controller.response.qmatch.ResponseQMatchStart;
import com.dangdang.mina.db.entity.TbQmatchRace;
import com.dangdang.mina.db.entity.TbQmatchRaceDetail;
import com.dangdang.mina.db.entity.TbQmatchRobots;
import com.dangdang.mina.db.entity.TbQmatchUserInfo;
import com.dangdang.mina.db.service.IQmatchQuestionsService;
import com.dangdang.mina.db.service.IQmatchRaceDetailService;
import com.dangdang.mina.db.service.IQmatchRaceService;
import com.dangdang.mina.db.service.IQmatchRobotsService;
import com.dangdang.mina.db.service.IQmatchUserInfoService;
import com.dangdang.mina.outer.service.IWeixinUserInfoProxyService;
import com.dangdang.mina.outer.service.cache.ICache;
import com.dangdang.mina.outer.service.entity.WeixinUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

/**
 * 夺书戏院 matching: a customer joins the latest race waiting for a challenger or opens one with
 * its question list (ids of tb_qmatch_questions, comma-separated); a race still without challenger
 * when its initiator asks for the opponent gets a random robot, whose rounds are all recorded then.
 * A robot's race is marked in Redis (QMATCH_ROBOTS_RACE-<raceId>-mv3 = robot id).
 */
@Service
public class QMatchStartBusiness implements IQMatchStartBusiness {

	/** Questions in a race (the rule of tb_qmatch_info: 每局5题). */
	private static final int QUESTION_NUM = 5;
	/**
	 * State sent back when the customer opened a new race and waits for an opponent.
	 */
	private static final String STATE_WAITING = "waiting";
	/**
	 * State sent back when the customer joined someone else's race.
	 */
	private static final String STATE_MATCHED = "matched";
	/**
	 * Hours that the robot mark and the cached robots live.
	 */
	private static final long CACHE_HOURS = 24;

	@Autowired
	private IQmatchUserInfoService qmatchUserInfoService;
	@Autowired
	private IQmatchRaceService qmatchRaceService;
	@Autowired
	private IQmatchQuestionsService qmatchQuestionsService;
	@Autowired
	private IQmatchRobotsService qmatchRobotsService;
	@Autowired
	private IQmatchRaceDetailService qmatchRaceDetailService;
	@Autowired
	private IWeixinUserInfoProxyService weixinUserInfoProxyService;
	@Autowired
	private ICache jedisPoolCache;
	@Autowired
	private RedisTemplate<String, Object> redisTemplate;

	@Override
	public ResponseQMatchStart matchStart(Long customerId) {
		// The info row is created at zero on first play, so later reads of level, star and race
		// counts find a row.
		if (qmatchUserInfoService.selectByCustId(customerId) == null) {
			TbQmatchUserInfo user = new TbQmatchUserInfo();
			user.setCustId(customerId);
			user.setLevel("0");
			user.setStar("0");
			user.setCoin(0);
			user.setAverageScore(0);
			user.setRaceNum(0);
			user.setWinNum(0);
			qmatchUserInfoService.insert(user);
		}
		ResponseQMatchStart response = new ResponseQMatchStart();
		TbQmatchRace race = qmatchRaceService.getLastOne();
		// The last race is joined only by someone other than its initiator; a customer calling
		// twice gets a second race of their own instead of being matched with themself.
		if (race != null && !customerId.equals(race.getInitiatorId())) {
			race.setChallengerId(customerId);
			race.setMatchTime(new Date());
			qmatchRaceService.updateById(race);
			response.setState(STATE_MATCHED);
		} else {
			race = new TbQmatchRace();
			race.setInitiatorId(customerId);
			race.setStartTime(new Date());
			race.setQuestionList(randomQuestions());
			qmatchRaceService.insertTask(race);
			response.setState(STATE_WAITING);
		}
		// The same field is used in both branches: the id of the joined race or of the newly
		// inserted one.
		response.setMatchId(race.getId());
		return response;
	}

	@Override
	public ResponseQMatchOpponent matchOpponent(Long customerId, Long matchId) {
		TbQmatchRace race = qmatchRaceService.getQmatchRaceById(matchId);
		String robotKey = jedisPoolCache.generateKey(matchId, RedisCacheKey.QMATCH_ROBOTS_RACE, null);
		// Only a race still without a challenger gets a robot, so calling again after the match
		// changes nothing.
		if (race.getChallengerId() == null) {
			TbQmatchRobots robot = qmatchRobotsService.randOneRobot();
			race.setChallengerId(robot.getId());
			race.setMatchTime(new Date());
			qmatchRaceService.updateById(race);
			// The mark holds the robot id for CACHE_HOURS, and the robot check below compares
			// against it, so a race counts as a robot race only while the mark exists.
			redisTemplate.opsForValue().set(robotKey, robot.getId(), CACHE_HOURS, TimeUnit.HOURS);
			recordRobotRounds(race);
		}
		ResponseQMatchOpponent response = new ResponseQMatchOpponent();
		// The initiator's opponent is the challenger, and the challenger's opponent is the
		// initiator.
		Long opponentId = customerId.equals(race.getInitiatorId()) ? race.getChallengerId() : race.getInitiatorId();
		response.setOpponentId(opponentId);
		response.setRobot(opponentId.equals(redisTemplate.opsForValue().get(robotKey)));
		if (response.isRobot()) {
			TbQmatchRobots robot = robot(opponentId);
			response.setNickName(robot.getNickname());
			response.setHeadImageUrl(robot.getHeadImg());
			response.setLevel(String.valueOf(robot.getLevel()));
			response.setStar(String.valueOf(robot.getStar()));
		} else {
			// A person opponent gets level and star from the info row that matchStart created;
			// nickname and avatar are set only if WeChat has them.
			TbQmatchUserInfo user = qmatchUserInfoService.selectByCustId(opponentId);
			response.setLevel(user.getLevel());
			response.setStar(user.getStar());
			WeixinUserInfo weixinUser = weixinUserInfoProxyService.getWxUserInfo(opponentId);
			if (weixinUser != null) {
				response.setNickName(weixinUser.getNickName());
				response.setHeadImageUrl(weixinUser.getHeadImageUrl());
			}
		}
		return response;
	}

	/** QUESTION_NUM distinct question ids at random (the ids run from 1 to the question count). */
	private String randomQuestions() {
		List<Integer> ids = new ArrayList<Integer>();
		for (int id = 1; id <= qmatchQuestionsService.getQuestionCount(); id++) {
			ids.add(id);
		}
		// After the shuffle, the first QUESTION_NUM ids are kept. With 8 questions shuffled to
		// 3,7,1,8,5,2,6,4 the list is "3,7,1,8,5"; with fewer than five questions it is simply
		// shorter.
		Collections.shuffle(ids);
		return ids.stream().limit(QUESTION_NUM).map(String::valueOf).collect(Collectors.joining(","));
	}

	/** The robot challenger's answers to every question of the race: right or wrong at random, in 0 to 9 s. */
	private void recordRobotRounds(TbQmatchRace race) {
		List<TbQmatchRaceDetail> rounds = new ArrayList<TbQmatchRaceDetail>();
		String[] questionIds = race.getQuestionList().split(",");
		// One round per question in list order, numbered from 1, the same numbering QMatchBusiness
		// uses for round n asking the n-th question.
		for (int i = 0; i < questionIds.length; i++) {
			TbQmatchRaceDetail round = new TbQmatchRaceDetail();
			round.setRaceId(race.getId());
			round.setRoundId(i + 1);
			round.setQuestionId(Integer.valueOf(questionIds[i]));
			round.setCustId(race.getChallengerId());
			// Every robot round starts at the match time, since all of the robot's rounds are
			// recorded at once.
			round.setStartTime(race.getMatchTime());
			round.setUsedTime(ThreadLocalRandom.current().nextInt(10));
			// Scored by the same rule as a person: right in 3 s gives max(100 - 30, 10) = 70,
			// right in 9 s gives 10, and wrong gives 0.
			round.setRoundScore(QMatchBusiness.roundScore(ThreadLocalRandom.current().nextBoolean(), round.getUsedTime()));
			rounds.add(round);
		}
		qmatchRaceDetailService.insertList(rounds);
	}

	/** The robot, cached under QMATCH_ROBOTS-<robotId>-mv3. */
	private TbQmatchRobots robot(Long robotId) {
		String key = jedisPoolCache.generateKey(robotId, RedisCacheKey.QMATCH_ROBOTS, null);
		TbQmatchRobots robot = (TbQmatchRobots) redisTemplate.opsForValue().get(key);
		// On a miss the robot is loaded from the database and cached for CACHE_HOURS.
		if (robot == null) {
			robot = qmatchRobotsService.getRobotsById(robotId);
			redisTemplate.opsForValue().set(key, robot, CACHE_HOURS, TimeUnit.HOURS);
		}
		return robot;
	}
}
