package com.dangdang.mina.biz.impl;

import com.dangdang.mina.biz.IQMatchBusiness;
import com.dangdang.mina.biz.bean.qmatch.QmatchQuestionsBean;
import com.dangdang.mina.biz.bean.qmatch.QmatchRaceBean;
import com.dangdang.mina.common.RedisCacheKey;
import com.dangdang.mina.controller.response.qmatch.ResponseNewRound;
import com.dangdang.mina.controller.response.qmatch.ResponseRoundAnswer;
import com.dangdang.mina.db.entity.TbQmatchQuestions;
import com.dangdang.mina.db.entity.TbQmatchRace;
import com.dangdang.mina.db.entity.TbQmatchRaceDetail;
import com.dangdang.mina.db.entity.TbQmatchUserInfo;
import com.dangdang.mina.db.service.IQmatchQuestionsService;
import com.dangdang.mina.db.service.IQmatchRaceDetailService;
import com.dangdang.mina.db.service.IQmatchRaceService;
import com.dangdang.mina.db.service.IQmatchUserInfoService;
import com.dangdang.mina.outer.service.cache.ICache;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

/**
 * 夺书戏院 rounds: round n of a race asks the n-th question of its list; a round's row
 * (tb_qmatch_race_detail) is recorded when the round is given and scored when it is answered
 * (usedTime in seconds; a wrong answer scores 0). The race closes when both sides have answered
 * the last round: the scores go to the race and each player's race count, wins and average race
 * score to the player's info row (a robot has none).
 */
@Service
public class QMatchBusiness implements IQMatchBusiness {

	/** A right answer scores FULL_SCORE, SCORE_PER_SECOND less for each second it took, and at least SCORE_PER_SECOND. */
	private static final int FULL_SCORE = 100;
	private static final int SCORE_PER_SECOND = 10;
	private static final long CACHE_HOURS = 1;

	@Autowired
	private IQmatchRaceService qmatchRaceService;
	@Autowired
	private IQmatchRaceDetailService qmatchRaceDetailService;
	@Autowired
	private IQmatchQuestionsService qmatchQuestionsService;
	@Autowired
	private IQmatchUserInfoService qmatchUserInfoService;
	@Autowired
	private ICache jedisPoolCache;
	@Autowired
	private RedisTemplate<String, Object> redisTemplate;

	static int roundScore(boolean right, int usedTime) {
		return right ? Math.max(FULL_SCORE - SCORE_PER_SECOND * usedTime, SCORE_PER_SECOND) : 0;
	}

	@Override
	public ResponseNewRound newRound(Long customerId, Long matchId) {
		String[] questionIds = race(matchId).getQuestionList().split(",");
		Integer finished = qmatchRaceDetailService.getFinishedRoundId(query(matchId, customerId));
		ResponseNewRound response = new ResponseNewRound();
		response.setRoundId(finished == null ? 1 : finished + 1);
		response.setRoundNum(questionIds.length);
		if (response.getRoundId() <= questionIds.length) {
			QmatchQuestionsBean question = getQuestionById(Integer.valueOf(questionIds[response.getRoundId() - 1]));
			question.setAnswer(null);
			response.setQuestion(question);
			Map<String, Object> query = query(matchId, customerId);
			query.put("roundId", response.getRoundId());
			if (qmatchRaceDetailService.selectQmatchRaceDetailByMap(query) == null) {
				TbQmatchRaceDetail round = new TbQmatchRaceDetail();
				round.setRaceId(matchId);
				round.setRoundId(response.getRoundId());
				round.setQuestionId(question.getId());
				round.setCustId(customerId);
				round.setStartTime(new Date());
				qmatchRaceDetailService.insertOne(round);
			}
		}
		return response;
	}

	/**
	 * roundId is the round's number in the race: the customer's latest row of that round and
	 * question is answered. A round already answered keeps its first answer.
	 */
	@Override
	public ResponseRoundAnswer roundAnswer(Long customerId, Long roundId, Integer questionId, String answer, Integer optionIndex) {
		Map<String, Object> query = query(null, customerId);
		query.put("roundId", roundId);
		query.put("questionId", questionId);
		TbQmatchRaceDetail round = qmatchRaceDetailService.selectQmatchRaceDetailByMap(query);
		if (round == null) {
			return null;
		}
		boolean answered = round.getRoundScore() != null;
		if (!answered) {
			round.setUsedTime((int) ((System.currentTimeMillis() - round.getStartTime().getTime()) / 1000));
			round.setRoundScore(roundScore(getQuestionById(questionId).getAnswer().equals(answer), round.getUsedTime()));
			round.setSelection(optionIndex == null ? null : String.valueOf(optionIndex));
			round.setAnswer(answer);
			qmatchRaceDetailService.updateNotNull(round);
		}
		QmatchRaceBean race = race(round.getRaceId());
		Long opponentId = customerId.equals(race.getInitiatorId()) ? race.getChallengerId() : race.getInitiatorId();
		int rounds = race.getQuestionList().split(",").length;
		ResponseRoundAnswer response = new ResponseRoundAnswer();
		response.setRight(round.getRoundScore() > 0);
		response.setUsedTime(round.getUsedTime());
		response.setRoundScore(round.getRoundScore());
		response.setScore(score(race.getId(), customerId, round.getRoundId()));
		response.setOpponentScore(score(race.getId(), opponentId, round.getRoundId()));
		response.setRaceOver(round.getRoundId() == rounds
				&& Integer.valueOf(rounds).equals(qmatchRaceDetailService.getFinishedRoundId(query(race.getId(), opponentId))));
		if (response.isRaceOver() && !answered) {
			TbQmatchRace end = new TbQmatchRace();
			end.setId(race.getId());
			end.setEndTime(new Date());
			boolean initiator = customerId.equals(race.getInitiatorId());
			end.setInitiatorScore(initiator ? response.getScore() : response.getOpponentScore());
			end.setChallengerScore(initiator ? response.getOpponentScore() : response.getScore());
			qmatchRaceService.updateById(end);
			countRace(customerId, response.getScore(), response.getOpponentScore());
			countRace(opponentId, response.getOpponentScore(), response.getScore());
		}
		return response;
	}

	/** The question, cached under QMATCH_QUESTION-<questionId>-mv3. */
	@Override
	public QmatchQuestionsBean getQuestionById(Integer questionId) {
		String key = jedisPoolCache.generateKey(questionId, RedisCacheKey.QMATCH_QUESTION, null);
		QmatchQuestionsBean question = (QmatchQuestionsBean) redisTemplate.opsForValue().get(key);
		if (question == null) {
			TbQmatchQuestions row = qmatchQuestionsService.getQuestionById(questionId);
			if (row == null) {
				return null;
			}
			question = new QmatchQuestionsBean();
			BeanUtils.copyProperties(row, question);
			redisTemplate.opsForValue().set(key, question, CACHE_HOURS, TimeUnit.HOURS);
		}
		return question;
	}

	/** The race; once it has its challenger (its players and questions no longer change) it is cached under QMATCH_RACE-<raceId>-mv3. */
	private QmatchRaceBean race(Long raceId) {
		String key = jedisPoolCache.generateKey(raceId, RedisCacheKey.QMATCH_RACE, null);
		QmatchRaceBean race = (QmatchRaceBean) redisTemplate.opsForValue().get(key);
		if (race == null) {
			race = new QmatchRaceBean();
			BeanUtils.copyProperties(qmatchRaceService.getQmatchRaceById(raceId), race);
			if (race.getChallengerId() != null) {
				redisTemplate.opsForValue().set(key, race, CACHE_HOURS, TimeUnit.HOURS);
			}
		}
		return race;
	}

	private static Map<String, Object> query(Long raceId, Long custId) {
		Map<String, Object> query = new HashMap<String, Object>();
		query.put("raceId", raceId);
		query.put("custId", custId);
		return query;
	}

	/** The player's score over the rounds up to roundId (a robot's rounds are all recorded when it is matched). */
	private int score(Long raceId, Long custId, int roundId) {
		int score = 0;
		for (TbQmatchRaceDetail round : qmatchRaceDetailService.getQmatchRaceDetailByMap(query(raceId, custId))) {
			if (round.getRoundScore() != null && round.getRoundId() <= roundId) {
				score += round.getRoundScore();
			}
		}
		return score;
	}

	/** One more finished race in the player's info row: race count, wins and average race score; a robot has no row. */
	private void countRace(Long custId, int score, int opponentScore) {
		TbQmatchUserInfo user = qmatchUserInfoService.selectByCustId(custId);
		if (user != null) {
			user.setAverageScore((user.getAverageScore() * user.getRaceNum() + score) / (user.getRaceNum() + 1));
			user.setRaceNum(user.getRaceNum() + 1);
			user.setWinNum(user.getWinNum() + (score > opponentScore ? 1 : 0));
			qmatchUserInfoService.updateByCustId(user);
		}
	}
}
