/*
 * Part of the stand-in server for the internal HTTP APIs (StandInServer): SMS codes and the new-
 * customer checks. sms-vcode-send issues the code of sms.json to custId and mobile (printed, as the
 * SMS it stands for); sms-vcode-check accepts it once for the same custId and mobile;
 * is-new-cust (JSON {custId}), is-new-mobile-phone (answers 1 or 0) and check-mobile-phone-bind
 * tell customers and mobiles from those sms.json knows. Issued codes are kept in memory.
 */
package com.dangdang.mina.standin;

import static com.dangdang.mina.standin.Json.obj;
import static com.dangdang.mina.standin.Json.str;

import com.dangdang.mina.standin.StandInServer.Reply;
import com.dangdang.mina.standin.StandInServer.Request;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

final class SmsApis {

    private final JsonObject data = Json.load("sms");
    /** "custId/mobile" of each code sent and not yet checked. */
    private final Set<String> issued = new HashSet<String>();

    void register(Map<String, Function<Request, Reply>> routes) {
        routes.put("/sms-vcode-send", this::send);
        routes.put("/sms-vcode-check", this::check);
        routes.put("/is-new-cust", r -> Reply.json(obj("code", 0, "msg", "success", "elapsed", 0, "subcode", 0, "submsg", "",
                "responseData", obj("isNewCust", known("old_customers", Json.need(r.json().getAsJsonObject(), "custId")) ? 0 : 1))));
        routes.put("/is-new-mobile-phone", r -> Reply.json(new JsonPrimitive(known("old_mobiles", r.required("mobile")) ? 0 : 1)));
        routes.put("/check-mobile-phone-bind", r -> Reply.json(obj("mobile_phone", str(data.getAsJsonObject("bound_mobiles"), r.required("custId")),
                "statusCode", 0, "errorCode", 0)));
    }

    private boolean known(String list, String id) {
        return data.getAsJsonArray(list).contains(new JsonPrimitive(id));
    }

    /** statusCode 0 when done; else statusCode 1 and errorCode 1 (not a mobile) or 2 (wrong or no code). */
    private static Reply outcome(int errorCode) {
        return Reply.json(obj("statusCode", errorCode == 0 ? 0 : 1, "errorCode", errorCode));
    }

    private synchronized Reply send(Request r) {
        String mobile = r.required("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return outcome(1);
        }
        issued.add(r.required("custId") + "/" + mobile);
        System.out.println("Stand-in SMS to " + mobile + ": " + str(data, "vcode"));
        return outcome(0);
    }

    private synchronized Reply check(Request r) {
        boolean right = str(data, "vcode").equals(r.param("vcode"));
        return outcome(right && issued.remove(r.required("custId") + "/" + r.required("mobile")) ? 0 : 2);
    }
}
