/*
 * Checks that getClassifyInfo passes the tab fields through under their own snake_case names along
 * with the special block. Also checks that getClassifyPageInfo answers pages whose floors carry
 * products with id, name, price and image.
 */
package com.dangdang.mina.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

/** Classify tabs and pages of the stand-in (marketing.json classify, classify_pages). */
class ClassifyControllerTest extends WebTestBase {

    @Test
    void tabsAndTheSpecialBlockComeFromTheClassifyApi() {
        JsonObject info = get("/classify/getClassifyInfo").getAsJsonObject().getAsJsonObject("data");
        JsonObject books = info.getAsJsonArray("tabs").get(0).getAsJsonObject();
        assertEquals("Books", books.get("title").getAsString());
        assertEquals("11", books.get("page_id").getAsString());
        assertEquals("2001,2002", info.getAsJsonObject("special").get("shop_ids").getAsString());
    }

    @Test
    void aPagesFloorsCarryTheirProductsWithPriceAndImage() {
        // Requests page type 12 for the mina platform and takes the first page in data.
        JsonObject page = get("/classify/getClassifyPageInfo?type=12&platform=mina").getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        JsonObject floor = page.getAsJsonArray("floors").get(0).getAsJsonObject();
        assertEquals("Desk", floor.get("name").getAsString());
        JsonArray products = floor.getAsJsonArray("products");
        assertEquals(2, products.size());
        JsonObject lamp = products.get(0).getAsJsonObject();
        assertEquals(1004, lamp.get("productId").getAsLong());
        assertEquals("Desk lamp", lamp.get("productName").getAsString());
        // Uses compareTo rather than equals, because BigDecimal equals also compares scale and the
        // JSON may render 129 as 129 or 129.0.
        assertEquals(0, new BigDecimal("129.00").compareTo(lamp.get("price").getAsBigDecimal()));
        assertEquals("http://img3x4.ddimg.cn/14/5/1004-1_b_4.jpg", lamp.get("imgUrl").getAsString());
    }
}
