/*
 * Part of the stand-in server for the internal HTTP APIs (StandInServer): the product side.
 * Products by id with the sections their expand codes ask for (product-api), image versions
 * (img-version), shops (shops-api) and their newest products (pim-new-prod, XML), virtual-product
 * relations (product-relation, XML), promotion base info (promo-base-info), the products of a
 * promotion (search-product-by-promotion-id), seckill activities and their products
 * (find-sec-kill-activity[-products]), merged accounts (combine-relation) and order details
 * (order-detail). Data: product.json, promotion.json, order.json.
 */
package com.dangdang.mina.standin;

import static com.dangdang.mina.standin.Json.need;
import static com.dangdang.mina.standin.Json.obj;
import static com.dangdang.mina.standin.Json.orEmpty;
import static com.dangdang.mina.standin.Json.split;
import static com.dangdang.mina.standin.Json.str;

import com.dangdang.mina.standin.StandInServer.Reply;
import com.dangdang.mina.standin.StandInServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashSet;
import java.util.Map;
import java.util.function.Function;
import java.util.Set;

final class ProductApis {

    /** The expand code that asks for each optional section of a product; other sections always come. */
    private static final JsonObject EXPAND_OF_SECTION =
            obj("price", "1", "stock", "2", "publish_info", "3", "send_info", "18", "comm", "21", "prod_sale_attrib", "29");

    private final JsonObject product = Json.load("product");
    private final JsonObject promotion = Json.load("promotion");
    private final JsonObject order = Json.load("order");
    private final JsonObject products = product.getAsJsonObject("products");

    void register(Map<String, Function<Request, Reply>> routes) {
        routes.put("/product-api", this::products);
        routes.put("/img-version", this::imageVersions);
        routes.put("/shops-api", this::shop);
        routes.put("/pim-new-prod", this::shopNewProducts);
        routes.put("/product-relation", this::relation);
        routes.put("/promo-base-info", this::promotionBaseInfo);
        routes.put("/search-product-by-promotion-id", this::productsOfPromotion);
        routes.put("/find-sec-kill-activity",
                r -> Reply.json(obj("response", new JsonElement[] {obj("activities", promotion.get("seckill_activities"))})));
        routes.put("/find-sec-kill-activity-products", this::seckillProducts);
        routes.put("/combine-relation", this::combineRelation);
        routes.put("/order-detail", this::orderDetail);
    }

    /** keys=id,id… expand=code|code… */
    private Reply products(Request r) {
        Set<String> expands = new HashSet<String>(split(r.param("expand"), "\\|"));
        JsonObject found = new JsonObject();
        for (String id : split(r.required("keys"), ",")) {
            JsonObject item = products.getAsJsonObject(id);
            if (item != null) {
                JsonObject sections = new JsonObject();
                for (Map.Entry<String, JsonElement> section : item.entrySet()) {
                    String expand = str(EXPAND_OF_SECTION, section.getKey());
                    if (expand == null || expands.contains(expand)) {
                        sections.add(section.getKey(), section.getValue());
                    }
                }
                found.add(id, sections);
            }
        }
        return Reply.json(obj("products", found));
    }

    /** compose_products=id:imageNum,… gives the versions of those images of those products. */
    private Reply imageVersions(Request r) {
        JsonObject result = new JsonObject();
        for (String item : split(r.required("compose_products"), ",")) {
            String[] idAndNum = item.split(":");
            String imageNum = idAndNum.length > 1 ? idAndNum[1] : "1";
            JsonArray picked = new JsonArray();
            for (JsonElement image : orEmpty(product.getAsJsonObject("image_versions").getAsJsonArray(idAndNum[0]))) {
                if (imageNum.equals(str(image.getAsJsonObject(), "image_num"))) {
                    picked.add(image);
                }
            }
            if (picked.size() > 0) {
                result.add(idAndNum[0], picked);
            }
        }
        return Reply.json(obj("result", result));
    }

    private Reply shop(Request r) {
        return Reply.json(obj("shop", Json.picked(product.getAsJsonObject("shops"), r.required("shop_id"))));
    }

    private Reply shopNewProducts(Request r) {
        r.required("request_date");
        StringBuilder xml = new StringBuilder("<resultObject><response>");
        for (JsonElement id : orEmpty(product.getAsJsonObject("shop_new_products").getAsJsonArray(r.required("shop_id")))) {
            xml.append("<product><productId>").append(id.getAsLong()).append("</productId></product>");
        }
        return Reply.xml(xml.append("</response></resultObject>").toString());
    }

    /** The parts of a virtual product; an ordinary product has no productVirtual node. */
    private Reply relation(Request r) {
        r.required("request_date");
        String productId = r.required("product_id");
        JsonArray parts = product.getAsJsonObject("relations").getAsJsonArray(productId);
        StringBuilder xml = new StringBuilder("<resultObject><response>");
        if (parts != null) {
            xml.append("<productVirtual><productVirtualDetail><productId>").append(productId).append("</productId>");
            for (JsonElement part : parts) {
                xml.append("<relationInfo><productId>").append(str(part.getAsJsonObject(), "productId"))
                        .append("</productId><num>").append(str(part.getAsJsonObject(), "num")).append("</num></relationInfo>");
            }
            xml.append("</productVirtualDetail></productVirtual>");
        }
        return Reply.xml(xml.append("</response></resultObject>").toString());
    }

    private Reply promotionBaseInfo(Request r) {
        JsonObject found = new JsonObject();
        for (String id : split(r.required("keys"), ",")) {
            JsonObject info = promotion.getAsJsonObject("promotions").getAsJsonObject(id);
            if (info != null) {
                found.add(id, info);
            }
        }
        return Reply.json(obj("code", 0, "promo_model", found));
    }

    /** The first ps products of the promotion, with the total it has. */
    private Reply productsOfPromotion(Request r) {
        String promotionId = r.required("promotion_id");
        JsonArray ids = orEmpty(promotion.getAsJsonObject("promotion_products").getAsJsonArray(promotionId));
        JsonArray list = new JsonArray();
        for (JsonElement id : Json.page(ids, 1, r.intParam("ps", 20))) {
            JsonObject item = products.getAsJsonObject(id.getAsString());
            JsonObject core = item.getAsJsonObject("core");
            list.add(obj("product_id", id, "product_name", core.get("product_name"), "shop_id", core.get("shop_id"),
                    "sale_price", str(item.getAsJsonObject("price"), "sale_price")));
        }
        return Reply.json(obj("errorCode", "0", "promotion_id", promotionId, "total", ids.size(), "products", list));
    }

    /** {criteria:{activityId, reviewStatuss}, pagination:{pageCount, currentPage}} */
    private Reply seckillProducts(Request r) {
        JsonObject query = r.json().getAsJsonObject();
        JsonObject criteria = query.getAsJsonObject("criteria");
        JsonObject pagination = query.getAsJsonObject("pagination");
        String activityId = need(criteria, "activityId");
        JsonArray statuses = criteria.getAsJsonArray("reviewStatuss");
        JsonArray matching = new JsonArray();
        for (JsonElement item : orEmpty(promotion.getAsJsonObject("seckill_products").getAsJsonArray(activityId))) {
            if (statuses == null || statuses.contains(item.getAsJsonObject().get("reviewStatus"))) {
                matching.add(item);
            }
        }
        return Reply.json(obj("response", Json.page(matching, Integer.parseInt(need(pagination, "currentPage")),
                Integer.parseInt(need(pagination, "pageCount")))));
    }

    /** The merged accounts the customer belongs to, as parent or as child. */
    private Reply combineRelation(Request r) {
        JsonPrimitive custId = new JsonPrimitive(r.required("custid"));
        for (JsonElement relation : order.getAsJsonArray("combine_relations")) {
            JsonObject accounts = relation.getAsJsonObject();
            if (custId.equals(accounts.get("custid_parent")) || accounts.getAsJsonArray("custid_child").contains(custId)) {
                return Reply.json(obj("return_code", "0", "return_msg", "success",
                        "custid_parent", accounts.get("custid_parent"), "custid_child", accounts.get("custid_child")));
            }
        }
        return Reply.json(obj("return_code", "1", "return_msg", "no merged account"));
    }

    /** {tokenId, timestamp, requestBody:{custId, orderId}}: the customer's own order only. */
    private Reply orderDetail(Request r) {
        JsonObject query = r.json().getAsJsonObject();
        JsonObject body = query.getAsJsonObject("requestBody");
        if (str(query, "tokenId") == null || body == null) {
            return Reply.json(obj("code", 401, "message", "tokenId and requestBody are required"));
        }
        JsonObject found = order.getAsJsonObject("orders").getAsJsonObject(need(body, "orderId"));
        if (found == null || !need(body, "custId").equals(str(found, "custId"))) {
            return Reply.json(obj("code", 404, "message", "the customer has no such order"));
        }
        return Reply.json(obj("code", 0, "responseData", obj(
                "order", obj("orderId", found.get("orderId"), "orderCreationDate", found.get("orderCreationDate")),
                "products", found.get("products"))));
    }
}
