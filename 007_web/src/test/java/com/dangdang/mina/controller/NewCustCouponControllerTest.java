/*
 * Tests the new-customer coupon endpoints over HTTP through WebTestBase.get: the pop-up index, the
 * rule text, and the SMS-code verification that hands out the coupon. Each test makes its own
 * customer id and mobile with freshCustomer and freshMobile, so repeated runs against the same
 * database and Redis start from a customer who has received nothing. The only fixed id, 10001, is
 * expected to be answered as an old customer. Every verificateTel call comes after a getSmsVcode
 * call for the same mobile.
 */
package com.dangdang.mina.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import org.junit.jupiter.api.Test;

class NewCustCouponControllerTest extends WebTestBase {

    /** The code the stand-in's SMS carries (stubs' sms.json). */
    static final String VCODE = "246810";

    /**
     * Builds "/newCustCoupon/<method>?customerId=<id>" and appends the query as given, so a
     * non-empty query must start with "&".
     */
    JsonObject call(String method, long customerId, String query) {
        return get("/newCustCoupon/" + method + "?customerId=" + customerId + query).getAsJsonObject();
    }

    /** A fresh id in the int range the new-customer check takes, and a fresh mobile. */
    static long freshCustomer() {
        // For a non-negative nanoTime the result lies between 1,000,000,000 and 1,999,999,999, so
        // it still fits in an int (at most 2,147,483,647).
        return 1_000_000_000L + System.nanoTime() % 1_000_000_000L;
    }

    static String freshMobile() {
        // "139" plus the last eight digits of nanoTime, zero-padded, gives an 11-digit number; a
        // remainder of 12345 gives 13900012345.
        return String.format("139%08d", System.nanoTime() % 100_000_000L);
    }

    @Test
    void popIndexShowsTheActivityInEffectAndItsCoupons() {
        JsonObject data = call("getPopIndex", freshCustomer(), "").getAsJsonObject("data");
        assertEquals(5001, data.getAsJsonObject("activity").get("activityId").getAsLong());
        assertFalse(data.get("received").getAsBoolean());
        assertEquals(20, data.getAsJsonArray("coupons").get(0).getAsJsonObject().get("faceValue").getAsInt());
    }

    @Test
    void ruleIsTheActivitysRule() {
        assertEquals("新用户验证手机号即可领取新人券，每人限领一次", call("getRule", freshCustomer(), "").getAsJsonObject("data").get("ruleWord").getAsString());
    }

    @Test
    void aNewCustomerWithTheRightCodeReceivesTheCouponOnce() {
        long me = freshCustomer();
        String tel = "&telephone=" + freshMobile();
        assertEquals("0", call("getSmsVcode", me, tel).get("code").getAsString());
        // A wrong code is refused with WrongVcode, and the right code still succeeds on the next
        // call.
        assertEquals("WrongVcode", call("verificateTel", me, tel + "&vcode=000000").get("code").getAsString());

        JsonObject data = call("verificateTel", me, tel + "&vcode=" + VCODE).getAsJsonObject("data");
        assertTrue(data.get("newCust").getAsBoolean());
        assertEquals("领取成功，新人券已放入账户", data.get("word").getAsString());
        assertEquals(20, data.getAsJsonArray("coupons").get(0).getAsJsonObject().get("faceValue").getAsInt());
        // After the coupon is received, the index for the same customer reports received as true.
        assertTrue(call("getPopIndex", me, "").getAsJsonObject("data").get("received").getAsBoolean());

        // A new code is requested first, so the second verification is sent with a current code
        // and its AlreadyReceived answer comes from the once-per-customer limit.
        call("getSmsVcode", me, tel);
        assertEquals("AlreadyReceived", call("verificateTel", me, tel + "&vcode=" + VCODE).get("code").getAsString());
    }

    @Test
    void anOldCustomerGetsTheOldCustomerPopupAndAnEmptyTelephoneIsRefused() {
        String tel = "&telephone=" + freshMobile();
        // Customer 10001 goes through the same SMS step and is answered with newCust false and the
        // old-customer text.
        call("getSmsVcode", 10001, tel);
        JsonObject data = call("verificateTel", 10001, tel + "&vcode=" + VCODE).getAsJsonObject("data");
        assertFalse(data.get("newCust").getAsBoolean());
        assertEquals("你已是老用户，去看看其他活动吧", data.get("word").getAsString());

        // An empty telephone parameter is refused with EmptyTelephone even with the right code.
        assertEquals("EmptyTelephone", call("verificateTel", freshCustomer(), "&telephone=&vcode=" + VCODE).get("code").getAsString());
    }
}
