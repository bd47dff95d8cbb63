package com.dangdang.mina.common;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson helpers. Parse failures are not caught here: Gson's unchecked JsonSyntaxException reaches
 * the caller, and an empty input gives null.
 */
public class GsonWrapper {

    private static final Gson GSON = new Gson();

    public <T> T fromJson(Gson gson, String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> T toBean(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static String toString(Object object) {
        return GSON.toJson(object);
    }
}
