/*
 * Integration tests for the swell money ledger and swell coupon exchanges: helpers insert rows for
 * this instance's nanoTime customer with a creation time some days back, asserting each insert
 * affects one row, and the tests compare the service's sums, counts and today-only checks with
 * hand-worked values. No rows are deleted afterwards.
 */
package com.dangdang.mina.db.service.impl;

import static com.dangdang.mina.db.service.impl.DatabaseHealthAndClockDbTest.assertMoney;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

import com.dangdang.mina.db.entity.TbSwellExchangeLog;
import com.dangdang.mina.db.entity.TbSwellMoneyChangeLog;
import com.dangdang.mina.db.service.ISwellMoneyChangeLogService;
import com.dangdang.mina.db.service.ITbSwellExchangeLogService;

/** Swell money (change_type 1 own, 2 a friend helped, 4 exchange) and swell coupon exchanges. */
@SpringJUnitConfig(locations = "classpath:spring-db.xml")
class SwellDbTest {

    @Autowired
    private ISwellMoneyChangeLogService swellService;
    @Autowired
    private ITbSwellExchangeLogService exchangeLogService;

    private final long me = System.nanoTime();

    @Test
    void sumsAreNullWithoutRowsAndTheBalanceNetsExchanges() {
        // Unlike the clock balance, this sum is null when the customer has no rows.
        assertNull(swellService.getValidTotalSwellMoney(me));
        log(me, null, 1, "5.00", 0);
        log(me, null, 4, "-1.00", 1);
        log(me, null, 4, "-2.00", 0);
        // 5.00 - 1.00 - 2.00 = 2.00: both exchanges are netted, whatever their day.
        assertMoney("2.00", swellService.getValidTotalSwellMoney(me));
        // Earnings only: the two negative exchanges are not in the total.
        assertMoney("5.00", swellService.getTotalSwellMoney(me));
        // Counts both type 4 rows, yesterday's included.
        assertEquals(2, swellService.getCustExchangeCount(me).intValue());
        // startNum = offset, endNum = rows: the second latest exchange
        assertMoney("-1.00", swellService.getCustExchangeLists(me, 1, 1).get(0).getMoney());
    }

    @Test
    void helpCountsOnlyTodaysHelps() {
        long helper = me + 1;
        log(me, helper, 2, "1.00", 1);
        log(me, helper, 2, "1.00", 0);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("custId", me);
        map.put("friendCustId", helper);
        // Only today's help counts; the one from a day ago is excluded.
        assertEquals(1, swellService.getHelpCount(map).intValue());
        // Looked up by the helper's id, which is the friend side of the rows.
        assertEquals(1, swellService.getTodaySwellHelpRecordCount(helper).intValue());
        assertMoney("1.00", swellService.getTodayHelpSwellMoney(helper));
    }

    @Test
    void exchangesAreCountedByCustomerAndCouponAllTimeAndToday() {
        long coupon = me + 1;
        exchange(me, coupon, 1);
        exchange(me, coupon, 0);
        exchange(me + 2, coupon, 0);
        // Only today's exchange by me for this coupon is found; a different coupon finds none.
        assertEquals(1, exchangeLogService.sameDayIsReceive(me, coupon).size());
        assertEquals(0, exchangeLogService.sameDayIsReceive(me, me + 3).size());
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("custId", me);
        map.put("couponApplyId", coupon);
        // Both of me's exchanges count, the day-old one included.
        assertEquals(2, exchangeLogService.getCountByCustIDOrCouponApplyId(map));
        // Only today's exchange by me counts here.
        assertEquals(1, exchangeLogService.getCountExchangeSuccess(map));
        map.remove("custId");
        // Without custId, today's exchanges by me and by me + 2 for the coupon are both counted.
        assertEquals(2, exchangeLogService.getCountExchangeSuccess(map));
    }

    private void log(long cust, Long friend, int changeType, String money, int daysAgo) {
        TbSwellMoneyChangeLog row = new TbSwellMoneyChangeLog();
        row.setCustId(cust);
        row.setFriendCustId(friend);
        row.setChangeType(changeType);
        row.setMoney(new BigDecimal(money));
        row.setCreateTime(new Timestamp(System.currentTimeMillis() - daysAgo * 86400000L));
        assertEquals(1, swellService.insert(row));
    }

    private void exchange(long cust, long coupon, int daysAgo) {
        TbSwellExchangeLog row = new TbSwellExchangeLog();
        row.setCustId(cust);
        row.setCouponApplyId(coupon);
        row.setExchangeMoney(new BigDecimal("1.00"));
        row.setCreateTime(new Timestamp(System.currentTimeMillis() - daysAgo * 86400000L));
        assertEquals(1, exchangeLogService.insert(row));
    }
}
