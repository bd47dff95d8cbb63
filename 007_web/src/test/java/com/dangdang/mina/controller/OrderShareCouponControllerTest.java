/*
 * Tests the order-share coupon activity. queryActivity gives the rules and share texts.
 * awardCoupon gives the activity's coupons for an order and answers with an errorCode when the
 * channel or customer is missing, when the platform is not supported, when a customer or an order
 * has used up its awards, and when the outside APIs fail. Customer and order ids come from
 * nanoTime, so runs do not share limits.
 */
package com.dangdang.mina.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.google.gson.JsonObject;

import org.junit.jupiter.api.Test;

class OrderShareCouponControllerTest extends WebTestBase {

    JsonObject award(String query) {
        return get("/orderShareCoupon/awardCoupon?" + query).getAsJsonObject();
    }

    /** An award of a fresh order to the customer on the supported platform. */
    JsonObject award(long customerId) {
        // Every call uses a new orderId, so only the customer's own limit can refuse it.
        return award("platform=plateform_wap_dd&channel=share&customerId=" + customerId + "&orderId=" + System.nanoTime());
    }

    @Test
    void queryActivityGivesTheConfiguredActivitysRulesAndShareInfo() {
        JsonObject rule = get("/orderShareCoupon/queryActivity?customerId=10001").getAsJsonObject();
        assertEquals("Share your order, both of you get a coupon.", rule.get("rules").getAsString());
        assertEquals("A coupon for you", rule.get("shareTitle").getAsString());
        assertFalse(rule.has("errorCode"));
    }

    @Test
    void awardCouponGivesTheActivitysCoupons() {
        JsonObject award = award(System.nanoTime());
        assertFalse(award.has("errorCode"));
        assertEquals(6001, award.getAsJsonArray("couponArray").get(0).getAsJsonObject().get("applyId").getAsInt());
    }

    @Test
    void awardErrorPaths() throws Exception {
        // A missing channel gives MissingRequestParameter, while a missing customerId gives
        // NeedLogin.
        assertEquals("MissingRequestParameter", award("platform=plateform_wap_dd&customerId=1&orderId=1").get("errorCode").getAsString());
        assertEquals("NeedLogin", award("platform=plateform_wap_dd&channel=share&orderId=1").get("errorCode").getAsString());
        assertEquals("NotSupportedPlatform", award("platform=pc&channel=share&customerId=1&orderId=1").get("errorCode").getAsString());

        long me = System.nanoTime();
        // Three awards succeed for the same customer on three orders; the fourth is refused, so
        // the per-customer maximum here is three.
        for (int i = 0; i < 3; i++) {
            award(me);
        }
        assertEquals("CustomerAlreadyUpToMaxNum", award(me).get("errorCode").getAsString());
        // A new order whose id equals me is claimed by customer me+1, and customer me+2 is then
        // refused for that order, so one order gives one award here.
        String order = "platform=plateform_wap_dd&channel=share&orderId=" + me;
        assertFalse(award(order + "&customerId=" + (me + 1)).has("errorCode"));
        assertEquals("OrderNoCouponLeft", award(order + "&customerId=" + (me + 2)).get("errorCode").getAsString());

        // With every outside API answering 503, an award for a fresh customer reports
        // InvokeOutApiError.
        whileApisFail(() -> assertEquals("InvokeOutApiError", award(System.nanoTime()).get("errorCode").getAsString()));
    }
}
