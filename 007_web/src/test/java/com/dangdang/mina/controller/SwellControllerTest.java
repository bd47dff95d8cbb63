/*
 * Tests the swell activity through its HTTP endpoints: a customer's money grows when friends help,
 * and the money is exchanged for coupons. Expected values are read with setting from the same
 * Redis keys the endpoints report, so the tests follow whatever values are seeded. Tests that
 * change a setting or a coupon config put it back in finally, and tests that add exchange-log rows
 * delete them, so later runs find the same state. Customer ids come from nanoTime, and helpers or
 * friends are id+1, id+2 and so on.
 */
package com.dangdang.mina.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

class SwellControllerTest extends WebTestBase {

    @Autowired
    JdbcTemplate jdbc;

    @Autowired
    JedisPool jedisPool;

    /** The setting as bin/services seeded it; with a value, sets it and returns the old one. */
    String setting(String key, String... value) {
        try (Jedis jedis = jedisPool.getResource()) {
            String old = jedis.get(key);
            if (value.length > 0) {
                jedis.set(key, value[0]);
            }
            return old;
        }
    }

    static void assertMoney(Object expected, JsonElement actual) {
        // Uses compareTo and not equals, because BigDecimal.equals also compares scale: 5 and 5.00
        // differ by equals but compare as 0.
        assertEquals(0, new BigDecimal(expected.toString()).compareTo(actual.getAsBigDecimal()), "money " + actual);
    }

    JsonObject call(String pathAndQuery) {
        return get("/swell/" + pathAndQuery).getAsJsonObject();
    }

    /**
     * customerId is the customer being helped and loginCustomerId is the helper; only the answer's
     * code is returned.
     */
    String help(long customerId, long helperId) {
        return call("helpSwell?customerId=" + customerId + "&loginCustomerId=" + helperId).get("code").getAsString();
    }

    String exchange(long customerId, long couponId) {
        return call("exchangeCoupon?customerId=" + customerId + "&couponId=" + couponId).get("code").getAsString();
    }

    /** A fresh customer holding this much swell money. */
    long customerWithMoney(String money) {
        // Writes one change_type 1 row with the money, which the endpoints then report as
        // validMoney; "5.00" gives 5.00.
        long me = System.nanoTime();
        jdbc.update("INSERT INTO tb_swell_money_change_log (cust_id, change_type, money) VALUES (?, 1, ?)", me, new BigDecimal(money));
        return me;
    }

    @Test
    void settingsRuleAndInletComeFromRedisAndTheFlagEndsTheActivity() {
        // Each expected value is read from Redis, so the test holds for any seeded setting.
        assertEquals(setting("SWELL_MAX_TIMES"), get("/swell/getValue?key=SWELL_MAX_TIMES").getAsString());
        assertEquals(setting("SWELL_ACTIVITY_RULE"), call("getRule").get("rule").getAsString());
        assertEquals(setting("SWELL_SHARE_WORD"), call("getWellInlet").get("shareWord").getAsString());
        assertFalse(get("/swell/isExpireActivity").getAsBoolean());
        // Setting SWELL_IS_EXCHANGE to "1" makes isExpireActivity true and helpSwell answer
        // ActivityExpired; the old value is restored in finally.
        String flag = setting("SWELL_IS_EXCHANGE", "1");
        try {
            assertTrue(get("/swell/isExpireActivity").getAsBoolean());
            long me = System.nanoTime();
            assertEquals("ActivityExpired", help(me, me + 1));
        } finally {
            setting("SWELL_IS_EXCHANGE", flag);
        }
    }

    @Test
    void selfSwellRecordsTheStartMoneyOnceAndShowsTheFriendsWhoHelped() {
        long me = System.nanoTime();
        BigDecimal start = new BigDecimal(setting("SWELL_START_MONEY"));
        BigDecimal each = new BigDecimal(setting("SWELL_EACH_MONEY"));
        // The first selfSwell records the start money once. After one help the money is start +
        // each; a start of 5.00 and an each of 0.50 would give 5.50.
        JsonObject page = call("selfSwell?customerId=" + me);
        assertMoney(start, page.get("validMoney"));
        assertEquals(4, page.getAsJsonArray("icons").size());
        assertEquals(setting("SWELL_SHARE_IMG_URL"), page.get("shareImgUrl").getAsString());
        assertEquals("0", help(me, me + 1));
        page = call("selfSwell?customerId=" + me);
        assertMoney(start.add(each), page.get("validMoney"));
        assertEquals(me + 1, page.getAsJsonArray("todayFriends").get(0).getAsJsonObject().get("friendCustId").getAsLong());
        assertEquals(1, page.getAsJsonArray("weekFriends").size());
        // The helper's own page reports todayHelpMoney equal to one SWELL_EACH_MONEY.
        assertMoney(each, call("selfSwell?customerId=" + (me + 1)).get("todayHelpMoney"));
    }

    @Test
    void aFriendHelpsOnceADayAndAHelperAtMostMaxTimesADay() {
        long helper = System.nanoTime();
        // A successful help returns the money added and the success link, both taken from Redis
        // settings.
        JsonObject done = call("helpSwell?customerId=" + (helper + 1) + "&platform=wx&terminal=mina&loginCustomerId=" + helper);
        assertEquals("0", done.get("code").getAsString());
        assertMoney(setting("SWELL_EACH_MONEY"), done.get("money"));
        assertEquals(setting("SWELL_HELP_SUCCESS_LINK"), done.get("link").getAsString());
        // The same helper helping the same friend on the same day is refused.
        assertEquals("AlreadyHelped", help(helper + 1, helper));
        // helper+1 has already been helped once, so the loop over friends 2 to max uses up max
        // helps, and friend max+1 is refused. With max 3, friends +1, +2 and +3 succeed and +4
        // gets HelpTimesUsedUp.
        int max = Integer.parseInt(setting("SWELL_MAX_TIMES"));
        for (int friend = 2; friend <= max; friend++) {
            assertEquals("0", help(helper + friend, helper));
        }
        assertEquals("HelpTimesUsedUp", help(helper + max + 1, helper));
        // Without loginCustomerId the call is refused with NeedLogin and writes no money row for
        // the customer.
        assertEquals("NeedLogin", call("helpSwell?customerId=" + (helper + max + 2)).get("code").getAsString());
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM tb_swell_money_change_log WHERE cust_id = ?", Integer.class, helper + max + 2));
    }

    @Test
    void couponsAreListedAndOneIsExchangedOnceADayForItsPrice() {
        long me = customerWithMoney("5.00");
        try {
            JsonObject list = call("getCouponList?customerId=" + me);
            assertMoney("5.00", list.get("validMoney"));
            JsonObject coupon = list.getAsJsonArray("coupons").get(0).getAsJsonObject();
            // Coupon 90031 costs 1.00 and is worth 5.00.
            assertEquals(90031, coupon.get("applyId").getAsLong());
            assertMoney("1.00", coupon.get("exchangeMoney"));
            assertMoney("5.00", coupon.get("faceValue"));
            assertFalse(coupon.get("receivedToday").getAsBoolean());
            // The exchange takes 1.00 from 5.00, leaving 4.00. The coupon is then marked
            // receivedToday, and a second exchange the same day is refused.
            JsonObject done = call("exchangeCoupon?customerId=" + me + "&couponId=90031");
            assertEquals("0", done.get("code").getAsString());
            assertMoney("4.00", done.get("validMoney"));
            assertTrue(call("getCouponList?customerId=" + me).getAsJsonArray("coupons").get(0).getAsJsonObject().get("receivedToday").getAsBoolean());
            assertEquals("AlreadyReceived", exchange(me, 90031));
        } finally {
            // keeps the coupon's daily quantity for later runs
            jdbc.update("DELETE FROM tb_swell_exchange_log WHERE cust_id = ?", me);
        }
    }

    @Test
    void exchangeIsRefusedWithoutMoneyPastTheLimitsAndWhenTheBindFails() throws Exception {
        long me = customerWithMoney("1.00");
        try {
            // With 1.00 held, coupon 90032 is refused as MoneyNotEnough.
            assertEquals("MoneyNotEnough", exchange(me, 90032));
            // Saves 90031's daily quantity and sets it to 0 to get NoCouponLeft; the finally block
            // restores it for other tests.
            Long max = jdbc.queryForObject("SELECT max_day_quantity FROM tb_activity_coupon_config WHERE apply_id = 90031 AND activity_type = 2", Long.class);
            jdbc.update("UPDATE tb_activity_coupon_config SET max_day_quantity = 0 WHERE apply_id = 90031 AND activity_type = 2");
            try {
                assertEquals("NoCouponLeft", exchange(me, 90031));
            } finally {
                jdbc.update("UPDATE tb_activity_coupon_config SET max_day_quantity = ? WHERE apply_id = 90031 AND activity_type = 2", max);
            }
            // With the outside APIs failing, the bind fails and the money stays at 1.00, so
            // nothing is deducted for a failed exchange.
            whileApisFail(() -> assertEquals("BindCouponFailed", exchange(me, 90031)));
            assertMoney("1.00", call("getCouponList?customerId=" + me).get("validMoney"));
            // Adds SWELL_EXCHANGE_TIMES log rows for apply id 0, which uses up the customer's
            // daily exchanges without marking 90031 as received, so the refusal is
            // ExchangeTimesUsedUp.
            for (int i = Integer.parseInt(setting("SWELL_EXCHANGE_TIMES")); i > 0; i--) {
                jdbc.update("INSERT INTO tb_swell_exchange_log (cust_id, coupon_apply_id) VALUES (?, 0)", me);
            }
            assertEquals("ExchangeTimesUsedUp", exchange(me, 90031));
        } finally {
            // Removes every exchange row the test added, including any successful one.
            jdbc.update("DELETE FROM tb_swell_exchange_log WHERE cust_id = ?", me);
        }
    }

    @Test
    void detailsAreTodaysOrAllRecordsPagedWithTheirCount() {
        long me = System.nanoTime();
        // selfSwell writes the start-money row and the two helps add two more, making 3 rows
        // today; the row dated two days ago brings the total to 4.
        call("selfSwell?customerId=" + me);
        help(me, me + 1);
        help(me, me + 2);
        jdbc.update("INSERT INTO tb_swell_money_change_log (cust_id, change_type, money, note, create_time) VALUES (?, 1, 1.00, 'old', NOW() - INTERVAL 2 DAY)", me);
        // Today's records with pageSize 2 give a total of 3 and two rows on page 1 (parameter
        // pageNer).
        JsonObject today = call("sharingJinDetails?customerId=" + me + "&pageSize=2&pageNer=1&isToDay=true");
        assertEquals(3, today.get("total").getAsInt());
        assertEquals(2, today.getAsJsonArray("list").size());
        // Without isToDay, page 2 of all 4 records holds rows 3 and 4, and the old row is last.
        JsonObject all = call("sharingJinDetails?customerId=" + me + "&pageSize=2&pageNer=2");
        assertEquals(4, all.get("total").getAsInt());
        assertEquals("old", all.getAsJsonArray("list").get(1).getAsJsonObject().get("note").getAsString());
    }
}
