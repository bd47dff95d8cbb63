/*
 * Builds versioned Redis keys and reads batches of values through the injected RedisTemplate with
 * MGET. mapLoad splits the caller's keys into groups of at most 20. loadByMget turns each group's
 * keys into full Redis keys with generateKey, fetches them in one multiGet call and pairs the
 * values back to the caller's keys by position. mapLoad then merges the groups into one map keyed
 * by the original key objects.
 */
package com.dangdang.mina.outer.service.cache.impl;

import com.dangdang.mina.outer.common.ProxyConfig;
import com.dangdang.mina.outer.service.cache.IRedisTemplate;
import com.dangdang.mina.outer.service.cache.ISerialization;
import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;

import redis.clients.jedis.JedisPool;

public class RedisTemplateUtils implements IRedisTemplate{

	private static final char KEY_PARTS_JOINER ='-';
	private JedisPool pool;
	private ISerialization serialization;
	/**
	 * Tag appended to every key that generateKey builds, so a different value here points reads at
	 * a different set of Redis keys.
	 */
	private static final String VERSION = "mv3";
	private static final Joiner ON = Joiner.on(",");
	@Autowired
	protected ProxyConfig proxyConfig;
	@Autowired
	protected RedisTemplate<String, Object> redisTemplate;
	private int defaultExpire;
	private static final Logger ERROR_LOGGER = LoggerFactory.getLogger("errorLog");
	private static final Logger REDIS_LOGGER = LoggerFactory.getLogger("redisLog");
	private static final Logger REDIS_ERROR_LOGGER = LoggerFactory.getLogger("redisErrorLog");
	
	public <T> void save(String key, T objs) {
		
	}

	public <T> void save(String key, T objs, int expireTime){
		
	}

	public <T> T load(String key) {
		
		return null;
	}

	/**
	 * A list of 20 or fewer keys goes straight to one MGET. A longer one is split by
	 * Lists.partition, so 45 keys make groups of 20, 20 and 5, each sent in its own round trip and
	 * merged with putAll.
	 */
	public <K, T> Map<K, T> mapLoad(List<K> keys,Object prefix,Object postfix)  {
		Map<K, T> results = Maps.newHashMap();
		// keys are fetched with MGET in batches of at most 20
		if(keys.size() <= 20){
			return loadByMget(keys,prefix,postfix);
		}else{
			List<List<K>> partitions = Lists.partition(keys, 20);
			for(List<K> partition : partitions){
				Map<K, T> subResults = loadByMget(partition, prefix, postfix);
				if(subResults != null){
					results.putAll(subResults);
				}
			}
		}
		return results;
	}
	
	private <K, T> Map<K, T> loadByMget(List<K> keys,Object prefix,Object postfix){
		List listKeyMGet = Lists.newArrayList();
		Map<K, T> results = Maps.newHashMap();
		for (int i = 0; i < keys.size(); i++) {
			listKeyMGet.add(generateKey(keys.get(i),prefix,postfix));
		}
		// multiGet returns values in the order the keys were sent, which is what lets the loop
		// below match index i to keys.get(i); keys absent in Redis come back as null entries and
		// are stored as null values.
		List<T> listValueMGet = redisTemplate.opsForValue().multiGet(listKeyMGet);
		for(int i=0;i<listValueMGet.size();i++){
			results.put(keys.get(i), listValueMGet.get(i));
		}
		return results;
	}

	/**
	 * A null key fails checkNotNull, while a null prefix or postfix is dropped together with its
	 * '-' separator. For example, key 42 with prefix "shop" and no postfix gives "shop-42-mv3".
	 */
	public String generateKey(Object key, Object prefix,
			Object postfix) {
		Preconditions.checkNotNull(key);
		StringBuilder builder = new StringBuilder();
		if (prefix != null) {
			builder.append(prefix);
			builder.append(KEY_PARTS_JOINER);
		}

		builder.append(key);;
		if (postfix != null) {
			builder.append(KEY_PARTS_JOINER);
			builder.append(postfix);
		}
		builder.append(KEY_PARTS_JOINER);
		builder.append(VERSION);
		return builder.toString();
	}

}
