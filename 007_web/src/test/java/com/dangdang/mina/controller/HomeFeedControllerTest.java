package com.dangdang.mina.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dangdang.config.service.zookeeper.ZookeeperConfigGroup;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.ReflectionTestUtils;

class HomeFeedControllerTest extends WebTestBase {

    /** The downgrade switches as wired (apiStatusConfig.properties). */
    @Autowired
    ZookeeperConfigGroup apiStatusConfig;

    JsonObject feed(int type) {
        return get("/homeFeed/feed?type=" + type + "&platform=wap&row=1").getAsJsonObject();
    }

    @Test
    void feedServesEachKindWithProductInfoPriceAndImage() {
        // by type: bang, 9.9, pin-tuan, seckill, five-star books, soaring books
        long[] firstProductOfType = {0, 1001, 1001, 1001, 1005, 1001, 1003};
        for (int type = 1; type <= 6; type++) {
            JsonObject first = feed(type).getAsJsonArray("products").get(0).getAsJsonObject();
            assertEquals(firstProductOfType[type], first.get("productId").getAsLong(), "type " + type);
            assertTrue(first.has("productName") && first.has("price") && first.get("imgUrl").getAsString().endsWith(".jpg"), "type " + type);
        }
        assertEquals(0, new BigDecimal("9.90").compareTo(feed(4).getAsJsonArray("products").get(0).getAsJsonObject().get("activityPrice").getAsBigDecimal()));
    }

    @Test
    void feedStatusShowsTheKindsOnAndASwitchedDownKindAnswersEmpty() {
        JsonObject status = get("/homeFeed/feedStatus").getAsJsonObject();
        assertTrue(status.get("bang").getAsBoolean() && status.get("pinTuan").getAsBoolean());
        Properties switches = (Properties) ReflectionTestUtils.getField(apiStatusConfig, "properties");
        Properties wired = (Properties) switches.clone();
        switches.setProperty("downgrade-open", "true");
        switches.setProperty("HOME_FEED_PIN_TUAN_INFO_API", "DOWNGRADED");
        try {
            assertEquals(0, feed(3).getAsJsonArray("products").size());
            status = get("/homeFeed/feedStatus").getAsJsonObject();
            assertFalse(status.get("pinTuan").getAsBoolean());
            assertTrue(status.get("bang").getAsBoolean());
        } finally {
            switches.clear();
            switches.putAll(wired);
        }
    }
}
