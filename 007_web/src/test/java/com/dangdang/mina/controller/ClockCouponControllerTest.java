/*
 * Tests exchanging clock money for coupons through /clockCoupon. It covers the list with the
 * customer's balance, a successful exchange that binds coupon 90001 and spends 1.00, and the
 * refusals for an ended exchange window, the per-person and per-coupon daily limits, and a failed
 * bind. Setup writes money and limits straight into the database through JdbcTemplate. Each change
 * to a shared setting or coupon row is undone in finally, because other tests and later runs read
 * the same rows.
 */
package com.dangdang.mina.controller;

import static com.dangdang.mina.controller.ClockControllerTest.assertMoney;
import static com.dangdang.mina.controller.ClockControllerTest.setting;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class ClockCouponControllerTest extends WebTestBase {

    @Autowired
    JdbcTemplate jdbc;

    /** A fresh customer holding 1.00 clock money. */
    long customerWithMoney() {
        // A single type 1 row of 1.00 is the customer's whole balance.
        long me = System.nanoTime();
        jdbc.update("INSERT INTO tb_clock_money_change_log (cust_id, change_type, money) VALUES (?, 1, 1.00)", me);
        return me;
    }

    JsonObject exchange(long customerId, long couponId) {
        return get("/clockCoupon/exchangeCoupon?customerId=" + customerId + "&couponId=" + couponId).getAsJsonObject();
    }

    @Test
    void couponsAreListedWithTheCustomersMoney() {
        JsonObject list = get("/clockCoupon/getCouponList?customerId=" + customerWithMoney()).getAsJsonObject().getAsJsonObject("data");
        assertMoney("1.00", list.get("validMoney"));
        assertEquals(90001, list.getAsJsonArray("coupons").get(0).getAsJsonObject().get("applyId").getAsLong());
    }

    @Test
    void exchangeBindsTheCouponAndSpendsTheMoney() {
        long me = customerWithMoney();
        try {
            JsonObject done = exchange(me, 90001);
            assertEquals("0", done.get("code").getAsString());
            // Exchanging coupon 90001 takes the whole 1.00: the balance drops to 0.00 and a second
            // exchange reports MoneyNotEnough.
            assertMoney("5.00", done.getAsJsonObject("data").get("faceValue"));
            assertEquals(1, (int) jdbc.queryForObject("SELECT COUNT(*) FROM tb_clock_exchange_log WHERE cust_id = ? AND coupon_apply_id = 90001", Integer.class, me));
            assertMoney("0.00", get("/clockCoupon/getCouponList?customerId=" + me).getAsJsonObject().getAsJsonObject("data").get("validMoney"));
            assertEquals("MoneyNotEnough", exchange(me, 90001).get("code").getAsString());
        } finally {
            // keeps the coupon's daily quantity for later runs
            jdbc.update("DELETE FROM tb_clock_exchange_log WHERE cust_id = ?", me);
        }
    }

    @Test
    void exchangeIsRefusedPastTheLimitsAndWhenTheBindFails() throws Exception {
        long me = customerWithMoney();
        // Each refusal is forced by changing one thing and restoring it before the next, so each
        // check fails for its own reason only.
        String end = setting(jdbc, "ACTIVITY_EXCHANGE_END_TIME", "2000-01-01 00:00:00");
        try {
            assertEquals("ExchangeEnded", exchange(me, 90001).get("code").getAsString());
        } finally {
            setting(jdbc, "ACTIVITY_EXCHANGE_END_TIME", end);
        }
        // A personal daily limit of 0 refuses even the first exchange.
        String limit = setting(jdbc, "EXCHANGE_UPPER_LIMIT_A_PERSON_EVERYDAY", "0");
        try {
            assertEquals("PersonDayLimit", exchange(me, 90001).get("code").getAsString());
        } finally {
            setting(jdbc, "EXCHANGE_UPPER_LIMIT_A_PERSON_EVERYDAY", limit);
        }
        // The coupon row's old quantity is not read back first, so finally writes 100 outright.
        jdbc.update("UPDATE tb_clock_coupon SET max_day_quantity = 0 WHERE apply_id = 90001");
        try {
            assertEquals("CouponDayLimit", exchange(me, 90001).get("code").getAsString());
        } finally {
            jdbc.update("UPDATE tb_clock_coupon SET max_day_quantity = 100 WHERE apply_id = 90001");
        }
        // whileApisFail comes from WebTestBase. With outer calls failing the bind fails, and the
        // unchanged 1.00 balance afterwards shows no money is spent on a failed bind.
        whileApisFail(() -> assertEquals("BindFailed", exchange(me, 90001).get("code").getAsString()));
        assertMoney("1.00", get("/clockCoupon/getCouponList?customerId=" + me).getAsJsonObject().getAsJsonObject("data").get("validMoney"));
    }
}
