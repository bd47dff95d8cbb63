/*
 * Exercises the /bookLetter endpoints for one fixed customer and order: creating a letter, reading
 * it back with the buyer's profile and the order's book, and a Redis-guarded create that refuses a
 * second letter. Because every test uses the same order, a BeforeEach first deletes the order's
 * Redis task key. Without that, the key left by the guarded create could refuse later creates.
 */
package com.dangdang.mina.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dangdang.mina.common.RedisCacheKey;
import com.dangdang.mina.outer.service.cache.ICache;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Order 5001 of customer 10001 (stand-in order.json) holds one book, product 1001. */
class BookLetterControllerTest extends WebTestBase {

    /**
     * Shared by every request; the create calls add orderNo 5001 as well.
     */
    static final String ORDER = "customerId=10001&orderId=5001";

    @Autowired
    ICache jedisPoolCache;

    @BeforeEach
    void freeTheOrder() {
        jedisPoolCache.delete(jedisPoolCache.generateKey(5001L, RedisCacheKey.BOOKE_LETTERS_TASK, null));
    }

    /**
     * Returns only the response code. Callers append a nanoTime suffix to content so each run
     * writes a letter text it can recognise when read back.
     */
    String create(String method, String content) {
        return get("/bookLetter/" + method + "?" + ORDER + "&platform=mina&terminal=6&orderNo=5001&content=" + content)
                .getAsJsonObject().get("code").getAsString();
    }

    JsonObject letter() {
        return get("/bookLetter/getBookLetter?" + ORDER).getAsJsonObject();
    }

    @Test
    void aLetterIsMadeForTheOrdersBooksAndReadBack() {
        String content = "letter" + System.nanoTime();
        assertEquals("0", create("createBookLetter", content));
        JsonObject letter = letter();
        assertEquals(content, letter.get("maxim").getAsString());
        assertEquals("Ann", letter.get("nickName").getAsString());
        assertEquals("https://img.example.com/wx/10001.png", letter.get("headImageUrl").getAsString());
        assertEquals("2024-05-01", letter.get("buyTime").getAsString());
        JsonArray books = letter.getAsJsonArray("bookContents");
        assertEquals(1, books.size());
        JsonObject book = books.get(0).getAsJsonObject();
        assertEquals("Thinking in Java", book.get("bookName").getAsString());
        assertEquals("Bruce Eckel", book.get("author").getAsString());
        assertEquals("http://img3x1.ddimg.cn/11/2/1001-1_b_7.jpg", book.get("bookImageUrl").getAsString());
    }

    @Test
    void aSecondLetterForTheOrderIsRefusedUnderTheRedisCheck() {
        String content = "checked" + System.nanoTime();
        assertEquals("0", create("createBookLetterWithRedisCheck", content));
        // The guard key set by the first create is still present, so the second create is refused
        // and the first letter's text remains.
        assertEquals("BookLetterInProgress", create("createBookLetterWithRedisCheck", "again" + content));
        assertEquals(content, letter().get("maxim").getAsString());
    }
}
