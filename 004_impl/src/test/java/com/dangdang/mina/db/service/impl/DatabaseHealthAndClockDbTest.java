/*
 * Integration tests for the health check and the clock money ledger: a helper inserts change-log
 * rows with a type, amount, expiry flag and a creation time set some days back, and each test then
 * compares the service's sums, counts and per-friend lists with totals worked out by hand.
 */
package com.dangdang.mina.db.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

import com.dangdang.mina.db.entity.TbClockMoneyChangeLog;
import com.dangdang.mina.db.service.IClockService;
import com.dangdang.mina.db.service.IDatabaseHealthCheckService;

/** Health check and clock money (change_type 1 own clock-in, 2 a friend helped, 4 exchange). */
@SpringJUnitConfig(locations = "classpath:spring-db.xml")
class DatabaseHealthAndClockDbTest {

    @Autowired
    private IDatabaseHealthCheckService healthService;
    @Autowired
    private IClockService clockService;

    private final long me = System.nanoTime();

    @Test
    void healthCheckAnswersOne() {
        assertEquals(1, healthService.checkHealth());
    }

    @Test
    void balanceSkipsExpiredMoneyAndTotalsCountEarningsOnly() {
        // With no rows this must be zero, not null: assertMoney cannot compare against null.
        assertMoney("0", clockService.getValidTotalClockMoney(me));
        log(me, null, 1, "1.00", 0, 0);
        log(me, null, 1, "0.50", 0, 1);
        log(me, null, 1, "0.70", 1, 3);
        log(me, null, 4, "-0.30", 0, 0);
        // Valid balance 1.00 + 0.50 - 0.30 = 1.20: the expired 0.70 is left out and the exchange
        // is netted.
        assertMoney("1.20", clockService.getValidTotalClockMoney(me));
        // Total 1.00 + 0.50 + 0.70 = 2.20: earnings including the expired one, the exchange
        // excluded.
        assertMoney("2.20", clockService.getTotalClockMoney(me));
        // Only today's type 1 row, 1.00; yesterday's 0.50 and today's exchange are not counted.
        assertMoney("1.00", clockService.getTodayClockMoney(me));
        // All three type 1 rows count, expired or not.
        assertEquals(3, clockService.getSelfClockCount(me).intValue());
    }

    @Test
    void friendTotalsFollowTheTodayAndWeekWindows() {
        long friend = me + 1;
        log(me, friend, 2, "0.20", 0, 0);
        log(me, friend, 2, "0.20", 0, 3);
        log(me, me + 2, 2, "0.20", 0, 10);
        List<TbClockMoneyChangeLog> today = clockService.getTodayClock(1, me);
        assertEquals(1, today.size());
        assertEquals(friend, today.get(0).getFriendCustId().longValue());
        assertMoney("0.20", today.get(0).getMoney());
        // Over 7 days the same friend's two helps are summed to 0.40; the 10-day-old help by me +
        // 2 falls outside.
        List<TbClockMoneyChangeLog> week = clockService.getTodayClock(7, me);
        assertEquals(1, week.size());
        assertMoney("0.40", week.get(0).getMoney());
        assertMoney("0.40", clockService.getWeekFriendClock(me, friend, 7).get(0).getMoney());
        assertTrue(clockService.getWeekFriendClock(me, me + 2, 7).isEmpty());
    }

    @Test
    void helpsAreCountedPerFriendAndCappedAtSixteenFriendsADay() {
        long helper = me + 1;
        log(me, helper, 2, "0.20", 0, 0);
        log(me, me + 2, 2, "0.20", 0, 1);
        assertEquals(1, clockService.getTodayClockCountWithFriendCustId(1, me, helper).intValue());
        assertEquals(0, clockService.getTodayClockCountWithFriendCustId(1, me, me + 2).intValue());
        assertMoney("0.20", clockService.getTodayHelpClockMoney(helper));
        assertEquals(1, clockService.getTodayClockHelpRecordCount(helper).intValue());
        for (int i = 3; i <= 16; i++) {
            log(me, me + i, 2, "0.20", 0, 0);
        }
        // Type 4 with no friend gives 0 at 15 distinct helpers today: me + 1 and me + 3 to me +
        // 16, since me + 2 helped a day ago.
        assertEquals(0, clockService.getTodayClockCountWithFriendCustId(4, me, null).intValue());
        log(me, me + 17, 2, "0.20", 0, 0);
        // me + 17 makes 16 helpers today and the result turns to 1.
        assertEquals(1, clockService.getTodayClockCountWithFriendCustId(4, me, null).intValue());
    }

    private void log(long cust, Long friend, int changeType, String money, int isExpire, int daysAgo) {
        TbClockMoneyChangeLog row = new TbClockMoneyChangeLog();
        row.setCustId(cust);
        row.setFriendCustId(friend);
        row.setChangeType(changeType);
        row.setMoney(new BigDecimal(money));
        row.setIsExpire(isExpire);
        // The long literal keeps daysAgo * 86400000 from overflowing int.
        row.setCreateTime(new Timestamp(System.currentTimeMillis() - daysAgo * 86400000L));
        clockService.insert(row);
    }

    static void assertMoney(String expected, BigDecimal actual) {
        // compareTo ignores scale, so 1.2 matches 1.20, which BigDecimal.equals would reject.
        assertEquals(0, new BigDecimal(expected).compareTo(actual), "expected " + expected + ", was " + actual);
    }
}
