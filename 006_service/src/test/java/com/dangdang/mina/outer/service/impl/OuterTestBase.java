package com.dangdang.mina.outer.service.impl;

import com.dangdang.mina.outer.service.cache.ICache;
import com.dangdang.mina.standin.StandInServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

import net.sf.ehcache.CacheManager;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

/**
 * The outer layer as spring-outer.xml wires it, against the stand-in APIs (started in this JVM on
 * 18090, once) and the real Redis. Local caches start empty in every test; Redis keys a test relies
 * on being absent are deleted by the test.
 */
@SpringJUnitConfig(locations = "classpath:spring-outer.xml")
abstract class OuterTestBase {

    interface Call {
        void run() throws Exception;
    }

    private static StandInServer standIn;

    @Autowired
    private ICache jedisPoolCache;
    @Autowired
    private RedisTemplate<String, Object> redisTemplate;
    @Autowired
    private CacheManager cacheManager;

    @BeforeAll
    static synchronized void startStandIn() throws IOException {
        if (standIn == null) {
            standIn = StandInServer.start(StandInServer.DEFAULT_PORT);
        }
    }

    @BeforeEach
    void clearLocalCaches() {
        cacheManager.clearAll();
    }

    /** Deletes the Redis entries of the ids, keyed as the services key them. */
    void forget(String prefix, Object postfix, Object... ids) {
        for (Object id : ids) {
            redisTemplate.delete(jedisPoolCache.generateKey(id, prefix, postfix));
        }
    }

    /** Runs the call while every API answers 503. */
    static void whileApisFail(Call call) throws Exception {
        standIn.failWith(503);
        try {
            call.run();
        } finally {
            standIn.failWith(0);
        }
    }

    /** The fields of an entity (most have no getters). */
    static JsonObject fields(Object entity) {
        return new Gson().toJsonTree(entity).getAsJsonObject();
    }
}
