/*
 * Stand-in for the maker's com.dangdang.gson.helper.JsonElementUtils: null-safe reads of a
 * Gson JsonElement. A null, JsonNull or unreadable element gives the default.
 */
package com.dangdang.gson.helper;

import com.google.gson.JsonElement;

import java.math.BigDecimal;

public class JsonElementUtils {

    private JsonElementUtils() {
    }

    public static String asString(JsonElement element, String dflt) {
        if (isNull(element)) {
            return dflt;
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    public static int asInt(JsonElement element, int dflt) {
        if (isNull(element) || !element.isJsonPrimitive()) {
            return dflt;
        }
        try {
            return element.getAsInt();
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    public static long asLong(JsonElement element, long dflt) {
        if (isNull(element) || !element.isJsonPrimitive()) {
            return dflt;
        }
        try {
            return element.getAsLong();
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    public static BigDecimal asBigDecimal(JsonElement element, BigDecimal dflt) {
        if (isNull(element) || !element.isJsonPrimitive()) {
            return dflt;
        }
        try {
            return element.getAsBigDecimal();
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /**
     * False for null, JsonNull, an empty object or array, and an empty string.
     */
    public static boolean isNotEmpty(JsonElement element) {
        if (isNull(element)) {
            return false;
        }
        if (element.isJsonObject()) {
            return element.getAsJsonObject().size() > 0;
        }
        if (element.isJsonArray()) {
            return element.getAsJsonArray().size() > 0;
        }
        return !element.getAsString().isEmpty();
    }

    static boolean isNull(JsonElement element) {
        return element == null || element.isJsonNull();
    }
}
