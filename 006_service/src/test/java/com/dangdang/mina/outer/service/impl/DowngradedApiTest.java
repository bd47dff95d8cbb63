/*
 * Runs with downgraded-apis.xml, where the three switched-off APIs must make their callers throw
 * ApiDowngradeException. This contrasts with ProductSideProxyTest, where the same methods return
 * null or a cached value when the API fails.
 */
package com.dangdang.mina.outer.service.impl;

import static java.util.Collections.singleton;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dangdang.mina.outer.downgrade.ApiDowngradeException;
import com.dangdang.mina.outer.service.IImgVersionProxyService;
import com.dangdang.mina.outer.service.IProductRelationProxyService;
import com.dangdang.mina.outer.service.IShopProxyService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;

/** With downgrade-open and the three switchable APIs DOWNGRADED (downgraded-apis.xml), their methods are refused. */
@ContextConfiguration(locations = "classpath:downgraded-apis.xml")
class DowngradedApiTest extends OuterTestBase {

    /**
     * Package-private fields are enough for Spring to inject them into a JUnit 5 test.
     */
    @Autowired IShopProxyService shops;
    @Autowired IProductRelationProxyService relations;
    @Autowired IImgVersionProxyService imgVersion;

    @Test
    void switchedDownApisRaiseApiDowngradeException() {
        // These ids succeed in ProductSideProxyTest, so the exception can only come from the
        // downgrade switch, not from an unknown id.
        assertThrows(ApiDowngradeException.class, () -> shops.findShopNewProductId(2001L));
        assertThrows(ApiDowngradeException.class, () -> relations.findProductRelation(1006L));
        assertThrows(ApiDowngradeException.class, () -> imgVersion.findImgVersinoByImgVersinoAPI(singleton(1001L)));
    }
}
