/*
 * Pages through /lowPriceMarket/list three products at a time. It checks the category list, the
 * order of products by lowest price, the price chosen for a product that has several, and hasMore
 * on the last page and on an empty page. The category cache is cleared before each test so
 * categories are loaded anew.
 */
package com.dangdang.mina.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dangdang.mina.common.RedisCacheKey;
import com.dangdang.mina.outer.service.cache.ICache;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class LowPriceMarketControllerTest extends WebTestBase {

    @Autowired
    ICache jedisPoolCache;

    @BeforeEach
    void clearCategoryCache() {
        jedisPoolCache.delete(RedisCacheKey.LOW_PRICE_MARKET_CAT_LIST);
    }

    /** Page pageNum, of 3 products, of the stand-in's low-price products 1005, 1002, 1001, 1004. */
    JsonObject list(int pageNum) {
        // Uses a new customer for every call, so no per-customer state carries over between pages.
        return get("/lowPriceMarket/list?platform=wap&pageSize=3&pageNum=" + pageNum + "&customerId=" + System.nanoTime())
                .getAsJsonObject().getAsJsonObject("data");
    }

    @Test
    void listAnswersTheCategoriesAndAPageAtLowestPrices() {
        JsonObject data = list(1);
        assertEquals(4001, data.getAsJsonArray("categories").get(0).getAsJsonObject().get("catId").getAsLong());
        StringBuilder ids = new StringBuilder();
        data.getAsJsonArray("products").forEach(product -> ids.append(product.getAsJsonObject().get("productId")).append(' '));
        assertEquals("1005 1002 1001 ", ids.toString());
        // 1001: sale price 59.00, mobile exclusive price 55.00, direct price 20 of its promotion 3001 (type 102)
        assertEquals(0, new BigDecimal("20").compareTo(data.getAsJsonArray("products").get(2).getAsJsonObject().get("price").getAsBigDecimal()));
        // Four products at 3 per page leave one for page 2, so more remain.
        assertTrue(data.get("hasMore").getAsBoolean());
    }

    @Test
    void theLastPageAndAnEmptyPage() {
        // Page 2 holds only the fourth product, 1004, so hasMore turns false; page 3 is past the
        // end and empty.
        JsonObject last = list(2);
        assertEquals(1004, last.getAsJsonArray("products").get(0).getAsJsonObject().get("productId").getAsLong());
        assertEquals(1, last.getAsJsonArray("products").size());
        assertFalse(last.get("hasMore").getAsBoolean());
        JsonObject empty = list(3);
        assertEquals(0, empty.getAsJsonArray("products").size());
        assertFalse(empty.get("hasMore").getAsBoolean());
    }
}
