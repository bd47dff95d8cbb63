/*
 * Checks the home pop-up rule endpoint for customers keyed by nanoTime. When rule 1001 is switched
 * off, a customer never seen before gets an answer with no popRule and an empty popName. A
 * customer who fetched the rule earlier still receives the cached one. status is set back to 1 in
 * finally.
 */
package com.dangdang.mina.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.google.gson.JsonObject;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/** The seed's pop rule 1001 (data.sql) is the one in effect. */
class IndexPopRuleControllerTest extends WebTestBase {

    @Autowired
    JdbcTemplate jdbc;

    JsonObject popRule(long customerId) {
        return get("/indexPopRule/getIndexPopRule?customerId=" + customerId).getAsJsonObject().getAsJsonObject("data");
    }

    @Test
    void theRuleInEffectIsAnswered() {
        JsonObject rule = popRule(System.nanoTime());
        assertEquals(1, rule.get("popRule").getAsInt());
        assertEquals("首页捡漏弹窗", rule.get("popName").getAsString());
        assertEquals("https://m.example.com/low_price", rule.get("pageUrl").getAsString());
    }

    @Test
    void withNoRuleInEffectTheBeanIsUnsetWhileACustomersCachedRuleStays() {
        long seen = System.nanoTime();
        // Fetches once so this customer has the rule cached before it is switched off.
        popRule(seen);
        jdbc.update("UPDATE tb_index_pop_rule_config SET status = 0 WHERE pop_id = 1001");
        try {
            JsonObject none = popRule(seen + 1);
            assertFalse(none.has("popRule"));
            assertEquals("", none.get("popName").getAsString());
            assertEquals(1, popRule(seen).get("popRule").getAsInt());
        } finally {
            jdbc.update("UPDATE tb_index_pop_rule_config SET status = 1 WHERE pop_id = 1001");
        }
    }
}
