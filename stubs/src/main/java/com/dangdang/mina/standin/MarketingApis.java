/*
 * Part of the stand-in server for the internal HTTP APIs (StandInServer): the marketing side.
 * Big-data lists by name, paged (big-data-bang, bigdata-five-stars-new-soaring), the hot-sale store
 * (bigdata-hot-sale-store), shop figures by date (bigdata-shop-info), classify pages
 * (classify-info, classify-page-info), home decoration (get-index-data), 9.9 packages by page id
 * (ninenine-info), pin-tuan activities, filtered, sorted and paged (find-pintuan-activitys),
 * pop-ups (pop), banners (banner), the hot promotions of a signed request (get-promotion) and the
 * message pushes, which answer with the outcome for each recipient (send-message,
 * send-message-personal, send-message-public). Data: marketing.json, promotion.json, order.json.
 */
package com.dangdang.mina.standin;

import static com.dangdang.mina.standin.Json.obj;
import static com.dangdang.mina.standin.Json.split;
import static com.dangdang.mina.standin.Json.str;

import com.dangdang.mina.standin.StandInServer.Reply;
import com.dangdang.mina.standin.StandInServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.TreeSet;

final class MarketingApis {

    private final JsonObject data = Json.load("marketing");
    private final JsonObject promotion = Json.load("promotion");
    private final JsonObject customers = Json.load("order").getAsJsonObject("customers");

    void register(Map<String, Function<Request, Reply>> routes) {
        routes.put("/big-data-bang", this::bang);
        routes.put("/bigdata-five-stars-new-soaring", this::bookList);
        routes.put("/bigdata-hot-sale-store",
                r -> content(r, Json.page(data.getAsJsonArray("hot_sale_store"), 1, r.intParam("pagesize", 10))));
        routes.put("/bigdata-shop-info", this::shopInfo);
        routes.put("/classify-info", r -> {
            JsonObject classify = data.getAsJsonObject("classify");
            JsonObject answer = envelope(r, classify.get("content"));
            answer.add("content_specail", classify.get("content_specail"));
            return Reply.json(answer);
        });
        routes.put("/classify-page-info", r -> content(r, Json.picked(data.getAsJsonObject("classify_pages"), r.required("page_ids"))));
        routes.put("/get-index-data", r -> content(r, data.get("index")));
        routes.put("/ninenine-info", r -> {
            JsonObject page = data.getAsJsonObject("ninenine").getAsJsonObject(r.param("page_id") == null ? "default" : r.param("page_id"));
            return page == null ? notFound(r, "no 9.9 page " + r.param("page_id")) : content(r, page);
        });
        routes.put("/find-pintuan-activitys", this::pinTuan);
        // 特价精选: the low-price product ids of one category path (empty for a path it does not list)
        routes.put("/low-price-market", r -> content(r, obj("cat_path", r.required("cat_path"),
                "product_ids", String.join(",", split(str(data.getAsJsonObject("low_price_market"), r.param("cat_path")), ",")))));
        routes.put("/pop", r -> content(r, data.get("pop")));
        routes.put("/banner", r -> content(r, data.get("banner")));
        routes.put("/get-promotion", this::hotPromotions);
        routes.put("/send-message", this::push);
        routes.put("/send-message-personal", r -> Reply.json(outcome(r.param("cust_id"), r.param("wx_tpl_id"))));
        routes.put("/send-message-public", this::pushToSubscribers);
    }

    private static JsonObject envelope(Request r, JsonElement content) {
        return obj("result_code", "0", "error_message", "", "self", r.path, "content", content);
    }

    private static Reply content(Request r, JsonElement content) {
        return Reply.json(envelope(r, content));
    }

    private static Reply notFound(Request r, String message) {
        return Reply.json(obj("result_code", "1", "error_message", message, "self", r.path));
    }

    private Reply bang(Request r) {
        JsonObject bang = data.getAsJsonObject("bangs").getAsJsonObject(r.required("bangname"));
        if (bang == null) {
            return notFound(r, "no bang " + r.param("bangname"));
        }
        JsonArray all = bang.getAsJsonArray("data");
        return content(r, obj("bang_en_name", bang.get("bang_en_name"), "bang_cn_name", bang.get("bang_cn_name"), "allcount", all.size(),
                "data", Json.page(all, r.intParam("page", 1), r.intParam("pagesize", 20))));
    }

    /** apiname: approvedbook (five stars), newbook or soaringbook. */
    private Reply bookList(Request r) {
        JsonArray all = data.getAsJsonObject("book_lists").getAsJsonArray(r.required("apiname"));
        if (all == null) {
            return notFound(r, "no list " + r.param("apiname"));
        }
        return content(r, obj("total", String.valueOf(all.size()),
                "product_ids", Json.page(all, r.intParam("page", 1), r.intParam("pagesize", 20))));
    }

    /** The shops of the given date, or of the latest date when none is given. */
    private Reply shopInfo(Request r) {
        JsonObject byDate = data.getAsJsonObject("shop_info");
        String date = r.param("date") != null ? r.param("date") : new TreeSet<String>(byDate.keySet()).last();
        return content(r, Json.orEmpty(byDate.getAsJsonArray(date)));
    }

    /** is_display_list filters; sort_type 2 sorts by joiners, any other by priority; then paged. */
    private Reply pinTuan(Request r) {
        String display = r.param("is_display_list");
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonElement item : data.getAsJsonArray("pintuan")) {
            if (display == null || display.equals(str(item.getAsJsonObject(), "is_display_list"))) {
                found.add(item.getAsJsonObject());
            }
        }
        String sortKey = "2".equals(r.param("sort_type")) ? "join_number" : "priority";
        found.sort(Comparator.comparingInt((JsonObject item) -> item.get(sortKey).getAsInt()).reversed());
        JsonArray all = new JsonArray();
        found.forEach(all::add);
        int page = r.intParam("page_index", 1);
        int size = Math.max(r.intParam("page_size", 10), 1);
        return Reply.json(obj("result_data", obj("list", Json.page(all, page, size), "page", obj("total", String.valueOf(all.size()),
                "page_index", String.valueOf(page), "page_size", String.valueOf(size), "page_count", String.valueOf((all.size() + size - 1) / size))),
                "errorCode", "0"));
    }

    /** Signed by time_code = md5("promotion,hot-promotion,<timestamp>,<secret>,<udid>") in 32 hex digits. */
    private Reply hotPromotions(Request r) {
        String expected = String.format("%032x", Json.md5("promotion,hot-promotion," + r.required("timestamp") + "," + str(promotion, "sign_secret") + ","
                + r.required("udid")));
        if (!expected.equals(r.param("time_code"))) {
            return Reply.json(obj("errorCode", "401", "errorMsg", "time_code does not match"));
        }
        String imageSize = r.param("imageSize") == null ? "b" : r.param("imageSize");
        JsonArray list = new JsonArray();
        for (JsonElement item : promotion.getAsJsonArray("hot_promotions")) {
            JsonObject hot = item.getAsJsonObject().deepCopy();
            hot.addProperty("image", str(hot, "image").replace("{size}", imageSize));
            list.add(hot);
        }
        return Reply.json(obj("errorCode", "0", "errorMsg", "", "hot_promotion", list));
    }

    /** A JSON array of messages; one outcome for each. */
    private Reply push(Request r) {
        JsonArray outcomes = new JsonArray();
        for (JsonElement message : r.json().getAsJsonArray()) {
            outcomes.add(outcome(str(message.getAsJsonObject(), "cust_id"), str(message.getAsJsonObject(), "wx_tpl_id")));
        }
        return Reply.json(outcomes);
    }

    private JsonObject outcome(String custId, String template) {
        String failure = template == null || template.isEmpty() ? "wx_tpl_id is required"
                : custId == null || !customers.has(custId) ? "unknown customer" : null;
        return failure == null ? obj("cust_id", custId, "result", "success") : obj("cust_id", custId, "result", "fail", "reason", failure);
    }

    /** A message to every subscribed customer. */
    private Reply pushToSubscribers(Request r) {
        if (r.param("content") == null && r.param("topic") == null) {
            return Reply.json(obj("result", "fail", "reason", "content or topic is required"));
        }
        JsonArray sentTo = new JsonArray();
        for (Map.Entry<String, JsonElement> customer : customers.entrySet()) {
            if (customer.getValue().getAsJsonObject().get("subscribed").getAsBoolean()) {
                sentTo.add(customer.getKey());
            }
        }
        return Reply.json(obj("result", "success", "sent_to", sentTo));
    }
}
