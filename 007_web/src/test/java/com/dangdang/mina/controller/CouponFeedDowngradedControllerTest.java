package com.dangdang.mina.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.mockito.Mockito.when;

import com.dangdang.mina.outer.downgrade.EAPIDowngradeable;
import com.dangdang.mina.outer.service.downgrade.impl.ApiSwitchCenter;
import com.google.gson.JsonArray;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.mock.mockito.MockBean;

/** The coupon feed with its APIs switched down: its own application context, with a switch center under test control. */
class CouponFeedDowngradedControllerTest extends WebTestBase {

    @MockBean
    ApiSwitchCenter switches;

    JsonArray items() {
        return get("/couponFeed/feed?pageNo=1&customerId=10002").getAsJsonObject().getAsJsonArray("items");
    }

    @Test
    void feedHonoursItsDowngradeSwitches() {
        when(switches.isApiDown(EAPIDowngradeable.COUPON_USE_NUM_API)).thenReturn(true);
        assertEquals(2, items().size());
        assertFalse(items().get(0).getAsJsonObject().has("usable"));

        when(switches.isApiDown(EAPIDowngradeable.COUPON_LIST_API)).thenReturn(true);
        assertEquals(0, items().size());
    }
}
