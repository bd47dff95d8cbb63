/*
 * Tests the product footprint endpoints: collecting viewed products, listing them newest first
 * with current name, image and price, deleting, and the switch that makes cached lists be read
 * again from the database. Each test uses a nanoTime customer so its list starts empty. collect
 * asserts code 0 and returns the new footprint id, which later assertions match against list
 * positions.
 */
package com.dangdang.mina.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dangdang.mina.db.entity.TbViewFootprint;
import com.dangdang.mina.db.service.IViewFootprintService;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class FootprintControllerTest extends WebTestBase {

    @Autowired
    IViewFootprintService footprintService;

    long collect(long customerId, long productId, String salePrice) {
        JsonObject answer = get("/footprint/collect?customerId=" + customerId + "&productId=" + productId
                + "&salePrice=" + salePrice).getAsJsonObject();
        assertEquals("0", answer.get("code").getAsString());
        return answer.get("data").getAsLong();
    }

    JsonArray list(long customerId) {
        return get("/footprint/list?terminalType=mina&customerId=" + customerId).getAsJsonObject().getAsJsonArray("footprints");
    }

    JsonObject item(JsonArray footprints, int index) {
        return footprints.get(index).getAsJsonObject();
    }

    @Test
    void collectedProductsAreListedLatestFirstWithTodaysPriceAndImage() {
        long me = System.nanoTime();
        long book = collect(me, 1001, "99.00");
        long bag = collect(me, 1002, "39.90");
        JsonArray footprints = list(me);
        assertEquals(2, footprints.size());
        // A collect without productId is rejected with HTTP 400 and adds nothing, since the list
        // still holds two.
        assertEquals(400, rest.getForEntity("/footprint/collect?salePrice=1&customerId=" + me, String.class).getStatusCodeValue());
        assertEquals(2, list(me).size());
        assertEquals(bag, item(footprints, 0).get("footprintId").getAsLong());
        // The bag shows no price drop. The book was collected at 99.00 and now lists at 20, so its
        // priceDown is true.
        assertFalse(item(footprints, 0).get("priceDown").getAsBoolean());
        JsonObject viewed = item(footprints, 1);
        assertEquals(book, viewed.get("footprintId").getAsLong());
        assertEquals("Thinking in Java", viewed.get("productName").getAsString());
        assertEquals("http://img3x1.ddimg.cn/11/2/1001-1_b_7.jpg", viewed.get("imgUrl").getAsString());
        assertEquals(0, new BigDecimal("20").compareTo(viewed.get("salePrice").getAsBigDecimal()));
        assertTrue(viewed.get("priceDown").getAsBoolean());
    }

    @Test
    void aDeletedFootprintLeavesTheList() {
        long me = System.nanoTime();
        long book = collect(me, 1001, "59.00");
        long bag = collect(me, 1002, "39.90");
        assertEquals(2, list(me).size());
        assertEquals("0", get("/footprint/delete?footprintIds=" + book).getAsJsonObject().get("code").getAsString());
        JsonArray footprints = list(me);
        assertEquals(1, footprints.size());
        assertEquals(bag, item(footprints, 0).get("footprintId").getAsLong());
    }

    @Test
    void cachedListsAreReadAgainFromTheDatabaseOnceMarked() {
        long me = System.nanoTime();
        collect(me, 1001, "59.00");
        assertEquals(1, list(me).size());
        TbViewFootprint written = new TbViewFootprint();
        written.setCustId(me);
        written.setProductId(1002L);
        // Written straight to the database, so the next list still shows one entry until
        // markReloadFromDb is called.
        footprintService.insert(written);
        assertEquals(1, list(me).size());
        assertEquals("0", get("/footprint/markReloadFromDb").getAsJsonObject().get("code").getAsString());
        assertEquals(2, list(me).size());
    }
}
