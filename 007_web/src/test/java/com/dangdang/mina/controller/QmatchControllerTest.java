/*
 * Plays the quiz race through its HTTP endpoints. A race needs calls in order: matchStart for a
 * matchId, then for each round newRound for a question without its answer, getQuestionById to look
 * up the answer when a right answer is wanted, and roundAnswer. Two customers who start one after
 * the other share a race, and a customer left alone gets a robot opponent. A race has five rounds;
 * afterwards newRound gives round 6 with no question, and getUserRankScope sums up win rate,
 * average score and a chart. Scopes and WeChat user info are read through Redis keys that the
 * tests delete first, so earlier runs' entries are not used.
 */
package com.dangdang.mina.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;

class QmatchControllerTest extends WebTestBase {

    @Autowired
    RedisTemplate<String, Object> redisTemplate;

    JsonObject call(String pathAndQuery) {
        return get(pathAndQuery).getAsJsonObject();
    }

    /** Opens a race for the customer, who first joins any race left waiting. */
    long open(long customerId) {
        JsonObject start = call("/qmatch/matchStart?customerId=" + customerId);
        while ("matched".equals(start.get("state").getAsString())) {
            start = call("/qmatch/matchStart?customerId=" + customerId);
        }
        return start.get("matchId").getAsLong();
    }

    /** Plays the customer's next round, answering right or wrong. */
    JsonObject play(long customerId, long matchId, boolean right) {
        // newRound gives the round id and the question that roundAnswer must refer to.
        JsonObject round = call("/qmatch/newRound?customerId=" + customerId + "&matchId=" + matchId);
        JsonObject question = round.getAsJsonObject("question");
        assertFalse(question.has("answer"));
        // A right answer is looked up by question id, and "-" is sent as a wrong one; optionIndex
        // is always 0.
        String answer = right ? call("/qmatch/getQuestionById?questionId=" + question.get("id")).get("answer").getAsString() : "-";
        return call("/qmatch/roundAnswer?customerId=" + customerId + "&roundId=" + round.get("roundId")
                + "&questionId=" + question.get("id") + "&answer=" + answer + "&optionIndex=0");
    }

    @Test
    void twoCustomersPlayARaceToTheEndAndSeeTheirRank() {
        long a = System.nanoTime();
        // b = a + 1 gives two distinct customers who start back to back.
        long b = a + 1;
        long matchId = open(a);
        // b's matchStart joins a's waiting race: state "matched" and the same matchId.
        JsonObject joined = call("/qmatch/matchStart?customerId=" + b);
        assertEquals("matched", joined.get("state").getAsString());
        assertEquals(matchId, joined.get("matchId").getAsLong());
        // Each side sees the other as its opponent, and neither is a robot.
        JsonObject opponent = call("/qmatch/matchOpponent?customerId=" + a + "&matchId=" + matchId);
        assertEquals(b, opponent.get("opponentId").getAsLong());
        assertFalse(opponent.get("robot").getAsBoolean());
        assertEquals(a, call("/qmatch/matchOpponent?customerId=" + b + "&matchId=" + matchId).get("opponentId").getAsLong());

        // total collects a's round scores, and each reply's score must equal it; round scores of
        // 10 and 12 would give a score of 22 after round 2.
        int total = 0;
        for (int round = 1; round <= 5; round++) {
            JsonObject right = play(a, matchId, true);
            assertTrue(right.get("right").getAsBoolean());
            assertTrue(right.get("roundScore").getAsInt() > 0);
            total += right.get("roundScore").getAsInt();
            assertEquals(total, right.get("score").getAsInt());
            // a's fifth answer still reports raceOver false, because b has not answered that round
            // yet.
            assertFalse(right.get("raceOver").getAsBoolean());
            // b answers wrong every round, so it stays at 0 and sees a's total as opponentScore;
            // raceOver becomes true only with b's fifth answer.
            JsonObject wrong = play(b, matchId, false);
            assertFalse(wrong.get("right").getAsBoolean());
            assertEquals(0, wrong.get("score").getAsInt());
            assertEquals(total, wrong.get("opponentScore").getAsInt());
            assertEquals(round == 5, wrong.get("raceOver").getAsBoolean());
        }
        // Asking for a round after the race gives roundId 6 and no question.
        JsonObject after = call("/qmatch/newRound?customerId=" + a + "&matchId=" + matchId);
        assertEquals(6, after.get("roundId").getAsInt());
        assertFalse(after.has("question"));

        JsonObject winner = call("/qmatch/getUserRankScope?customerId=" + a);
        // a won its only race, so the win rate is "100%" and the average equals that race's total.
        assertEquals("100%", winner.get("winRate").getAsString());
        assertEquals(total, winner.get("averageScore").getAsInt());
        assertEquals(3, winner.getAsJsonObject("chart").size());
        // b lost its only race, so its win rate is "0%".
        assertEquals("0%", call("/qmatch/getUserRankScope?customerId=" + b).get("winRate").getAsString());
    }

    @Test
    void aCustomerAloneGetsARobotAndHisLastAnswerClosesTheRace() {
        long me = System.nanoTime();
        long matchId = open(me);
        // For a race nobody joined, matchOpponent gives a robot that has a nickname.
        JsonObject robot = call("/qmatch/matchOpponent?customerId=" + me + "&matchId=" + matchId);
        assertTrue(robot.get("robot").getAsBoolean());
        assertNotNull(robot.get("nickName"));
        for (int round = 1; round <= 5; round++) {
            // Five wrong answers score 0 each, and the fifth answer ends the race without any
            // answer from the robot.
            JsonObject answer = play(me, matchId, false);
            assertEquals(0, answer.get("roundScore").getAsInt());
            assertEquals(round == 5, answer.get("raceOver").getAsBoolean());
        }
        assertEquals("0%", call("/qmatch/getUserRankScope?customerId=" + me).get("winRate").getAsString());
    }

    @Test
    void scopesHomePageAndWeixinAvatar() {
        // Deleting the cached scope list makes selectAllScope read the scopes again; three are
        // expected, with "文学" first.
        redisTemplate.delete("QMATCH_QUESTION_SCOPE");
        JsonArray scopes = get("/qmatch/selectAllScope").getAsJsonArray();
        assertEquals(3, scopes.size());
        assertEquals("文学", scopes.get(0).getAsJsonObject().get("scopeName").getAsString());

        // A new login customer gets code "0", a rule starting with "每局5题" and a coin count of "0".
        JsonObject home = call("/qmatch/getHomePageInfos?platform=mina&loginCustomerId=" + System.nanoTime());
        assertEquals("0", home.get("code").getAsString());
        assertTrue(home.getAsJsonObject("data").get("rule").getAsString().startsWith("每局5题"));
        assertEquals("0", home.getAsJsonObject("data").get("loginUserCoin").getAsString());

        // Deleting the WeChat info entry for 10001 makes getUserRankScope read the nickname and
        // avatar again instead of taking them from Redis.
        redisTemplate.delete("WEIXIN_USER_INFO-10001-mv3");
        JsonObject rank = call("/qmatch/getUserRankScope?customerId=10001");
        assertEquals("Ann", rank.get("nickName").getAsString());
        assertEquals("https://img.example.com/wx/10001.png", rank.get("headImageUrl").getAsString());
    }
}
