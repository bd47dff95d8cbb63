/*
 * Tests the 9.9 product endpoint. The tab list, banner and first product page are first removed
 * from Redis, so the first call has to build its answer from the outside APIs. A second call is
 * then made while every outside API answers 503, and it must return the same JSON as the first, so
 * it is served from what the first call cached.
 */
package com.dangdang.mina.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dangdang.mina.common.RedisCacheKey;
import com.dangdang.mina.outer.service.cache.ICache;
import com.google.gson.JsonObject;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class NineNineControllerTest extends WebTestBase {

    @Autowired
    ICache jedisPoolCache;

    @Test
    void getProductInfosAnswersTabsBannerAndAPageOfProductsThenFromTheCache() throws Exception {
        // Removes the three cached entries, the last being the key generateKey builds from
        // NINENINE with 1 and 1, so an earlier run's cache cannot answer the first call.
        jedisPoolCache.delete(RedisCacheKey.NINENINE_TAB_LIST);
        jedisPoolCache.delete(RedisCacheKey.NINENINE_TAB_BANNER);
        jedisPoolCache.delete(jedisPoolCache.generateKey(1, RedisCacheKey.NINENINE, 1));
        // The nanoTime customer id is new on every run; pageSize=1 yields a single product while
        // hasMore stays true.
        String path = "/nineNine/getProductInfos?platform=wap&pageNo=1&pageSize=1&customerId=" + System.nanoTime();
        JsonObject answer = get(path).getAsJsonObject();
        JsonObject data = answer.getAsJsonObject("data");
        // page type 2 is the stand-in's 9.9 page 1 (outer-url.properties page_id)
        assertEquals("http://img.example/99/p1-banner.jpg", data.get("banner").getAsString());
        JsonObject tab = data.getAsJsonArray("tabs").get(0).getAsJsonObject();
        assertEquals("Weekend", tab.get("tabName").getAsString());
        // The product ids are compared as JSON text, so both order and format count.
        assertEquals("[1002,1004]", tab.get("productIds").toString());
        assertEquals(1002, data.getAsJsonArray("products").get(0).getAsJsonObject().get("productId").getAsLong());
        assertTrue(data.get("hasMore").getAsBoolean());
        // The path is unchanged, so the second call must hit the same cache entries the first one
        // filled.
        whileApisFail(() -> assertEquals(answer, get(path)));
    }
}
