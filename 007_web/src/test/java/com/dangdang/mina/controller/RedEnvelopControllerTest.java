/*
 * Checks that selectPromotionInfo returns promotion 20001 with its background image and base info.
 */
package com.dangdang.mina.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;

class RedEnvelopControllerTest extends WebTestBase {

    @Autowired
    private RedisTemplate<String, Object> redisTemplate;

    @Test
    void theConfiguredPromotionComesWithItsBackgroundAndBaseInfo() {
        // The base-info entry for 20001 is removed from Redis first, so the promotion name has to
        // be read again and not taken from an earlier run's cache.
        redisTemplate.delete("PROMOTION_BASE_INFO-20001-mv3");
        JsonObject promotion = get("/redEnvelop/selectPromotionInfo").getAsJsonObject();
        assertEquals("20001", promotion.get("promotionId").getAsString());
        assertEquals("https://img.example.com/red/promotion_bg.png", promotion.get("backgroundUrl").getAsString());
        assertEquals("Red envelope week", promotion.getAsJsonObject("baseInfo").get("promotionName").getAsString());
    }
}
