/*
 * Checks that /health/checkHealth answers the bare JSON number 1 rather than a wrapped response
 * object.
 */
package com.dangdang.mina.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class HealthControllerTest extends WebTestBase {

    @Test
    void checkHealthAnswersFromTheDatabase() {
        assertEquals(1, get("/health/checkHealth").getAsInt());
    }
}
