/*
 * Runs the feed endpoints with some outer APIs switched off by loading downgraded-apis.xml into an
 * application context of its own. Bean definition overriding is enabled so the XML's definitions
 * can replace the ones the application already declares.
 */
package com.dangdang.mina.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.context.annotation.ImportResource;

/** The feeds with APIs switched down (apiStatusDowngraded.properties): an application context of its own. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = "spring.main.allow-bean-definition-overriding=true")
class DowngradedFeedsControllerTest extends WebTestBase {

    /**
     * SpringBootTest picks up a nested static TestConfiguration for this test class only.
     */
    @TestConfiguration
    @ImportResource("classpath:downgraded-apis.xml")
    static class DowngradedApis {
    }

    @Test
    void aSwitchedDownFeedKindAnswersEmptyAndFeedStatusTellsIt() {
        // Type 3 is the pin-tuan feed; it answers no products while bang stays on.
        assertEquals(0, get("/homeFeed/feed?type=3&platform=wap&row=1").getAsJsonObject().getAsJsonArray("products").size());
        JsonObject status = get("/homeFeed/feedStatus").getAsJsonObject();
        assertFalse(status.get("pinTuan").getAsBoolean());
        assertTrue(status.get("bang").getAsBoolean());
    }

    @Test
    void theCouponFeedIsEmptyWhileItsListIsSwitchedDown() {
        assertEquals(0, get("/couponFeed/feed?pageNo=1&customerId=10002").getAsJsonObject().getAsJsonArray("items").size());
    }
}
