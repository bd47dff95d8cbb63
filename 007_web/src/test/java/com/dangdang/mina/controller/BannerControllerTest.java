/*
 * Checks that /banner/getBanner answers the three seeded banners in their sort order, by the first
 * one's description and the last one's image.
 */
package com.dangdang.mina.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonArray;

import org.junit.jupiter.api.Test;

class BannerControllerTest extends WebTestBase {

    @Test
    void theSeedBannersComeInSortOrder() {
        JsonArray banners = get("/banner/getBanner").getAsJsonObject().getAsJsonArray("data");
        assertEquals(3, banners.size());
        assertEquals("新书推荐", banners.get(0).getAsJsonObject().get("bannerDesc").getAsString());
        assertEquals("https://img.example.com/banner/low_price.png", banners.get(2).getAsJsonObject().get("bannerImg").getAsString());
    }
}
