/*
 * Stand-in for the maker's com.dangdang.gson.helper.JsonObjectUtils: null-safe reads of a key
 * of a Gson JsonObject. A null object, a missing key or a JsonNull value gives the default
 * (null, 0 or the one passed); so does a number that cannot be read.
 */
package com.dangdang.gson.helper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

public class JsonObjectUtils {

    private JsonObjectUtils() {
    }

    public static String getAsString(JsonObject object, String key) {
        return getAsString(object, key, null);
    }

    public static String getAsString(JsonObject object, String key, String dflt) {
        return JsonElementUtils.asString(get(object, key), dflt);
    }

    public static int getAsInt(JsonObject object, String key) {
        return getAsInt(object, key, 0);
    }

    public static int getAsInt(JsonObject object, String key, int dflt) {
        return JsonElementUtils.asInt(get(object, key), dflt);
    }

    public static long getAsLong(JsonObject object, String key) {
        return JsonElementUtils.asLong(get(object, key), 0L);
    }

    public static BigDecimal getAsBigDecimal(JsonObject object, String key) {
        return JsonElementUtils.asBigDecimal(get(object, key), null);
    }

    /**
     * True when the key is present with a value other than JsonNull.
     */
    public static boolean containsKey(JsonObject object, String key) {
        return !JsonElementUtils.isNull(get(object, key));
    }

    /**
     * True when the key's value, read as a string, equals the given value.
     */
    public static boolean containsKV(JsonObject object, String key, String value) {
        String actual = getAsString(object, key);
        return actual != null && actual.equals(value);
    }

    private static JsonElement get(JsonObject object, String key) {
        return object == null ? null : object.get(key);
    }
}
