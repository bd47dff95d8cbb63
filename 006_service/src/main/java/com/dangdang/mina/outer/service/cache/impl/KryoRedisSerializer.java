/*
 * Adapts the project's ISerialization to Spring Data Redis's RedisSerializer contract, so a
 * RedisTemplate can store and read objects through it. It wraps checked IOExceptions in Spring's
 * unchecked SerializationException.
 */
package com.dangdang.mina.outer.service.cache.impl;

import com.dangdang.mina.outer.service.cache.ISerialization;

import java.io.IOException;

import org.springframework.data.redis.serializer.RedisSerializer;
import org.springframework.data.redis.serializer.SerializationException;

/**
 * Hands the RedisTemplate's values to the project's ISerialization (Kryo), as JedisPoolCache does,
 * since the cached entities are not Serializable.
 */
public class KryoRedisSerializer implements RedisSerializer<Object> {

    private final ISerialization serialization;

    public KryoRedisSerializer(ISerialization serialization) {
        this.serialization = serialization;
    }

    @Override
    public byte[] serialize(Object obj) throws SerializationException {
        try {
            return serialization.serialize(obj);
        } catch (IOException e) {
            // RedisSerializer's methods cannot throw IOException, so the failure is rethrown
            // unchecked with the cause attached.
            throw new SerializationException("Cannot serialize " + obj, e);
        }
    }

    @Override
    public Object deserialize(byte[] bytes) throws SerializationException {
        // An absent Redis key reaches the serializer as null bytes. Returning null here lets a
        // caller such as getWxUserInfo see a plain cache miss.
        if (bytes == null) {
            return null;
        }
        try {
            return serialization.deserialize(bytes);
        } catch (IOException e) {
            throw new SerializationException("Cannot deserialize", e);
        }
    }
}
