/*
 * Tests the clock-in endpoints: rule lines, a customer's daily clock-in and its records, paged
 * money history, the activity time window, and friend help with its daily limits. Customer ids
 * come from System.nanoTime so no test shares rows with earlier runs. Some tests write
 * tb_clock_money_change_log rows directly through JdbcTemplate to stage past clock-ins or existing
 * helps. The activity window is changed by editing tb_clock_value_config and restored in finally.
 * assertMoney and setting are static so the coupon tests can reuse them.
 */
package com.dangdang.mina.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class ClockControllerTest extends WebTestBase {

    @Autowired
    JdbcTemplate jdbc;

    JsonObject call(String pathAndQuery) {
        return get(pathAndQuery).getAsJsonObject();
    }

    /**
     * Compares by value, so 1 and 1.00 match, and the failure message shows both sides.
     */
    static void assertMoney(String expected, JsonElement actual) {
        assertEquals(0, new BigDecimal(expected).compareTo(actual.getAsBigDecimal()), expected + " <> " + actual);
    }

    /** Sets a clock setting, returning the value it had. */
    static String setting(JdbcTemplate jdbc, String key, String value) {
        // Reads the old value first so the caller can restore it; queryForObject throws if the key
        // has no row.
        String old = jdbc.queryForObject("SELECT key_value FROM tb_clock_value_config WHERE key_name = ?", String.class, key);
        jdbc.update("UPDATE tb_clock_value_config SET key_value = ? WHERE key_name = ?", value, key);
        return old;
    }

    @Test
    void ruleLinesComeInOrder() {
        JsonArray lines = call("/clock/getClockRule").getAsJsonArray("data");
        assertEquals("每天打卡一次可得库龄钱，首次打卡奖励更多", lines.get(0).getAsString());
        assertEquals("库龄钱可在兑换截止前兑换优惠券，每人每天限兑3次", lines.get(lines.size() - 1).getAsString());
    }

    @Test
    void newUserClocksInOnceADayAndSeesEntryAndTodaysRecords() {
        long me = System.nanoTime();
        JsonObject first = call("/clock/selfClockAction?customerId=" + me);
        assertEquals("0", first.get("code").getAsString());
        // A first-ever clock-in pays 1.00.
        assertMoney("1.00", first.get("data"));
        // A second clock-in on the same day is refused.
        assertEquals("AlreadyClocked", call("/clock/selfClockAction?customerId=" + me).get("code").getAsString());

        JsonObject inlet = call("/clock/getClockInlet?customerId=" + me).getAsJsonObject("data");
        assertEquals("https://img.example.com/mina/clock/banner.png", inlet.get("clockBanner").getAsString());
        assertMoney("1.00", inlet.get("validMoney"));

        JsonObject today = call("/clock/getTodayClockMoneyRecord?customerId=" + me).getAsJsonObject("data");
        assertEquals(1, today.getAsJsonArray("records").size());
        assertEquals(1, today.get("recordCount").getAsInt());
        assertEquals(0, today.get("helpRecordCount").getAsInt());
        // Omitting customerId yields HTTP 400 rather than a coded JSON answer.
        assertEquals(400, rest.getForEntity("/clock/getTodayClockMoneyRecord", String.class).getStatusCodeValue());
    }

    @Test
    void laterClockInsEarnTheDailyRewardAndHistoryIsPaged() {
        long me = System.nanoTime();
        // A type 1 row dated one day back makes this customer a returning one, so today's clock-in
        // pays the daily 0.50 instead of the first-time 1.00.
        jdbc.update("INSERT INTO tb_clock_money_change_log (cust_id, change_type, money, create_time) VALUES (?, 1, 1.00, NOW() - INTERVAL 1 DAY)", me);
        assertMoney("0.50", call("/clock/selfClockAction?customerId=" + me).get("data"));

        JsonObject page = call("/clock/getClockMoneyRecord?customerId=" + me + "&pageNo=1&pageSize=1").getAsJsonObject("data");
        // There are two records in all, yesterday's 1.00 and today's 0.50. With pageSize 1 only
        // one comes back, and it is the latest.
        assertEquals(2, page.get("recordCount").getAsInt());
        assertEquals(1, page.getAsJsonArray("records").size());
        assertMoney("0.50", page.getAsJsonArray("records").get(0).getAsJsonObject().get("money"));
    }

    @Test
    void clockInIsRefusedOutsideTheActivity() {
        // Moving the end time into the past closes the activity; the old value is put back in
        // finally.
        String end = setting(jdbc, "ACTIVITY_END_TIME", "2000-01-01 00:00:00");
        try {
            assertEquals("NotInActivityTime", call("/clock/selfClockAction?customerId=" + System.nanoTime()).get("code").getAsString());
        } finally {
            setting(jdbc, "ACTIVITY_END_TIME", end);
        }
    }

    @Test
    void aFriendHelpsOnceADayAndBothAreRewarded() {
        long friend = System.nanoTime();
        long helper = friend + 1;
        String help = "/clock/helpClockAction?customerId=" + friend + "&loginCustomerId=" + helper;
        // The helper earns 0.10. A repeat help the same day is refused, and without
        // loginCustomerId the helper is asked to log in.
        assertMoney("0.10", call(help).get("data"));
        assertEquals("AlreadyHelped", call(help).get("code").getAsString());
        assertEquals("NeedLogin", call("/clock/helpClockAction?customerId=" + friend).get("code").getAsString());

        JsonObject stats = call("/clock/statClockMoney?customerId=" + friend).getAsJsonObject("data");
        // The friend gets 0.20 per help, shown both as valid money and as the helper's entry in
        // the today and week lists. The helper holds its own 0.10, while todayHelpMoney reports
        // the 0.20 it gave.
        assertMoney("0.20", stats.get("validMoney"));
        for (String window : new String[] {"todayFriends", "weekFriends"}) {
            JsonObject byHelper = stats.getAsJsonArray(window).get(0).getAsJsonObject();
            assertEquals(helper, byHelper.get("friendCustId").getAsLong());
            assertMoney("0.20", byHelper.get("money"));
        }
        JsonObject helperStats = call("/clock/statClockMoney?customerId=" + helper).getAsJsonObject("data");
        assertMoney("0.10", helperStats.get("validMoney"));
        assertMoney("0.20", helperStats.get("todayHelpMoney"));
    }

    @Test
    void atMostSixteenFriendsHelpADay() {
        long friend = System.nanoTime();
        // Sixteen type 2 rows of 0.20 from distinct helpers, friend+1 to friend+16, fill the day,
        // so a seventeenth helper is refused.
        for (int i = 1; i <= 16; i++) {
            jdbc.update("INSERT INTO tb_clock_money_change_log (cust_id, friend_cust_id, change_type, money) VALUES (?, ?, 2, 0.20)", friend, friend + i);
        }
        assertEquals("FriendsFull", call("/clock/helpClockAction?customerId=" + friend + "&loginCustomerId=" + (friend + 17)).get("code").getAsString());
    }
}
