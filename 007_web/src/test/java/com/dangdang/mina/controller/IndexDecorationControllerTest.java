/*
 * Checks that /indexDecoration/getIndexData passes banner and icon data through. It also checks
 * that when outer calls fail, the decoration and classify endpoints answer code 0 with no data.
 * The failure test deletes the cached decoration first so the call really reaches the failing
 * outer service. A normal call afterwards then shows the empty answer was not cached.
 */
package com.dangdang.mina.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.dangdang.mina.common.RedisCacheKey;
import com.dangdang.mina.outer.service.cache.ICache;
import com.google.gson.JsonObject;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Home decoration of the stand-in (marketing.json index). */
class IndexDecorationControllerTest extends WebTestBase {

    @Autowired
    ICache jedisPoolCache;

    JsonObject indexData() {
        return get("/indexDecoration/getIndexData").getAsJsonObject();
    }

    @Test
    void bannersAndIconsComeFromTheDecorationApi() {
        JsonObject data = indexData().getAsJsonObject("data");
        assertEquals("http://img.example/index/b1.jpg", data.getAsJsonArray("banner_data").get(0).getAsJsonObject().get("banner_img").getAsString());
        assertEquals("Pin-tuan", data.getAsJsonArray("icon_data").get(1).getAsJsonObject().get("icon_title").getAsString());
    }

    @Test
    void anOuterFailureIsAnsweredWithTheServicesFallbackAndNotCached() throws Exception {
        jedisPoolCache.delete(RedisCacheKey.INDEX_DECORATION_INFO);
        whileApisFail(() -> {
            // Both classify endpoints are checked under the same outage, with the call path as the
            // assertion message.
            for (String call : new String[] {"/indexDecoration/getIndexData", "/classify/getClassifyInfo", "/classify/getClassifyPageInfo?type=11"}) {
                JsonObject answer = get(call).getAsJsonObject();
                assertEquals("0", answer.get("code").getAsString());
                assertFalse(answer.has("data"), call);
            }
        });
        // One banner after recovery means the data was loaded fresh rather than served as the
        // empty fallback.
        assertEquals(1, indexData().getAsJsonObject("data").getAsJsonArray("banner_data").size());
    }
}
