/*
 * Part of the stand-in server for the internal HTTP APIs (StandInServer): reads its data files
 * (/standin/<name>.json) and builds the JSON answers.
 */
package com.dangdang.mina.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

final class Json {

    private static final Gson GSON = new Gson();

    private Json() {
    }

    static JsonObject load(String name) {
        String resource = "/standin/" + name + ".json";
        InputStream in = Json.class.getResourceAsStream(resource);
        if (in == null) {
            throw new IllegalStateException("missing data file " + resource);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** An object of the given name/value pairs; values may be JSON elements, strings, numbers, lists... */
    static JsonObject obj(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            object.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        }
        return object;
    }

    /** The value as text, or null when the object or the value is missing. */
    static String str(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The value as text; a missing value makes the request a bad one. */
    static String need(JsonObject object, String key) {
        String value = str(object, key);
        if (value == null) {
            throw new StandInServer.BadRequest(key + " is required");
        }
        return value;
    }

    static JsonArray orEmpty(JsonArray array) {
        return array == null ? new JsonArray() : array;
    }

    /** The non-empty parts of text between the separators; none for null text. */
    static List<String> split(String text, String separatorRegex) {
        List<String> parts = new ArrayList<String>();
        for (String part : text == null ? new String[0] : text.split(separatorRegex)) {
            if (!part.trim().isEmpty()) {
                parts.add(part.trim());
            }
        }
        return parts;
    }

    /** The entries of byId for those of the comma-separated ids it has. */
    static JsonArray picked(JsonObject byId, String ids) {
        JsonArray found = new JsonArray();
        for (String id : split(ids, ",")) {
            if (byId.has(id)) {
                found.add(byId.get(id));
            }
        }
        return found;
    }

    /** Page number page (from 1) of size elements. */
    static JsonArray page(JsonArray all, int page, int size) {
        JsonArray slice = new JsonArray();
        for (int i = Math.max(page - 1, 0) * size; i < all.size() && slice.size() < size; i++) {
            slice.add(all.get(i));
        }
        return slice;
    }

    static BigInteger md5(String text) {
        try {
            return new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
