/*
 * Checks the product-side outer services in three stages. The first call must come from the API,
 * so the test deletes the relevant Redis keys beforehand. Inside whileApisFail, the same call must
 * then be answered by the local cache, and after clearLocalCaches by Redis. Once both are gone,
 * the service's failure result must follow. Entities are compared through fields() and byField,
 * because most have no getters and their order or duplicates should not matter. The tests rely on
 * the Redis keys built by forget matching the keys each service writes, including the postfix.
 */
package com.dangdang.mina.outer.service.impl;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dangdang.mina.outer.service.*;
import com.dangdang.mina.outer.service.entity.*;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.ReflectionTestUtils;

/** The product-side outer services: what they return for the ids asked, their caches and their fallbacks. */
class ProductSideProxyTest extends OuterTestBase {

    @Autowired IProductInfoProxyService productInfo;
    @Autowired IImgVersionProxyService imgVersion;
    @Autowired IShopProxyService shops;
    @Autowired IProductRelationProxyService relations;
    @Autowired IPromotionBaseInfoProxyService promotionInfo;
    @Autowired ISearchProxyService search;
    @Autowired ISecKillProxyService secKill;
    @Autowired ICombineRelationProxyService combineRelation;
    @Autowired IOrderInfoProxyService orders;

    /** The values of one field of each entity, sorted by their text. */
    private static Map<String, JsonObject> byField(Collection<?> entities, String field) {
        // A TreeMap sorts the keys as text, so "1001" comes before "1002", but "10" would come
        // before "9". A second entity with the same value replaces the first.
        Map<String, JsonObject> byValue = new TreeMap<>();
        for (Object entity : entities) {
            byValue.put(fields(entity).get(field).getAsString(), fields(entity));
        }
        return byValue;
    }

    private static <T> Set<T> set(T... values) {
        // Duplicate values collapse in the HashSet.
        return new HashSet<>(asList(values));
    }

    @Test
    void productsComeFromTheApiThenFromEachCacheAndNotAtAllWhenTheApiFails() throws Exception {
        // The expand list is part of the cache key's postfix, so forget below must get the same
        // list to delete the entries the call writes.
        List<Integer> expands = asList(1, 29);
        // 1003 and 1007 are cleared too, because later steps need them absent from Redis.
        forget("PRODUCT_2", expands, 1001L, 1002L, 1003L, 1007L, 9999L);
        // The request has a duplicate 1001 and an unknown 9999. The keys checked next show that
        // 9999 is dropped and both known products are returned. byField collapses duplicates, so
        // the result's size is not checked.
        List<Product> fetched = productInfo.findProducts(asList(1002L, 1001L, 9999L, 1001L), expands);

        Map<String, JsonObject> products = byField(fetched, "id");
        assertEquals(asList("1001", "1002"), new ArrayList<>(products.keySet()));
        JsonObject book = products.get("1001");
        assertEquals("Thinking in Java", book.get("name").getAsString());
        assertEquals("01.41.00.00.00.00", book.getAsJsonObject("category").get("categoryPath").getAsString());
        // BigDecimal.equals compares scale, so the price must come back as 59.00, not 59.
        assertEquals(new BigDecimal("59.00"), book.getAsJsonObject("price").get("salePrice").getAsBigDecimal());
        assertEquals(new BigDecimal("55.00"), book.getAsJsonObject("price").get("mobileExclusivePrice").getAsBigDecimal());
        assertEquals(1, book.getAsJsonArray("promotions").size(), "only the promotion running now");
        assertEquals(5, book.get("limitBuyNum").getAsInt());
        assertEquals("blue", products.get("1002").getAsJsonArray("saleAttributes").get(0).getAsJsonObject().get("attributeValue").getAsString());
        // 1007 is returned even though its pre-sale model is missing.
        assertEquals(1, productInfo.findProducts(asList(1007L), expands).size(), "a pre-sale product without its pre-sale model");

        whileApisFail(() -> {
            // The products were just cached, so under failure this first call is answered by the
            // local cache.
            assertEquals(products.keySet(), byField(productInfo.findProducts(asList(1001L, 1002L), expands), "id").keySet());
            clearLocalCaches();
            assertEquals(products, byField(productInfo.findProducts(asList(1001L, 1002L), expands), "id"), "from Redis");
            // 1003 was deleted from Redis and never fetched, so with the API down there is nothing
            // to return.
            assertTrue(productInfo.findProducts(asList(1003L), expands).isEmpty());
        });
    }

    @Test
    void imageVersionsComeFromTheApiThenFromTheCachesAndNullWhenTheApiFails() throws Exception {
        // The keys must have the exact form the image-version service writes, or the deletions
        // miss.
        forget("IMG_VERSION", null, "1001_1", "1002_1", "1003_1", "9999_1");
        Map<Long, Integer> versions = new HashMap<>();
        versions.put(1001L, 7);
        versions.put(1002L, 2);
        // The API answer omits 9999 entirely.
        assertEquals(versions, imgVersion.findImgVersinoByImgVersinoAPI(set(1001L, 1002L, 9999L)));

        // The API call above cached the unknown 9999 as 0, so the cached views report it.
        versions.put(9999L, 0);
        whileApisFail(() -> {
            assertEquals(versions, imgVersion.findImgVersionWithCache(set(1001L, 1002L, 9999L)), "unknown ids are cached as 0");
            clearLocalCaches();
            assertEquals(versions, imgVersion.findImgVersinoByCache(set(1001L, 1002L, 9999L)), "from Redis");
            // A direct API call under failure returns null, not an empty map.
            assertNull(imgVersion.findImgVersinoByImgVersinoAPI(set(1003L)));
            assertTrue(imgVersion.findImgVersinoByCache(set(1003L)).isEmpty(), "a failed call caches no version");
        });
        // Removes any 1003 entry so the next run starts from the same state.
        forget("IMG_VERSION", null, "1003_1");
    }

    @Test
    void shopsAndTheirNewProductsComeFromTheApiThenFromTheCaches() throws Exception {
        // Shops and their new-product lists are deleted with the same id types the services are
        // called with.
        forget("SHOP", null, 2001, 2002, 9999);
        forget("SHOP_NEW_PRODUCT", null, 2001L, 2002L);
        // The request has a duplicate 2002 and an unknown 9999, and only the two known shops come
        // back.
        Map<String, JsonObject> found = byField(shops.findShops(asList(2002, 9999, 2001, 2002)), "shopId");
        assertEquals(asList("2001", "2002"), new ArrayList<>(found.keySet()));
        assertEquals("Paper & Light", found.get("2001").get("shopName").getAsString());
        assertEquals(2, found.get("2001").get("shopType").getAsInt());
        // The ids keep the API's order, 1005 before 1004.
        assertEquals(asList(1005L, 1004L), shops.findShopNewProductId(2001));
        // A shop without new products gives null, not an empty list.
        assertNull(shops.findShopNewProductId(2002), "a shop with no new product");

        whileApisFail(() -> {
            // findShop is served by what findShops cached, so both must use the same key per shop.
            assertEquals(found.get("2001"), fields(shops.findShop(2001)));
            clearLocalCaches();
            assertEquals(found.get("2002"), fields(shops.findShop(2002)), "from Redis");
            assertEquals(asList(1005L, 1004L), shops.findShopNewProductId(2001));
            forget("SHOP", null, 2001);
            forget("SHOP_NEW_PRODUCT", null, 2001L);
            clearLocalCaches();
            assertNull(shops.findShop(2001));
            // With both cache layers cleared and the API failing, each call returns null.
            assertNull(shops.findShopNewProductId(2001));
        });
    }

    @Test
    void productRelationsComeFromTheApiThenFromRedis() throws Exception {
        // 1001 is cleared too, because it is asked below as a non-virtual product.
        forget("PRODUCT_RELATION", null, 1006L, 1001L);
        Map<String, JsonObject> parts = byField(relations.findProductRelation(1006L), "productId");
        assertEquals(asList("1001", "1002"), new ArrayList<>(parts.keySet()));
        assertEquals(2, parts.get("1002").get("num").getAsInt());
        // A product that is not virtual has no relation, and the result is null.
        assertNull(relations.findProductRelation(1001L), "not a virtual product");

        whileApisFail(() -> {
            assertEquals(parts, byField(relations.findProductRelation(1006L), "productId"));
            forget("PRODUCT_RELATION", null, 1006L);
            // This passes right after deleting the Redis key without clearing the local caches, so
            // only Redis serves relations here.
            assertNull(relations.findProductRelation(1006L));
        });
    }

    @Test
    void promotionBaseInfoComesFromTheApiThenFromTheCaches() throws Exception {
        forget("PROMOTION_BASE_INFO", null, 3001L, 3999L);
        JsonObject promotion = fields(promotionInfo.getPromotionInfo(3001L));
        assertEquals("Full 100 minus 20", promotion.get("promotionName").getAsString());
        assertEquals(102, promotion.get("promotionType").getAsInt());
        // endDate has no getter, so it is read by reflection, and the second call is already
        // answered by the cache.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2099-12-31 23:59:59"),
                ReflectionTestUtils.getField(promotionInfo.getPromotionInfo(3001L), "endDate"));
        // An unknown promotion gives null.
        assertNull(promotionInfo.getPromotionInfo(3999L));

        whileApisFail(() -> {
            assertEquals(promotion, fields(promotionInfo.getPromotionInfo(3001L)));
            clearLocalCaches();
            assertEquals(promotion, fields(promotionInfo.getPromotionInfo(3001L)), "from Redis");
            forget("PROMOTION_BASE_INFO", null, 3001L);
            clearLocalCaches();
            assertNull(promotionInfo.getPromotionInfo(3001L));
        });
    }

    @Test
    void ordersComeFromTheApiThenFromTheCaches() throws Exception {
        forget("ORDER_PRODUCTS", null, 5001L, 5002L);
        // An order asked with another customer's id is not returned.
        assertNull(orders.getOrderInfo(10002L, 5001L), "another customer's order");
        OrderInfo order = orders.getOrderInfo(10001L, 5001L);
        assertEquals(5001L, order.getOrderId());
        // The pattern includes milliseconds, so the parsed creation date must match to the
        // millisecond.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse("2024-05-01 10:20:30.000"), order.getOrderCreationDate());
        assertEquals(1, order.getProducts().size());
        assertEquals(1001L, order.getProducts().get(0).getProductId());
        assertEquals(2, order.getProducts().get(0).getOrderQuantity());
        assertEquals(new BigDecimal("59.00"), order.getProducts().get(0).getSalePrice());

        whileApisFail(() -> {
            assertEquals(fields(order), fields(orders.getOrderInfo(10001L, 5001L)));
            clearLocalCaches();
            assertEquals(fields(order), fields(orders.getOrderInfo(10001L, 5001L)), "from Redis");
            // 5002 was never cached, so this must go to the failing API.
            assertNull(orders.getOrderInfo(10002L, 5002L), "the failed synchronous call");
        });
        // After failure ends, 5002 is fetched normally, which shows that the failed call left no
        // cache entry.
        assertEquals(2, orders.getOrderInfo(10002L, 5002L).getProducts().size(), "the failure was not cached");
        // Clears 5002 so the failure check above holds on the next run.
        forget("ORDER_PRODUCTS", null, 5002L);
    }

    @Test
    void searchBySeckillAndMergedAccountsAnswerFromTheApiAndEmptyWhenItFails() throws Exception {
        ProductByPromotionIdRequest byPromotion = new ProductByPromotionIdRequest();
        byPromotion.setPromotion_id("3001");
        // The page size is passed as a string.
        byPromotion.setPs("2");
        // The search service returns the API's raw JSON text.
        JsonObject found = JsonParser.parseString(search.getProductByPromotionId(byPromotion)).getAsJsonObject();
        assertEquals(3, found.get("total").getAsInt());
        List<Long> ids = new ArrayList<>();
        found.getAsJsonArray("products").forEach(product -> ids.add(product.getAsJsonObject().get("product_id").getAsLong()));
        // Only the first ps products are returned, while total still counts all of them.
        assertEquals(asList(1001L, 1002L), ids, "the first ps products");

        assertEquals(asList("4001"), new ArrayList<>(byField(secKill.getSecKillActivity(), "activityId").keySet()), "seckill (230) only");
        List<SecKillProductInfo> onSale = secKill.getActivityProducts(4001L, 1, 10);
        // The products keep the API's order, 1005 before 1001.
        assertEquals(asList(1005L, 1001L), asList(onSale.get(0).getProductId(), onSale.get(1).getProductId()));
        assertEquals(2, onSale.size(), "approved products only");
        assertEquals(new BigDecimal("9.90"), onSale.get(0).getSalePrice());
        // Page 2 with a page size of 1 returns exactly one product.
        assertEquals(1, secKill.getActivityProducts(4001L, 2, 1).size());

        Map<String, Long> merged = new HashMap<>();
        merged.put("parentCustId", 10001L);
        merged.put("childCustId", 10003L);
        assertEquals(merged, combineRelation.getCombineRelation(10003L));
        // An account merged with no other gives null, not an empty map.
        assertNull(combineRelation.getCombineRelation(10002L), "an account merged with none");

        whileApisFail(() -> {
            // Failure gives "" for search, empty lists for seckill and null for the merge lookup.
            assertEquals("", search.getProductByPromotionId(byPromotion));
            assertTrue(secKill.getSecKillActivity().isEmpty());
            assertTrue(secKill.getActivityProducts(4001L, 1, 10).isEmpty());
            assertNull(combineRelation.getCombineRelation(10003L));
        });
    }
}
