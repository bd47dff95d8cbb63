/*
 * Integration tests for the quiz match services: helpers create races with this instance's
 * nanoTime id as initiator and race details scored per round, the services pick robots and races
 * and compute sums, ranks and per-scope averages, and an after-each step deletes the races,
 * details and user info tied to that id. Details reuse the same id as their race id, so the
 * cleanup by customer covers them.
 */
package com.dangdang.mina.db.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.sql.DataSource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

import com.dangdang.mina.db.entity.CustScope;
import com.dangdang.mina.db.entity.TbQmatchRace;
import com.dangdang.mina.db.entity.TbQmatchRaceDetail;
import com.dangdang.mina.db.entity.UserRank;
import com.dangdang.mina.db.service.IGetCustScopService;
import com.dangdang.mina.db.service.IQmatchRaceDetailService;
import com.dangdang.mina.db.service.IQmatchRaceService;
import com.dangdang.mina.db.service.IQmatchRobotsService;
import com.dangdang.mina.db.service.IQueryUserRankingService;

/**
 * Quiz match db rules: random robot, pairing with a waiting race, round and score sums, ranking, per-scope score.
 */
@SpringJUnitConfig(locations = "classpath:spring-db.xml")
class QmatchDbTest {

    @Autowired
    private IQmatchRobotsService robotsService;
    @Autowired
    private IQmatchRaceService raceService;
    @Autowired
    private IQmatchRaceDetailService raceDetailService;
    @Autowired
    private IQueryUserRankingService rankingService;
    @Autowired
    private IGetCustScopService custScopService;
    @Autowired
    private DataSource dataSource;

    private final long custId = System.nanoTime();

    @AfterEach
    void cleanUp() {
        JdbcTemplate jdbc = new JdbcTemplate(dataSource);
        jdbc.update("DELETE FROM tb_qmatch_race WHERE initiator_id = ?", custId);
        // custId + 1 covers the opponent detail inserted in the score test.
        jdbc.update("DELETE FROM tb_qmatch_race_detail WHERE cust_id IN (?, ?)", custId, custId + 1);
        jdbc.update("DELETE FROM tb_qmatch_user_info WHERE cust_id = ?", custId);
    }

    @Test
    void robotIsPickedAtRandom() {
        Set<Long> ids = new HashSet<Long>();
        for (int i = 0; i < 30; i++) {
            ids.add(robotsService.randOneRobot().getId());
        }
        // 30 draws must yield at least two distinct ids, which needs more than one robot in the
        // seed.
        assertTrue(ids.size() > 1, "always the same robot: " + ids);
    }

    @Test
    void lastOneIsTheLatestRaceWaitingForAChallenger() {
        TbQmatchRace waiting = race(null);
        race(custId + 1);
        // The newer race already has a challenger, so the older waiting one is returned; this also
        // relies on insertTask filling in the generated id.
        assertEquals(waiting.getId(), raceService.getLastOne().getId());
    }

    @Test
    void lastTwoDatasAreTheLatestTwoMatchedRacesOfTheCustomer() {
        race(custId + 1);
        TbQmatchRace second = race(custId + 1);
        TbQmatchRace third = race(custId + 1);
        // A later race still waiting for a challenger must not appear among the last two.
        race(null);
        List<TbQmatchRace> lastTwo = raceService.getLastTwoDatas(custId, null);
        // Newest first: third, then second; the first race is dropped by the limit of two.
        assertEquals(Arrays.asList(third.getId(), second.getId()),
                Arrays.asList(lastTwo.get(0).getId(), lastTwo.get(1).getId()));
    }

    @Test
    void scoreSumAndFinishedRoundCountOnlyTheCustomersScoredRounds() {
        long raceId = custId;
        raceDetailService.insertList(Arrays.asList(detail(raceId, 1, 1, custId, 10), detail(raceId, 2, 2, custId, 20),
                detail(raceId, 3, 3, custId, null), detail(raceId, 1, 1, custId + 1, 50)));
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("raceId", raceId);
        params.put("custId", custId);
        // 10 + 20 = 30: the null round is skipped and the other customer's 50 is not counted.
        assertEquals(Integer.valueOf(30), raceDetailService.sumTotalScore(params));
        // 2: rounds 1 and 2 are scored, round 3 has no score.
        assertEquals(Integer.valueOf(2), raceDetailService.getFinishedRoundId(params));
        params.put("raceId", raceId + 1);
        // A race with no rows gives null, not 0.
        assertNull(raceDetailService.sumTotalScore(params));
    }

    @Test
    void userRankIsReadFromTheCustomersQmatchInfo() {
        new JdbcTemplate(dataSource).update("INSERT INTO tb_qmatch_user_info (cust_id, level, star, coin, average_score,"
                + " race_num, win_num) VALUES (?, 3, 2, 0, 80, 10, 6)", custId);
        List<UserRank> ranks = rankingService.getUserRank(custId);
        assertEquals(1, ranks.size());
        UserRank rank = ranks.get(0);
        // Values come back as inserted: average 80, races 10, wins 6, level 3, star 2.
        assertEquals(Arrays.asList(80, 10, 6, 3, 2), Arrays.asList(rank.getAverageScore(), rank.getRaceNum(),
                rank.getWinNum(), rank.getLevel(), rank.getStar()));
    }

    @Test
    void custScopeAveragesTheScoredRoundsPerQuestionScope() {
        // seed questions 1 and 2 are in scope 1, question 5 in scope 2, question 9 in scope 3
        raceDetailService.insertList(Arrays.asList(detail(custId, 1, 1, custId, 10), detail(custId, 2, 2, custId, 21),
                detail(custId, 3, 5, custId, 40), detail(custId, 4, 9, custId, null)));
        List<CustScope> scopes = custScopService.getCustScope(custId);
        assertEquals(2, scopes.size());
        // Scope 1 averages (10 + 21) / 2 = 15.5, returned as 16; scope 2 is 40; scope 3 has only a
        // null score and is left out, and scopes come in id order.
        assertEquals(Arrays.asList(1, 16, 2, 40), Arrays.asList(scopes.get(0).getScopeId(),
                scopes.get(0).getScopeAvScore(), scopes.get(1).getScopeId(), scopes.get(1).getScopeAvScore()));
    }

    private TbQmatchRace race(Long challengerId) {
        TbQmatchRace race = new TbQmatchRace();
        race.setInitiatorId(custId);
        race.setChallengerId(challengerId);
        // insertTask must set the generated id on race, which the tests compare.
        raceService.insertTask(race);
        return race;
    }

    private static TbQmatchRaceDetail detail(long raceId, int roundId, int questionId, long custId, Integer score) {
        TbQmatchRaceDetail detail = new TbQmatchRaceDetail();
        detail.setRaceId(raceId);
        detail.setRoundId(roundId);
        detail.setQuestionId(questionId);
        detail.setCustId(custId);
        // Integer, so a round can be left unscored with null.
        detail.setRoundScore(score);
        return detail;
    }
}
