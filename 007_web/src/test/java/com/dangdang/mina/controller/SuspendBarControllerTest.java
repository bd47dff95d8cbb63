/*
 * Tests getBarsInfo: a bar's item labels come back in position order, and deleted rows are left
 * out. The seed bar 1 is only read. The second test inserts rows for its own bar through JDBC and
 * deletes them in finally.
 */
package com.dangdang.mina.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonArray;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class SuspendBarControllerTest extends WebTestBase {

    @Autowired
    JdbcTemplate jdbc;

    /**
     * The bar id is sent as "plateform". Labels are joined with spaces and the last space is
     * trimmed, so a bar with no items gives "".
     */
    String labels(int barId) {
        StringBuilder labels = new StringBuilder();
        JsonArray bars = get("/suspendBar/getBarsInfo?plateform=" + barId).getAsJsonObject().getAsJsonArray("bars");
        bars.forEach(bar -> labels.append(bar.getAsJsonObject().get("label").getAsString()).append(' '));
        return labels.toString().trim();
    }

    @Test
    void theSeedBarsItemsComeInPositionOrder() {
        assertEquals("首页 分类 购物车 我的", labels(1));
    }

    @Test
    void aDeletedItemIsLeftOut() {
        // For a non-negative nanoTime the id lies between 1,000,000 and 1,000,999,999, which fits
        // in an int and stays clear of bar 1.
        int barId = 1_000_000 + (int) (System.nanoTime() % 1_000_000_000);
        String insert = "INSERT INTO tb_suspend_navigate_bar (bar_id, position, label, is_delete) VALUES (?, ?, ?, ?)";
        // Positions are inserted as 2 then 1, so the answer "first second" shows sorting by
        // position; the row at position 3 has is_delete 1 and must not appear.
        jdbc.update(insert, barId, 2, "second", 0);
        jdbc.update(insert, barId, 1, "first", 0);
        jdbc.update(insert, barId, 3, "deleted", 1);
        try {
            assertEquals("first second", labels(barId));
        } finally {
            // The rows are removed even when the assertion fails, so the table does not grow from
            // run to run.
            jdbc.update("DELETE FROM tb_suspend_navigate_bar WHERE bar_id = ?", barId);
        }
    }
}
