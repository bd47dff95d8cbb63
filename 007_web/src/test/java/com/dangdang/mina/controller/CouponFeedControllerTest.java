/*
 * Checks the paged coupon feed for customer 10002. Page 1 holds both hot promotions with their
 * products and whether this customer can still use each, and page 2 is empty.
 */
package com.dangdang.mina.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.jupiter.api.Test;

class CouponFeedControllerTest extends WebTestBase {

    /** Customer 10002 had one award of activity 7001 (promotion 3001) and none of 7002 (3002). */
    @Test
    void feedPagesTheHotPromotionsWithTheirProductsAndUsability() {
        // Only two items exist, so hasMore is false on page 1 and page 2 answers no items.
        JsonObject feed = get("/couponFeed/feed?pageNo=1&customerId=10002").getAsJsonObject();
        JsonArray items = feed.getAsJsonArray("items");
        assertEquals(2, items.size());
        assertFalse(feed.get("hasMore").getAsBoolean());
        JsonObject first = items.get(0).getAsJsonObject();
        assertEquals(3001, first.get("promotionId").getAsLong());
        assertEquals(1001, first.getAsJsonArray("products").get(0).getAsJsonObject().get("productId").getAsLong());
        // The first promotion is usable and the second is not, matching the customer's award
        // history.
        assertTrue(first.get("usable").getAsBoolean());
        assertFalse(items.get(1).getAsJsonObject().get("usable").getAsBoolean());

        assertEquals(0, get("/couponFeed/feed?pageNo=2&customerId=10002").getAsJsonObject().getAsJsonArray("items").size());
    }
}
