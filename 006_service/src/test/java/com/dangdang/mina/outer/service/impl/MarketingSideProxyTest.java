/*
 * Calls each marketing-side outer service against canned API answers, then repeats the calls
 * inside whileApisFail, where every API answers 503, to fix what each one gives on failure. The
 * failure results differ by service and by method: null, a response whose content is null, "", an
 * empty collection, or an errorCode of "-1". A maintainer changing a service's error handling must
 * keep them. Content that a service keeps as a plain Object is checked by writing it back to JSON
 * with json() and searching the text. Entities without getters are read through fields().
 */
package com.dangdang.mina.outer.service.impl;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dangdang.mina.outer.service.*;
import com.dangdang.mina.outer.service.entity.*;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The marketing-side outer services: what they parse from the API and what they give when it fails. */
class MarketingSideProxyTest extends OuterTestBase {

    /**
     * Injected from the spring-outer.xml context that OuterTestBase loads, so the tests exercise
     * the real wiring and URLs.
     */
    @Autowired IBigDataProxyService bigData;
    @Autowired IClassifyPageInfoService classify;
    @Autowired ICouponInfoProxyService coupons;
    @Autowired IIndexDecorationProxyService indexDecoration;
    @Autowired INineNineInfoProxyService nineNine;
    @Autowired IOrderShareCouponInfoProxyService orderShare;
    @Autowired IPinTuanInfoProxyService pinTuan;
    @Autowired IPopAndBannerInfoProxyService popAndBanner;
    @Autowired IPromotionProxyService promotions;
    @Autowired ISendMessageProxyService messages;

    /** Content the services keep as a plain Object, as JSON. */
    private static String json(Object content) {
        // Default Gson writes compact JSON with no spaces, so the tests can search for exact
        // "key":"value" text.
        return new Gson().toJson(content);
    }

    private static JsonObject parse(String json) {
        // Throws when the text is not a JSON object, for example on the "" failure results, so
        // parse is only used on successful answers.
        return JsonParser.parseString(json).getAsJsonObject();
    }

    @Test
    void bigDataLists() throws Exception {
        BigDataBangInfoRequest bangRequest = new BigDataBangInfoRequest();
        // This request takes page and page size as strings, unlike the soaring request's ints.
        bangRequest.setBangname("bestsell");
        bangRequest.setPage("2");
        bangRequest.setPagesize("2");
        BigDataBangInfo bang = bigData.getBangInfo(bangRequest).getContent();
        // allcount counts the whole list, which is 3 and so more than the page size of 2.
        assertEquals(3, bang.getAllcount());
        assertEquals("1006", bang.getData().get(0).getProduct_id());

        BigDataNewSoaringAndFiveStarInfoRequest soaringRequest = new BigDataNewSoaringAndFiveStarInfoRequest();
        soaringRequest.setApiname("soaringbook");
        soaringRequest.setPage(1);
        soaringRequest.setPagesize(2);
        BigDataNewSoaringAndFiveStarInfo soaring = bigData.getNewSoaringOrFiveStars(soaringRequest).getContent();
        assertEquals("3", soaring.getTotal());
        // The ids must keep the API's order, 1003 before 1001, not a sorted one.
        assertEquals(asList("1003", "1001"), asList(soaring.getProduct_ids().get(0).getProduct_id(), soaring.getProduct_ids().get(1).getProduct_id()));

        // Index 1 is the second store of the list.
        assertEquals("3002", bigData.getBigHotSaleStore().getContent().get(1).getPromotion_id());
        // The sale quantity arrives as a JSON string, so the search text quotes 200.
        assertTrue(json(bigData.getShopInfo("2024-05-02").getContent()).contains("\"sale_qty\":\"200\""));

        // Three big-data calls still return a response object whose content is null, while
        // getShopInfo returns null itself. Callers must therefore null-check at different levels.
        whileApisFail(() -> {
            assertNull(bigData.getBangInfo(bangRequest).getContent());
            assertNull(bigData.getNewSoaringOrFiveStars(soaringRequest).getContent());
            assertNull(bigData.getBigHotSaleStore().getContent());
            assertNull(bigData.getShopInfo("2024-05-02"));
        });
    }

    @Test
    void classifyPages() throws Exception {
        // The special content is a separate object whose shop_ids is one comma-joined string, not
        // an array.
        assertEquals("2001,2002", parse(json(classify.getClassifyInfo().getContent_specail())).get("shop_ids").getAsString());
        assertTrue(json(classify.getClassifyInfo().getContent()).contains("\"page_id\":\"12\""));
        String page = json(classify.getClassifyPageInfo("12").getContent());
        // The page asked must contain only its own entries, so content of page 11 appearing here
        // would mean the service did not select by page id.
        assertTrue(page.contains("\"product_ids\":\"1004,1005\"") && !page.contains("\"page_id\":\"11\""), page);

        whileApisFail(() -> {
            // Both classify calls return null outright on failure, not an empty response.
            assertNull(classify.getClassifyInfo());
            assertNull(classify.getClassifyPageInfo("12"));
        });
    }

    @Test
    void couponsAreReadBoundAndCounted() throws Exception {
        CouponInfoData batch = coupons.getCoupon(10001L, 6001).getData().get(0);
        // compareTo ignores scale, whereas BigDecimal.equals would treat 10 and 10.00 as
        // different.
        assertEquals(0, new BigDecimal("10").compareTo(batch.getFaceValue()));
        assertEquals("mina", batch.getMinaType(), "named after its medium scope");
        assertEquals("mina", batch.getMinaLabel());

        CouponBindData bound = coupons.bindCoupon(10001L, 6001, 76).getData();
        assertEquals(0, new BigDecimal("10").compareTo(bound.getFaceValue()));
        assertEquals("2099-12-31 23:59:59", bound.getEdate());
        assertEquals("mina", bound.getMinaType());
        // An unknown coupon still yields a response object. Only its data is null.
        assertNull(coupons.bindCoupon(10001L, 6999, 76).getData(), "an unknown coupon is not bound");

        // The red-packet binding returns the API's raw JSON text, and its status tells the
        // outcome.
        assertEquals("SUCCESS", parse(coupons.bindCoupon4RedPacket(10002L, 6001, 76, 7)).get("status").getAsString());
        assertEquals("FAILURE", parse(coupons.bindCoupon4RedPacket(10002L, 6999, 76, 7)).get("status").getAsString());

        Map<String, Integer> awards = coupons.checkCouponUsableByCustId("10002", new HashSet<>(asList("7001", "7999")));
        // Only usable ids appear, mapped to 1. The unusable 7999 is absent rather than mapped to
        // 0.
        assertEquals(Collections.singletonMap("7001", 1), awards);

        whileApisFail(() -> {
            assertNull(coupons.getCoupon(10001L, 6001));
            assertNull(coupons.bindCoupon(10001L, 6001, 76));
            // The raw-text call turns failure into "", not null.
            assertEquals("", coupons.bindCoupon4RedPacket(10002L, 6001, 76, 7));
            // Failure gives an empty map, never null, so callers can iterate without checking.
            assertTrue(coupons.checkCouponUsableByCustId("10002", Collections.singleton("7001")).isEmpty());
        });
    }

    @Test
    void orderShareActivityAndAward() throws Exception {
        OrderShareActivityInfo activity = orderShare.queryActivity(7001L);
        // A found activity leaves errorCode null, while an unknown one carries the API's code
        // text.
        assertNull(activity.getErrorCode());
        assertEquals("Share your order, both of you get a coupon.", activity.getRules());
        assertEquals("A coupon for you", activity.getShareTitle());
        assertEquals("ActivityNotExists", orderShare.queryActivity(7999L).getErrorCode());

        // Appending System.nanoTime() makes each run send a distinct transaction id.
        OrderShareCouponInfo award = orderShare.awardCoupon("session-1", 10001L, 7001L, "trans-" + System.nanoTime());
        assertNull(award.getErrorCode());
        List<Integer> applyIds = new ArrayList<>();
        // Collected in the array's order, so the expected list also fixes the coupon order.
        award.getCouponArray().forEach(coupon -> applyIds.add(coupon.getApplyId()));
        assertEquals(asList(6001, 6002), applyIds);
        // SimpleDateFormat uses the JVM's default time zone. The expectation matches only if the
        // service parses the end date in that same zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2099-12-31 23:59:59"), award.getCouponArray().get(1).getEndDate());

        whileApisFail(() -> {
            // Both order-share calls turn failure into an object with errorCode "-1" rather than
            // null.
            assertEquals("-1", orderShare.queryActivity(7001L).getErrorCode());
            assertEquals("-1", orderShare.awardCoupon("session-1", 10001L, 7001L, "trans-failed").getErrorCode());
        });
    }

    @Test
    void homeDecorationNineNineAndPopAndBanner() throws Exception {
        assertTrue(json(indexDecoration.getIndexData().getContent()).contains("\"icon_title\":\"Pin-tuan\""));
        NineNinePackagesContent home = nineNine.getPackages(1).getContent();
        assertEquals("http://img.example/99/banner.jpg", home.getBanner().getBanner_img());
        assertEquals(asList("Books", "Stationery"), asList(home.getData().get(0).getTab_name(), home.getData().get(1).getTab_name()));
        // The page number selects a different tab list, so page 2's first tab differs from page
        // 1's.
        assertEquals("Weekend", nineNine.getPackages(2).getContent().getData().get(0).getTab_name(), "the configured page");
        // Pop entries are entities without getters, so grouptype is read through fields().
        assertEquals("newcomer", fields(popAndBanner.getPopInfo().getContent().get(0)).get("grouptype").getAsString());
        assertTrue(json(popAndBanner.getBannerInfo().getContent()).contains("\"banner_desc\":\"Desk lamps\""));

        whileApisFail(() -> {
            // The decoration and nine-nine calls return null, while the pop and banner calls
            // return a response whose content is null.
            assertNull(indexDecoration.getIndexData());
            assertNull(nineNine.getPackages(1));
            assertNull(popAndBanner.getPopInfo().getContent());
            assertNull(popAndBanner.getBannerInfo().getContent());
        });
    }

    @Test
    void pinTuanActivities() throws Exception {
        PinTuanInfoRequest request = new PinTuanInfoRequest();
        request.setSortType("1");
        request.setIsDisplayList("1");
        request.setPageIndex("1");
        request.setPageSize("1");
        // Every field of this request is a string, including the page numbers and the result
        // format.
        request.setResult_format("json");
        PinTuanInfoResponse answer = pinTuan.getPinTuanInfo(request);
        assertEquals("0", answer.getErrorCode());
        assertEquals("1001", answer.getResult_data().getList().get(0).getProduct_id(), "the displayed one of highest priority");
        // image_version is mapped as an int, while page_count below stays a string.
        assertEquals(7, answer.getResult_data().getList().get(0).getImage_version());
        assertEquals("2", answer.getResult_data().getPage().getPage_count());

        // On failure the response object survives, and only result_data is null.
        whileApisFail(() -> assertNull(pinTuan.getPinTuanInfo(request).getResult_data()));
    }

    @Test
    void hotPromotionsOfASignedRequest() throws Exception {
        PromotionRequest request = new PromotionRequest();
        request.setUdid("udid-1");
        request.setPermanentId("p-1");
        request.setTimestamp("1533189710");
        JsonObject answer = parse(promotions.getPromotion(request));
        // errorCode "0" shows the API accepted the time_code the service derived from the
        // request's fields.
        assertEquals("0", answer.get("errorCode").getAsString(), "time_code accepted");
        assertEquals("http://img.example/promo/3001_b.jpg", answer.getAsJsonArray("hot_promotion").get(0).getAsJsonObject().get("image").getAsString());
        // The same request object is reused, so only the timestamp changes between the two calls.
        request.setTimestamp("1533189713");
        assertEquals("0", parse(promotions.getPromotion(request)).get("errorCode").getAsString(), "a time_code whose first hex digit is 0");

        // On failure the raw-text call gives "", not null.
        whileApisFail(() -> assertEquals("", promotions.getPromotion(request)));
    }

    @Test
    void messagePushes() throws Exception {
        List<SendMessageRequest> batch = new ArrayList<>();
        for (String custId : asList("10001", "99999")) {
            SendMessageRequest message = new SendMessageRequest();
            message.setCust_id(custId);
            message.setWx_tpl_id("tpl-1");
            batch.add(message);
        }
        // The unknown customer 99999 still gets an outcome, so per-recipient failures are
        // reported, not dropped.
        assertEquals(2, messages.sendMessage(batch).size(), "one outcome per recipient");

        SendMessagePersonalRequest personal = new SendMessagePersonalRequest();
        personal.setCust_id("10002");
        personal.setWx_tpl_id("tpl-2");
        assertEquals("success", parse(messages.sendMessagePerson(personal)).get("result").getAsString());
        personal.setCust_id("99999");
        // A refusal is still returned as the API's JSON, with the reason field set.
        assertEquals("unknown customer", parse(messages.sendMessagePerson(personal)).get("reason").getAsString());

        // The content holds a non-ASCII minus sign, so it only arrives intact if the UTF-8
        // encoding passed below is applied to the form.
        List<org.apache.http.NameValuePair> form = asList(new BasicNameValuePair("topic", "Reading week"), new BasicNameValuePair("content", "Books −20%"));
        JsonObject toAll = parse(messages.sendMessageForAll(form, "UTF-8", "application/x-www-form-urlencoded; charset=UTF-8"));
        // The broadcast reaches every known customer, listed in the API's order.
        assertEquals("[\"10001\",\"10002\"]", toAll.getAsJsonArray("sent_to").toString());

        whileApisFail(() -> {
            // The batch call gives an empty list on failure, while the single and broadcast calls
            // give "".
            assertTrue(messages.sendMessage(batch).isEmpty());
            assertEquals("", messages.sendMessagePerson(personal));
            assertEquals("", messages.sendMessageForAll(form, "UTF-8", "application/x-www-form-urlencoded; charset=UTF-8"));
        });
    }
}
