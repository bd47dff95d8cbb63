/*
 * Requests each home feed type through /homeFeed/feed and checks its first product's id and
 * fields. It also checks type 4's activity price and that feedStatus reports the kinds switched
 * on.
 */
package com.dangdang.mina.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class HomeFeedControllerTest extends WebTestBase {

    JsonObject feed(int type) {
        return get("/homeFeed/feed?type=" + type + "&platform=wap&row=1").getAsJsonObject();
    }

    @Test
    void feedServesEachKindWithProductInfoPriceAndImage() {
        // by type: bang, 9.9, pin-tuan, seckill, five-star books, soaring books
        long[] firstProductOfType = {0, 1001, 1001, 1001, 1005, 1001, 1003};
        // Index 0 is padding so the array can be indexed directly by type, 1 to 6.
        for (int type = 1; type <= 6; type++) {
            JsonObject first = feed(type).getAsJsonArray("products").get(0).getAsJsonObject();
            assertEquals(firstProductOfType[type], first.get("productId").getAsLong(), "type " + type);
            assertTrue(first.has("productName") && first.has("price") && first.get("imgUrl").getAsString().endsWith(".jpg"), "type " + type);
        }
        // Type 4's first product carries an activity price of 9.90, compared by value.
        assertEquals(0, new BigDecimal("9.90").compareTo(feed(4).getAsJsonArray("products").get(0).getAsJsonObject().get("activityPrice").getAsBigDecimal()));
    }

    @Test
    void feedStatusShowsTheKindsOn() {
        JsonObject status = get("/homeFeed/feedStatus").getAsJsonObject();
        assertTrue(status.get("bang").getAsBoolean() && status.get("pinTuan").getAsBoolean());
    }
}
