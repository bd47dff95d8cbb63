/*
 * Stores objects in Redis through pooled Jedis connections and reads them back, using the injected
 * ISerialization to turn values into bytes before a write and back into objects after a read. Each
 * call borrows a connection in try-with-resources, so the connection goes back to the pool on
 * every path. Each call also logs the pool's active count, the time to borrow and the time the
 * command took. Redis errors are logged and swallowed, so a write is lost and a read yields null
 * or leaves the key out, but a serialization IOException is rethrown unchecked. Batch reads build
 * their keys with generateKey and either send one GET per key or, when ProxyConfig turns it on,
 * send MGET in chunks of the configured batch size.
 */
package com.dangdang.mina.outer.service.cache.impl;

import com.dangdang.mina.common.GsonWrapper;
import com.dangdang.mina.outer.common.ProxyConfig;
import com.dangdang.mina.outer.service.cache.ICache;
import com.dangdang.mina.outer.service.cache.ISerialization;
import com.dangdang.modules.hestia.logger.ErrorInfo;
import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.base.Throwables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.annotation.PreDestroy;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

public class JedisPoolCache implements ICache {

	/**
	 * Separator that generateKey puts between the prefix, param, postfix and version parts.
	 */
	private static final char KEY_PARTS_JOINER = '-';
	private JedisPool pool;
	private ISerialization serialization;
	/**
	 * Appended to every key that generateKey builds, so changing it makes those reads miss entries
	 * written under the old suffix.
	 */
	private static final String VERSION = "mv3";
	/**
	 * Joins key strings with commas, used only in log and error messages.
	 */
	private static final Joiner ON = Joiner.on(",");
	/**
	 * Field-injected, so mapLoad throws a NullPointerException on an instance that was not wired
	 * by the container.
	 */
	@Autowired
	protected ProxyConfig proxyConfig;
	/**
	 * TTL in seconds that save(key, objs) passes to SETEX.
	 */
	private int defaultExpire;
	private static final Logger ERROR_LOGGER = LoggerFactory.getLogger("errorLog");
	private static final Logger REDIS_LOGGER = LoggerFactory.getLogger("redisLog");
	private static final Logger REDIS_ERROR_LOGGER = LoggerFactory.getLogger("redisErrorLog");

	public JedisPoolCache(JedisPool pool, ISerialization serialization) {
		this.pool = pool;
		this.serialization = serialization;
		// 12 * 3600 = 43200 seconds, which is twelve hours.
		defaultExpire = 12 * 3600;
	}

	public JedisPoolCache(JedisPool pool, ISerialization serialization, int defaultExpire) {
		this.pool = pool;
		this.serialization = serialization;
		this.defaultExpire = defaultExpire;
	}
	 

	/**
	 * Writes with SET and no expiry, so the entry stays until it is deleted or evicted. The key is
	 * used exactly as given and is not passed through generateKey. A null from serialize skips the
	 * write without any error.
	 */
	public <T> void savePermenent(String key, T objs) {
		long startTime = System.currentTimeMillis();
		try {
			byte[] object = serialization.serialize(objs);
			if (object != null) { 
				// Restarts the clock so the getResource timing leaves out the time spent
				// serializing.
				startTime = System.currentTimeMillis();
				REDIS_LOGGER.info("getNumActive:{}, key:{}", pool.getNumActive(), key);
				try (Jedis jedis = pool.getResource()) {
					REDIS_LOGGER.info("useTime:{}, method:getResource, key:{}", System.currentTimeMillis() - startTime, key);
					startTime = System.currentTimeMillis();
					jedis.set((key).getBytes(), object);
					REDIS_LOGGER.info("useTime:{}, method:put, key:{}", System.currentTimeMillis() - startTime, key);
				} catch (Exception e) {
					// Connection and command errors end here and are not rethrown, so the caller
					// is never told that the write failed.
					REDIS_ERROR_LOGGER.error("excetion:{}, useTime:{}, key:{}", e.getMessage(), System.currentTimeMillis() - startTime, key);
					ErrorInfo.builder().message("Save cache error").exception(e).addParam("param", key).build().error(ERROR_LOGGER);
				}
			}  
		} catch (IOException e) {
			REDIS_ERROR_LOGGER.error("excetion:{}, useTime:{}, key:{}", e.getMessage(), System.currentTimeMillis() - startTime, key);
			// Unlike Redis errors, a serialization failure reaches the caller as an unchecked
			// exception.
			throw Throwables.propagate(e);
		}
	}
	
	public <T> void save(String key, T objs) {
		save(key, objs, defaultExpire);
	}

	/**
	 * Same flow as savePermenent, but uses SETEX, so the entry expires after expireTime seconds.
	 */
	public <T> void save(String key, T objs, int expireTime) {

		long startTime = System.currentTimeMillis();
		try {
			byte[] object = serialization.serialize(objs);
			if (object != null) { 
				startTime = System.currentTimeMillis();
				REDIS_LOGGER.info("getNumActive:{}, key:{}", pool.getNumActive(), key);
				try (Jedis jedis = pool.getResource()) {
					REDIS_LOGGER.info("useTime:{}, method:getResource, key:{}", System.currentTimeMillis() - startTime, key);
					startTime = System.currentTimeMillis();
					jedis.setex((key).getBytes(), expireTime, object);
					REDIS_LOGGER.info("useTime:{}, method:put, key:{}", System.currentTimeMillis() - startTime, key);
				} catch (Exception e) {
					REDIS_ERROR_LOGGER.error("excetion:{}, useTime:{}, key:{}", e.getMessage(), System.currentTimeMillis() - startTime, key);
					ErrorInfo.builder().message("Save cache error").exception(e).addParam("param", key).build().error(ERROR_LOGGER);
				}
			}  
		} catch (IOException e) {
			REDIS_ERROR_LOGGER.error("excetion:{}, useTime:{}, key:{}", e.getMessage(), System.currentTimeMillis() - startTime, key);
			throw Throwables.propagate(e);
		}
	}

	/**
	 * Returns null both when the key is absent and when the Redis call fails, so callers cannot
	 * tell those cases apart. Because the cast to T is unchecked, a wrong T shows up as a
	 * ClassCastException at the caller.
	 */
	@SuppressWarnings("unchecked")
	public <T> T load(String key) {
		T t = null;
		byte[] object = null;
		long startTime = System.currentTimeMillis();
		REDIS_LOGGER.info("getNumActive:{}, key:{}", pool.getNumActive(), key);
		try (Jedis jedis = pool.getResource()) {
			REDIS_LOGGER.info("useTime:{}, method:getResource, key:{}", System.currentTimeMillis() - startTime, key);
			startTime = System.currentTimeMillis();
			object = jedis.get((key).getBytes());
			REDIS_LOGGER.info("useTime:{}, method:get, key:{}", System.currentTimeMillis() - startTime, key);
		} catch (Exception e) {
			REDIS_ERROR_LOGGER.error("excetion:{}, useTime:{}, key:{}", e.getMessage(), System.currentTimeMillis() - startTime, key);
			ErrorInfo.builder().message("LoadCacheError_Key").exception(e).addParam("param", key).build().error(ERROR_LOGGER);
		}
		// Deserialization runs only after the connection has been returned to the pool, so a slow
		// decode never holds a connection.
		if (object != null) {
			try {
				t = (T) serialization.deserialize(object);
			} catch (IOException e) {
				REDIS_ERROR_LOGGER.error("excetion:{}, key:{}", e.getMessage(), key);
				throw Throwables.propagate(e);
			}
		}

		return t;
	}

	/**
	 * Fetches one chunk with a single MGET. Since MGET returns values in request order, reply
	 * index i belongs to keys.get(i). Keys that are missing or decode to null are left out, and if
	 * Redis fails, objects stays null and the method returns an empty map.
	 */
	@SuppressWarnings("unchecked")
	private <K, T> Map<K, T> loadByMget(List<K> keys, Object prefix, Object postfix) {
		Map<K, T> rst = Maps.newHashMap();
		if (CollectionUtils.isNotEmpty(keys)) {
			List<byte[]> objects = null;
			String[] keyList = new String[keys.size()];
			byte[][] keyListBytes = new byte[keys.size()][];
			for (int i = 0; i < keys.size(); i++) {
				String key = generateKey(keys.get(i), prefix, postfix);
				keyList[i] = key;
				keyListBytes[i] = key.getBytes();
			}
			// Example: keys a and b with prefix p and a null postfix give "[p-a-mv3,p-b-mv3]".
			String keyListStr = "[" + ON.join(keyList) + "]";
			 

			long startTime = System.currentTimeMillis();
			REDIS_LOGGER.info("getNumActive:{}, mget keyNum:{}", pool.getNumActive(), keyList.length);
			try (Jedis jedis = pool.getResource()) {
				REDIS_LOGGER.info("useTime:{}, method:getResource,mget", System.currentTimeMillis() - startTime);
				startTime = System.currentTimeMillis();
				objects = jedis.mget(keyListBytes);
				REDIS_LOGGER.info("useTime:{}, method:mget, keyNum:{}", System.currentTimeMillis() - startTime, keyList.length);
			} catch (Exception e) {
				REDIS_ERROR_LOGGER.error("excetion:{}, useTime:{}, mget keyNum:{}, keys:{}", e.getMessage(), System.currentTimeMillis() - startTime, keyList.length, keyListStr);
				ErrorInfo.builder().message("BatchLoadCacheError_Key").exception(e).addParam("param", keyListStr).build().error(ERROR_LOGGER);
			}
			try {
				if (CollectionUtils.isNotEmpty(objects)) {
					for (int i = 0; i < keyListBytes.length; i++) {
						if (objects.get(i) != null) {
							T t = (T) serialization.deserialize(objects.get(i));
							if (t != null) {
								rst.put(keys.get(i), t);
							}
						}
					}
				}
			} catch (IOException e) {
				REDIS_ERROR_LOGGER.error("excetion:{}, mget keys:{}", e.getMessage(), keyListStr);
				throw Throwables.propagate(e);
			}
			// Logging the request size next to the result size shows the hit count for each batch.
			REDIS_LOGGER.info("method mget keysize:{} resultsize:{} keys:{}", keys.size(), rst.size(), keyListStr);
		}
		return rst;
	}

	/**
	 * Example: a batch size of 100 with 250 keys gives chunks of 100, 100 and 50, which means
	 * three MGET calls. With 80 keys, 100 >= 80, so a single MGET runs without partitioning. The
	 * batch size must be positive once keys exceed it, because Lists.partition rejects zero or
	 * negative sizes.
	 */
	private <K, T> Map<K, T> mapLoadByMget(List<K> keys, Object prefix, Object postfix) {
		Map<K, T> rst = Maps.newHashMap();
		if (CollectionUtils.isNotEmpty(keys)) {
			Integer redisMgetBatchNum = proxyConfig.getRedisMgetBatchNum();
			if (redisMgetBatchNum.compareTo(keys.size()) >= 0) {
				return loadByMget(keys, prefix, postfix);
			}
			List<List<K>> partitionKeys = Lists.partition(keys, redisMgetBatchNum);
			for (List<K> ks : partitionKeys) {
				Map<K, T> tempRst = loadByMget(ks, prefix, postfix);
				if (tempRst != null) {
					rst.putAll(tempRst);
				}
			}
		}
		return rst;
	}

	/**
	 * Maps each caller key to its cached value and leaves out misses and failures. When
	 * redisIsUseMget is exactly "true" and there are at least two keys, the MGET path is used.
	 * Otherwise each key gets its own GET on a freshly borrowed connection. Duplicate keys
	 * collapse into one entry.
	 */
	@SuppressWarnings("unchecked")
	public <K, T> Map<K, T> mapLoad(List<K> keys, Object prefix, Object postfix) {
		Map<K, T> rst = Maps.newHashMap();
		if (CollectionUtils.isNotEmpty(keys)) {
			
			if(StringUtils.isNotEmpty(proxyConfig.getRedisIsUseMget())
					&& proxyConfig.getRedisIsUseMget().equals("true") && 
					keys.size()>1){
				return mapLoadByMget(keys, prefix, postfix);
			}
			// Raw bytes are collected first and decoded after all reads, so a single bad payload
			// throws and discards the whole result.
			Map<K, byte[]> objects = Maps.newHashMap();
			long startTime = System.currentTimeMillis();
			for (K key : keys) {
				String keyStr = generateKey(key, prefix, postfix);
				// Timing restarts for each key, so each log line covers only that key.
				startTime = System.currentTimeMillis(); 
				REDIS_LOGGER.info("getNumActive:{}, key:{}", pool.getNumActive(), keyStr);
				try (Jedis jedis = pool.getResource()) {
					REDIS_LOGGER.info("useTime:{}, method:getResource, key:{}", System.currentTimeMillis() - startTime, keyStr);
					startTime = System.currentTimeMillis();
					byte[] object = jedis.get(keyStr.getBytes());
					REDIS_LOGGER.info("useTime:{}, method:get, key:{}", System.currentTimeMillis() - startTime, keyStr);
					if (object != null) {
						objects.put(key, object);
					}
				} catch (Exception e) {
					REDIS_ERROR_LOGGER.error("excetion:{}, useTime:{}, key:{}", e.getMessage(), System.currentTimeMillis() - startTime, keyStr);
					ErrorInfo.builder().message("LoadCacheError_Key").exception(e).addParam("param", keyStr).build().error(ERROR_LOGGER);
				}
			}
			try {
				if (MapUtils.isNotEmpty(objects)) {
					for (Map.Entry<K, byte[]> objectEntry : objects.entrySet()) {
						T t = (T) serialization.deserialize(objectEntry.getValue());
						if (t != null) {
							rst.put(objectEntry.getKey(), t);
						}
					}
				}
			} catch (IOException e) {
				// The whole key list is logged because the loop does not track which entry failed.
				REDIS_ERROR_LOGGER.error("excetion:{}, key:{}", e.getMessage(), keys);
				throw Throwables.propagate(e);
			}
		}
		 return rst;
	}

	/**
	 * Called by the container at shutdown and closes every connection the pool holds.
	 */
	@PreDestroy
	private void destroy() {
		if (pool != null) {
			pool.destroy();
		}
	}

	/**
	 * Param must not be null, or checkNotNull throws a NullPointerException. A null prefix or
	 * postfix is skipped along with its separator, and parts are appended with their toString.
	 * Example: param 42 with prefix "user" and no postfix gives "user-42-mv3". The same param with
	 * no prefix and postfix "v" gives "42-v-mv3".
	 */
	@Override
	public String generateKey(Object param, Object prefix, Object postfix) {
		Preconditions.checkNotNull(param);
		StringBuilder sb = new StringBuilder();
		if (prefix != null) {
			sb.append(prefix).append(KEY_PARTS_JOINER);
		}
		sb.append(param);
		if (postfix != null) {
			sb.append(KEY_PARTS_JOINER).append(postfix);
		}
		sb.append(KEY_PARTS_JOINER).append(VERSION);

		return sb.toString();
	}

	/**
	 * Deletes the key exactly as given, so callers must pass a key that has already been built.
	 * Errors are swallowed the same way as in writes.
	 */
	public void delete(String key) {
		long startTime = System.currentTimeMillis();
		REDIS_LOGGER.info("getNumActive:{}, key:{}", pool.getNumActive(), key);
		try (Jedis jedis = pool.getResource()) {
			REDIS_LOGGER.info("useTime:{}, method:getResource, key:{}", System.currentTimeMillis() - startTime, key);
			startTime = System.currentTimeMillis();
			jedis.del(key.getBytes());
			REDIS_LOGGER.info("useTime:{}, method:put, key:{}", System.currentTimeMillis() - startTime, key);
		} catch (Exception e) {
			REDIS_ERROR_LOGGER.error("excetion:{}, useTime:{}, key:{}", e.getMessage(), System.currentTimeMillis() - startTime, key);
			ErrorInfo.builder().message("Save cache error").exception(e).addParam("param", key).build().error(ERROR_LOGGER);
		}
	}

	/**
	 * Uses raw keys with one unchunked MGET and no generateKey. Each hit is decoded and then
	 * turned into a string by GsonWrapper.toString. Misses, null strings and a failed MGET all
	 * leave keys out of the result.
	 */
	public Map<String, String> getValues(List<String> keys) {

		Map<String, String> rst = Maps.newHashMap();
		if (CollectionUtils.isNotEmpty(keys)) {
			List<byte[]> objects = null;
			String[] keyList = new String[keys.size()];
			byte[][] keyListBytes = new byte[keys.size()][];
			for (int i = 0; i < keys.size(); i++) {
				String key = keys.get(i);
				keyList[i] = key;
				keyListBytes[i] = key.getBytes();
			}
			String keyListStr = "[" + ON.join(keyList) + "]";

			long startTime = System.currentTimeMillis();
			REDIS_LOGGER.info("getNumActive:{}, mget keyNum:{}", pool.getNumActive(), keyList.length);
			try (Jedis jedis = pool.getResource()) {
				REDIS_LOGGER.info("useTime:{}, method:getResource,mget", System.currentTimeMillis() - startTime);
				startTime = System.currentTimeMillis();
				objects = jedis.mget(keyListBytes);
				REDIS_LOGGER.info("useTime:{}, method:mget, keyNum:{}", System.currentTimeMillis() - startTime, keyList.length);
			} catch (Exception e) {
				REDIS_ERROR_LOGGER.error("excetion:{}, useTime:{}, mget keyNum:{}, keys:{}", e.getMessage(), System.currentTimeMillis() - startTime, keyList.length, keyListStr);
				ErrorInfo.builder().message("BatchLoadCacheError_Key").exception(e).addParam("param", keyListStr).build().error(ERROR_LOGGER);
			}
			try {
				if (CollectionUtils.isNotEmpty(objects)) {
					for (int i = 0; i < keyListBytes.length; i++) {
						if (objects.get(i) != null) {
							// Reply index i matches keys.get(i) because MGET keeps request order.
							String t = GsonWrapper.toString(serialization.deserialize(objects.get(i)));
							if (t != null) {
								rst.put(keys.get(i), t);
							}
						}
					}
				}
			} catch (IOException e) {
				REDIS_ERROR_LOGGER.error("excetion:{}, mget keys:{}", e.getMessage(), keyListStr);
				throw Throwables.propagate(e);
			}
			REDIS_LOGGER.info("method mget keysize:{} resultsize:{} keys:{}", keys.size(), rst.size(), keyListStr);
		}
		return rst;
	}
}
