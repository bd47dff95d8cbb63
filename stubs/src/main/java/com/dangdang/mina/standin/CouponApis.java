/*
 * Part of the stand-in server for the internal HTTP APIs (StandInServer): the coupon side.
 * Coupon batches by id with their bind count (coupon-info), binds signed by a known partner
 * (coupon-bind as JSON, coupon-bind-red-package as a form; an unknown or sold-out batch is refused),
 * award activities by serial number (order-share-activity), awards of their coupons, once per
 * transaction to the one customer who claimed it and up to a limit per customer (order-share-award),
 * and each customer's award count (coupon-use-num). Award refusals carry the codes the order-share
 * business hands out. Binds and awards are kept in memory. Data: coupon.json.
 */
package com.dangdang.mina.standin;

import static com.dangdang.mina.standin.Json.need;
import static com.dangdang.mina.standin.Json.obj;
import static com.dangdang.mina.standin.Json.split;
import static com.dangdang.mina.standin.Json.str;

import com.dangdang.mina.standin.StandInServer.Reply;
import com.dangdang.mina.standin.StandInServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class CouponApis {

    private final JsonObject data = Json.load("coupon");
    private final JsonObject partners = data.getAsJsonObject("partners");
    private final JsonObject coupons = data.getAsJsonObject("coupons");
    private final JsonObject activities = data.getAsJsonObject("activities");
    /** Batch id -> the customers it was bound to, one entry per bind. */
    private final Map<String, List<String>> binds = new HashMap<String, List<String>>();
    /** "custId/serial" -> awards made here; transaction id -> the coupons it awarded, and to whom. */
    private final Map<String, Integer> awards = new HashMap<String, Integer>();
    private final Map<String, JsonArray> awardsByTransaction = new HashMap<String, JsonArray>();
    private final Map<String, String> customerByTransaction = new HashMap<String, String>();

    void register(Map<String, Function<Request, Reply>> routes) {
        routes.put("/coupon-info", this::couponInfo);
        routes.put("/coupon-bind", r -> bind(r.json().getAsJsonObject(), false));
        routes.put("/coupon-bind-red-package", r -> bind(obj("partner", r.param("partner"), "data", r.param("data"), "sign", r.param("sign")), true));
        routes.put("/coupon-use-num", this::awardCounts);
        routes.put("/order-share-activity", this::activity);
        routes.put("/order-share-award", this::award);
    }

    private static Reply failure(String code, String message) {
        return Reply.json(obj("status", "FAILURE", "errorCode", code, "errorMessage", message));
    }

    private int bound(String applyId) {
        return binds.getOrDefault(applyId, new ArrayList<String>()).size();
    }

    private void recordBind(String applyId, String custId) {
        binds.computeIfAbsent(applyId, id -> new ArrayList<String>()).add(custId);
    }

    /** Why the batch cannot be bound now, or null. */
    private String refusal(String applyId) {
        JsonObject coupon = coupons.getAsJsonObject(applyId);
        return coupon == null ? "COUPON_NOT_FOUND" : bound(applyId) >= coupon.get("num").getAsInt() ? "COUPON_SOLD_OUT" : null;
    }

    /** The payload of {partner, data, sign} when sign = md5hex(data + partner key), else null. */
    private JsonObject signedPayload(JsonObject signed) {
        JsonElement key = partners.get(String.valueOf(str(signed, "partner")));
        String payload = str(signed, "data");
        if (key == null || payload == null || !String.format("%032x", Json.md5(payload + key.getAsString())).equals(str(signed, "sign"))) {
            return null;
        }
        return JsonParser.parseString(payload).getAsJsonObject();
    }

    private int awarded(String custId, String serial) {
        JsonElement before = activities.getAsJsonObject(serial).getAsJsonObject("awarded").get(custId);
        return (before == null ? 0 : before.getAsInt()) + awards.getOrDefault(custId + "/" + serial, 0);
    }

    private synchronized Reply couponInfo(Request r) {
        if (!partners.has(r.required("partner"))) {
            return failure("PARTNER_UNKNOWN", "unknown partner");
        }
        JsonArray found = new JsonArray();
        for (String id : split(r.required("applyIdList"), ",")) {
            if (coupons.has(id)) {
                JsonObject coupon = coupons.getAsJsonObject(id).deepCopy();
                coupon.addProperty("bindNum", bound(id));
                found.add(coupon);
            }
        }
        return Reply.json(obj("status", "SUCCESS", "elasped", 0, "data", found));
    }

    /**
     * coupon-bind: {partner, data:{custId, applyId, sendSource}, sign} as JSON; coupon-bind-red-package:
     * the same as a form, data:{startDate, endDate, detail:[{custId, applyId}], sendSource, terminal}.
     * Every coupon is bound or none is.
     */
    private synchronized Reply bind(JsonObject signed, boolean redPacket) {
        JsonObject payload = signedPayload(signed);
        if (payload == null) {
            return failure("SIGN_INVALID", "unknown partner or bad signature");
        }
        JsonArray detail = redPacket ? Json.orEmpty(payload.getAsJsonArray("detail")) : new JsonArray();
        if (!redPacket) {
            detail.add(payload);
        }
        for (JsonElement item : detail) {
            String refusal = refusal(need(item.getAsJsonObject(), "applyId"));
            if (refusal != null) {
                return failure(refusal, "coupon " + str(item.getAsJsonObject(), "applyId") + " cannot be bound");
            }
        }
        JsonArray bound = new JsonArray();
        for (JsonElement item : detail) {
            JsonObject coupon = coupons.getAsJsonObject(need(item.getAsJsonObject(), "applyId"));
            recordBind(str(item.getAsJsonObject(), "applyId"), need(item.getAsJsonObject(), "custId"));
            bound.add(obj("custId", item.getAsJsonObject().get("custId"), "applyId", coupon.get("applyId"),
                    "faceValue", coupon.get("faceValue"), "minPrice", coupon.get("minPrice"), "couponType", coupon.get("couponType"),
                    "mediumScopeId", coupon.get("mediumScopeId"), "memo", coupon.get("memo"),
                    "sdate", redPacket ? payload.get("startDate") : coupon.get("startDate"),
                    "edate", redPacket ? payload.get("endDate") : coupon.get("endDate")));
        }
        return Reply.json(obj("status", "SUCCESS", "data", redPacket ? bound : bound.get(0)));
    }

    /** custId, activitySerialNums=serial,… gives the awards the customer had from each known activity. */
    private synchronized Reply awardCounts(Request r) {
        String custId = r.required("custId");
        JsonArray counts = new JsonArray();
        for (String serial : split(r.required("activitySerialNums"), ",")) {
            if (activities.has(serial)) {
                counts.add(obj("activitySerialNum", serial, "activityAwardNum", awarded(custId, serial)));
            }
        }
        return Reply.json(obj("status", "Success", "data", counts));
    }

    /** partner, activitySerialNum, activityPropertyKeys=key,… gives those properties of the activity. */
    private Reply activity(Request r) {
        if (!partners.has(r.required("partner"))) {
            return failure("PARTNER_UNKNOWN", "unknown partner");
        }
        JsonObject activity = activities.getAsJsonObject(r.required("activitySerialNum"));
        if (activity == null) {
            return failure("ActivityNotExists", "no activity " + r.param("activitySerialNum"));
        }
        JsonArray detail = new JsonArray();
        for (String key : split(r.required("activityPropertyKeys"), ",")) {
            if (activity.getAsJsonObject("properties").has(key)) {
                detail.add(obj("propertyKey", key, "propertyValue", activity.getAsJsonObject("properties").get(key)));
            }
        }
        return Reply.json(obj("status", "SUCCESS", "data", obj("detail", detail)));
    }

    /** Form partner, charset, payFrom, data={activitySerialNumber, custId, transId, …}. */
    private synchronized Reply award(Request r) {
        if (!partners.has(r.required("partner"))) {
            return failure("PARTNER_UNKNOWN", "unknown partner");
        }
        JsonObject payload = JsonParser.parseString(r.required("data")).getAsJsonObject();
        String serial = need(payload, "activitySerialNumber");
        String custId = need(payload, "custId");
        JsonObject activity = activities.getAsJsonObject(serial);
        if (activity == null) {
            return failure("ActivityNotExists", "no activity " + serial);
        }
        String transId = need(payload, "transId");
        if (customerByTransaction.containsKey(transId) && !customerByTransaction.get(transId).equals(custId)) {
            return failure("OrderNoCouponLeft", "transaction " + transId + " was awarded to another customer");
        }
        JsonArray given = awardsByTransaction.get(transId);
        if (given == null) {
            if (awarded(custId, serial) >= activity.get("max_awards_per_customer").getAsInt()) {
                return failure("CustomerAlreadyUpToMaxNum", "the customer has had every award of activity " + serial);
            }
            given = new JsonArray();
            for (JsonElement applyId : activity.getAsJsonArray("coupons")) {
                JsonObject coupon = coupons.getAsJsonObject(applyId.getAsString());
                given.add(obj("applyId", applyId, "couponType", coupon.get("couponType"), "memo", coupon.get("memo"),
                        "remark", "order share " + serial, "faceValue", coupon.get("faceValue"), "minPrice", coupon.get("minPrice"),
                        "startDate", coupon.get("startDate"), "endDate", coupon.get("endDate")));
                recordBind(applyId.getAsString(), custId);
            }
            awardsByTransaction.put(transId, given);
            customerByTransaction.put(transId, custId);
            awards.merge(custId + "/" + serial, 1, Integer::sum);
        }
        return Reply.json(obj("status", "SUCCESS", "data", given));
    }
}
