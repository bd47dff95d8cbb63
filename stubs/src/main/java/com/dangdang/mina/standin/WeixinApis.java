/*
 * Part of the stand-in server for the internal HTTP APIs (StandInServer): the WeChat user side.
 * The WeChat profile (nickname, avatar) of a customer by custId (weixin-user-info); a customer with
 * no profile gets code 1. Data: weixin.json.
 */
package com.dangdang.mina.standin;

import static com.dangdang.mina.standin.Json.obj;

import com.dangdang.mina.standin.StandInServer.Reply;
import com.dangdang.mina.standin.StandInServer.Request;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.Function;

final class WeixinApis {

    private final JsonObject users = Json.load("weixin").getAsJsonObject("users");

    void register(Map<String, Function<Request, Reply>> routes) {
        routes.put("/weixin-user-info", this::userInfo);
    }

    /** custId gives {code 0, data:{nickName, headImageUrl}}, or code 1 for a customer without a profile. */
    private Reply userInfo(Request r) {
        JsonObject user = users.getAsJsonObject(r.required("custId"));
        return Reply.json(user == null ? obj("code", 1, "message", "no WeChat user") : obj("code", 0, "data", user));
    }
}
