/*
 * Drives the /activity endpoints over HTTP through WebTestBase's get helper and checks the
 * questionnaire flow against seeded data: listing subjects, showing the activity with the user's
 * state, computing a result, and taking the coupon once. Each test instance uses a customer id
 * from System.nanoTime, so per-user rows and flags start empty. Two tests work the Redis activity
 * list cache directly. One deletes it so getActivity loads fresh, and the other replaces it with
 * an ended activity and removes it afterwards.
 */
package com.dangdang.mina.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dangdang.mina.common.RedisCacheKey;
import com.dangdang.mina.db.entity.TbActivity;
import com.dangdang.mina.db.entity.TbActivityUserResult;
import com.dangdang.mina.db.service.IActivityUserResultService;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;

/** The questionnaire of the seed: activity 3001, 3 subjects (C, B, B right, 10 each), levels 0, 10, 30, coupon 90011. */
class ActivityControllerTest extends WebTestBase {

    @Autowired
    private IActivityUserResultService userResultService;
    @Autowired
    private RedisTemplate<String, Object> redisTemplate;

    /**
     * JUnit creates one instance per test method, so each test gets its own customer, and nanoTime
     * keeps ids apart from results recorded by earlier runs.
     */
    private final long me = System.nanoTime();

    /**
     * Every request carries this test's customer, and a non-empty query must begin with & to
     * follow it.
     */
    private JsonObject call(String method, String query) {
        return get("/activity/" + method + "?customerId=" + me + query).getAsJsonObject();
    }

    @Test
    void subjectsComeWithTheirOptions() {
        JsonObject answer = call("getActivitySubjects", "&activityCode=3001");
        assertEquals("0", answer.get("code").getAsString());
        assertEquals(3, answer.getAsJsonArray("data").size());
        JsonObject first = answer.getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("你一个月读几本书？", first.get("subjectDesc").getAsString());
        assertEquals("C", first.getAsJsonArray("question").get(2).getAsJsonObject().get("option").getAsString());
    }

    @Test
    void aNewUserSeesTheActivityGetsAResultAndTakesTheCouponOnce() {
        // Drops any cached activity list so the activity is loaded again rather than served from
        // an older cache entry.
        redisTemplate.delete(RedisCacheKey.ACTIVITY_LIST);
        JsonObject info = call("getActivity", "").getAsJsonObject("data");
        assertEquals("3001", info.get("activityCode").getAsString());
        assertEquals(3, info.getAsJsonObject("activity").getAsJsonArray("answers").size());
        assertEquals(3, info.getAsJsonObject("activity").getAsJsonArray("scoreLevels").size());
        assertEquals(0, info.getAsJsonObject("user").get("isFinish").getAsInt());

        // Before a result has been computed the coupon is refused, so result-then-coupon is the
        // order the flow needs.
        assertEquals("ActivityNotFinished", call("getActivityCoupon", "&activityCode=3001").get("code").getAsString());

        JsonObject result = call("getActivityResult", "&activityCode=3001").getAsJsonObject("data");
        // With no answers recorded, the user lands at the lowest level, 0.
        assertEquals(0, result.get("scoreLevel").getAsInt());
        assertEquals("轻度读者：读书是偶尔的消遣", result.getAsJsonObject("resultDec").get("resultDesc").getAsString());

        JsonObject coupon = call("getActivityCoupon", "&activityCode=3001");
        assertEquals("0", coupon.get("code").getAsString());
        assertEquals(10, coupon.getAsJsonObject("data").get("faceValue").getAsInt());
        // A second take is refused, so the coupon goes to each user only once.
        assertEquals("CouponAlreadyTaken", call("getActivityCoupon", "&activityCode=3001").get("code").getAsString());

        JsonObject user = call("getActivity", "").getAsJsonObject("data").getAsJsonObject("user");
        assertEquals(1, user.get("isFinish").getAsInt());
        assertEquals(1, user.get("isCoupon").getAsInt());
    }

    @Test
    void recordedAnswersReachTheirScoreLevelAndTheResultIsRecorded() {
        TbActivityUserResult row = new TbActivityUserResult();
        row.setCustId(me);
        row.setActivityId(3001L);
        // Against the right answers C, B, B at 10 each, C,B,A scores 10 + 10 + 0 = 20, which
        // reaches level 10 but not 30.
        row.setSubjectAnswers("C,B,A");
        userResultService.insertOne(row);

        JsonObject result = call("getActivityResult", "&activityCode=3001").getAsJsonObject("data");
        assertEquals(10, result.get("scoreLevel").getAsInt());
        assertEquals(2, result.get("resultType").getAsInt());
        // The stored row is updated by the result call too: total 20, result 2 and the finish flag
        // set.
        TbActivityUserResult stored = userResultService.selectOneByMap(me, 3001L);
        assertEquals(20, stored.getTotalScore().intValue());
        assertEquals(2, stored.getResultId().intValue());
        assertEquals(1, stored.getIsFinish().intValue());
    }

    @Test
    void withNoActivityInEffectOrAnUnknownCodeThereIsNoActivity() {
        // Begin and end lie one second apart at the very start of epoch time, so the activity is
        // not in effect now.
        TbActivity ended = new TbActivity();
        ended.setActivityId(3001L);
        ended.setBeginDate(new Date(0));
        ended.setEndDate(new Date(1000));
        List<TbActivity> endedOnly = new ArrayList<TbActivity>();
        endedOnly.add(ended);
        // Replaces the cached list with the ended activity only; the 60 second expiry is a
        // backstop in case the delete below never runs.
        redisTemplate.opsForValue().set(RedisCacheKey.ACTIVITY_LIST, endedOnly, 60, TimeUnit.SECONDS);
        try {
            assertEquals("ActivityNotExists", call("getActivity", "").get("code").getAsString());
        } finally {
            // Removed in finally so a failed assertion cannot leave later tests seeing no
            // activity.
            redisTemplate.delete(RedisCacheKey.ACTIVITY_LIST);
        }
        // An unknown code gives the same error without any cache setup.
        assertEquals("ActivityNotExists", call("getActivityResult", "&activityCode=99999999").get("code").getAsString());
    }
}
