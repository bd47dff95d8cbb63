/*
 * Resolves image version numbers for product ids, first from a local Ehcache and Redis, then from
 * a remote image-version HTTP API for the ids still missing. findImgVersionWithCache drives the
 * flow: findImgVersinoByCache answers what it can, and findImgVersinoByImgVersinoAPI sends the
 * remaining ids in batches. It parses each JSON reply and writes every version back to Redis and,
 * when switched on, to Ehcache. Both caches use the key shape pid_1, which Redis further wraps
 * with the IMG_VERSION prefix through jedisPoolCache.generateKey. The batch size, the Redis expiry
 * and the Ehcache switch are read from ZooKeeper config groups on each call.
 */
package com.dangdang.mina.outer.service.impl;

import com.dangdang.config.service.zookeeper.ZookeeperConfigGroup;
import com.dangdang.gson.helper.JsonObjectUtils;
import com.dangdang.mina.outer.downgrade.APIException;
import com.dangdang.mina.outer.downgrade.DowngradeableAPI;
import com.dangdang.mina.outer.downgrade.EAPIDowngradeable;
import com.dangdang.mina.outer.service.IImgVersionProxyService;
import com.google.common.base.Joiner;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import net.sf.ehcache.Ehcache;
import net.sf.ehcache.Element;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class ImgVersionProxyService extends BaseProxyService implements IImgVersionProxyService {
    private static final Logger LOGGER = LoggerFactory.getLogger(ImgVersionProxyService.class);
    private static final Logger EHCACHE_LOGGER = LoggerFactory.getLogger("ehcacheLog");
    /**
     * JSON member names read from the API reply: result maps product ids to arrays of objects, and
     * each object carries image_num and image_version.
     */
    private static final String NODE_RESULT = "result";
    private static final String NODE_IMAGE_NUM = "image_num";
    private static final String NODE_IMAGE_VERSION = "image_version";
    /**
     * Keys looked up in the ZooKeeper config groups; the expiry and batch size values must parse
     * as integers.
     */
    private static final String IMG_VERSION_REDIS_EXPIRE_TIME_KEY = "imgVersionApiRedisExpireTime";
    private static final String IMG_VERSION_USE_EHCACHE_KEY = "imgVersionApiIsuseEhcache";
    private static final String IMG_VERSION_BATCH_SIZE_KEY = "imgVersionApiBatchSize";

    /**
     * Joins the pid:1 entries into the single comma-separated compose_products request parameter.
     */
    private static final Joiner ON = Joiner.on(",");
    private Gson gson = new Gson();

    @Autowired
    @Qualifier("imgVersionCache")
    private Ehcache imgVersionCache;
    @Resource
    private ZookeeperConfigGroup outerAsyncConfig;
    @Resource
    private ZookeeperConfigGroup ehcacheConfig;

    /**
     * Calls the API for every given id and caches what it returns. Returns null for an empty set,
     * and also null when a single-batch call fails outright; in multi-batch mode failed batches
     * are skipped and the results of the others are kept. allAnswered records whether every call
     * gave a parsed reply, possibly an empty one, and it gates the version-0 defaults below.
     */
    @DowngradeableAPI(EAPIDowngradeable.IMG_VERSION_API)
    @Override
    public Map<Long, Integer> findImgVersinoByImgVersinoAPI(Set<Long> productIdSet) throws APIException {
        if (CollectionUtils.isEmpty(productIdSet)) {
            return null;
        }
        Map<Long, Integer> imgVersionMap = new HashMap<>();
        boolean allAnswered = true;
        try {
            // 拼装参数列表
            List<String> pIdStrList = new ArrayList<>();
            for (Long pid : productIdSet) {
                // Each id is requested with a fixed :1 suffix, e.g. 42 becomes "42:1".
                pIdStrList.add(String.valueOf(pid) + ":" + "1");
            }
            // 获取从图片接口每批次调用的商品数量
            Integer invokeImgVersionBatchNum = imgVersionApiBatchSize();
            // With a batch size of 100 and 250 ids, Lists.partition yields calls of 100, 100 and
            // 50. A batch size that does not parse throws, lands in the catch and returns the
            // still-empty map.
            if (invokeImgVersionBatchNum.compareTo(pIdStrList.size()) >= 0) {
                // 长度不超过批次阀值，直接调用
                imgVersionMap = invokeAndSaveCache(pIdStrList);
                // An empty map still counts as answered: the API replied but listed no version for
                // these ids.
                allAnswered = imgVersionMap != null;
            } else {
                // 拆分成多个批次调用
                List<List<String>> partitions = Lists.partition(pIdStrList, invokeImgVersionBatchNum);
                for (List<String> partition : partitions) {
                    Map<Long, Integer> subImgVersionMap = invokeAndSaveCache(partition);
                    // An empty map from a batch leaves allAnswered true; only a null one clears
                    // it, which comes from an empty body, a URI error or JSON without a usable
                    // result node.
                    if (MapUtils.isNotEmpty(subImgVersionMap)) {
                        imgVersionMap.putAll(subImgVersionMap);
                    } else if (subImgVersionMap == null) {
                        allAnswered = false;
                    }
                }
            }
            // Caching runs only after all batches finish, so an exception during the batches
            // returns the partial map without writing anything to the caches.
            if (MapUtils.isNotEmpty(imgVersionMap)) {
                for (Map.Entry<Long, Integer> entry : imgVersionMap.entrySet()) {
                    saveImgVersionToCache(entry.getKey(), entry.getValue());
                }
            }
        } catch (Exception e) {
            LOGGER.error("==========从图片版本接口中获取图片版本信息 出现Exception异常={}", e);
            // Returning from the catch skips the version-0 defaults, so ids are never cached as 0
            // after a failure.
            return imgVersionMap;
        }
        // Ids still present after removing those the API answered become the candidates for the
        // default version 0.
        Set<Long> allPidSet = new HashSet<>(productIdSet);
        if (MapUtils.isNotEmpty(imgVersionMap)) {
            allPidSet.removeAll(imgVersionMap.keySet());
        }
        // 把接口不存在的图片版本，设置默认值
        if (allAnswered && CollectionUtils.isNotEmpty(allPidSet)) {
            // When every call answered, ids the API did not return are cached as version 0. Later
            // cache lookups then answer 0 for them without calling the API, but they are left out
            // of this call's result.
            for (Long pid : allPidSet) {
                saveImgVersionToCache(pid, 0);
            }
        }
        return imgVersionMap;
    }

    /**
     * Writes one version to Redis with the configured expiry in seconds and, when the switch is
     * on, to Ehcache. Both writes use the key pid_1, e.g. "42_1", which findImgVersinoByCache
     * reads back.
     */
    private void saveImgVersionToCache(Long pid, Integer versionNum) {
        String key = jedisPoolCache.generateKey(String.valueOf(pid) + "_" + "1", "IMG_VERSION", null);
        redisTemplate.opsForValue().set(key, String.valueOf(versionNum), imgVersionApiRedisExpireTime(), TimeUnit.SECONDS);
        // 如果开启本地缓存开关，存入本地缓存
        if (imgVersionApiUseEhcache()) {
            putImgVersionStrToEhcache(String.valueOf(pid) + "_" + "1", String.valueOf(versionNum));
        }
    }

    /**
     * Only fetches and parses one batch; writing to the caches is left to the caller. Returns null
     * for an empty body, an invalid URI or a reply without a usable result node, and returns an
     * empty map when the reply lists no matching versions.
     */
    private Map<Long, Integer> invokeAndSaveCache(List<String> pIdStrList) {
        Map<Long, Integer> imgVersionMap = null;
        try {
            Map<String, String> props = new HashMap<>();
            props.put("compose_products", ON.join(pIdStrList));
            String jsonStr = fectchContentFromUrlWithOutBuildUri(outerUrl.getImgVersionUrl(), props);
            if (StringUtils.isNotEmpty(jsonStr)) {
                imgVersionMap = fectchImgVersionObject(jsonStr);
            }
        } catch (URISyntaxException e) {
            LOGGER.error("==========从图片版本接口中获取图片版本信息 出现URISyntaxException异常={}", e);
        }
        return imgVersionMap;
    }

    /**
     * Answers from Ehcache first when it is enabled, then from Redis for the ids still missing.
     * Redis hits are copied into Ehcache whether or not the switch is on. Ids found in neither
     * cache are simply absent from the result, and any exception discards everything and returns
     * null.
     */
    @Override
    public Map<Long, Integer> findImgVersinoByCache(Set<Long> productIdSet) {
        if (CollectionUtils.isEmpty(productIdSet)) {
            return null;
        }
        Set<Long> allPidSet = new HashSet<>(productIdSet);
        Map<Long, Integer> imgVersionMap = new HashMap<>();
        try {
            if (imgVersionApiUseEhcache()) {
                for (Long pid : allPidSet) {
                    long startTime = System.currentTimeMillis();
                    String key = String.valueOf(pid) + "_" + "1";
                    Element element = imgVersionCache.get(key);
                    if (element != null) {
                        // Values are stored as strings, so the cached object is parsed back to an
                        // int; a non-numeric value throws into the catch.
                        String imgVersionStr = String.valueOf(element.getObjectValue());
                        imgVersionMap.put(pid, Integer.parseInt(imgVersionStr));
                    }
                    EHCACHE_LOGGER.info("useTime:{} imgVersionCache get key:{} isExsit:{}", (System.currentTimeMillis() - startTime), key, element != null);
                }
                if (MapUtils.isNotEmpty(imgVersionMap)) {
                    allPidSet.removeAll(imgVersionMap.keySet());
                }
            }
            // load key from cache
            if (CollectionUtils.isNotEmpty(allPidSet)) {
                // load productIds from redis
                List<String> keysList = new ArrayList<>();
                for (Long pid : allPidSet) {
                    keysList.add(String.valueOf(pid) + "_" + "1");
                }
                // mapLoad returns results keyed by the short key, not by the prefixed Redis key,
                // and a miss shows up as a null value.
                Map<String, String> cacheHits = mapLoad(keysList, "IMG_VERSION", null);
                if (cacheHits != null && cacheHits.size() > 0) {
                    // put product from cache to imgVersionMap
                    for (Map.Entry<String, String> entry : cacheHits.entrySet()) {
                        if (entry.getValue() != null) {
                            // 有图片版本信息
                            imgVersionMap.put(Long.parseLong(entry.getKey().split("_")[0]), Integer.parseInt(entry.getValue()));
                            putImgVersionStrToEhcache(entry.getKey(), entry.getValue());
                        }
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.error("==========从缓存中获取图片版本信息 出现Exception异常={}", e);
            return null;
        }
        return imgVersionMap;
    }

    /**
     * Expects {"result":{"<pid>":[{"image_num":"1","image_version":"5"}]}}. For each product only
     * objects whose image_num is exactly "1" count, so this example yields {pid=5}; if several
     * such objects appear, the last one wins. Errors are logged, and the method returns the map
     * built so far, or null if parsing failed before the result node was read.
     */
    private Map<Long, Integer> fectchImgVersionObject(String jsonStr) {
        Map<Long, Integer> imgVersionMap = null;
        try {
            JsonObject jsonObject = gsonWrapper.fromJson(gson, jsonStr, JsonObject.class);
            if (jsonObject == null) {
                return null;
            }
            if (!JsonObjectUtils.containsKey(jsonObject, NODE_RESULT)) {
                return null;
            }
            JsonObject productMap = jsonObject.getAsJsonObject(NODE_RESULT);
            if (productMap == null) {
                return null;
            }
            imgVersionMap = new HashMap<>();
            for (Map.Entry<String, JsonElement> prodEntry : productMap.entrySet()) {
                JsonElement ele = prodEntry.getValue();
                if (ele == null) {
                    continue;
                }
                // A product value that is not an array throws here and ends the whole parse,
                // keeping only the entries gathered before it.
                JsonArray attrList = ele.getAsJsonArray();
                if (attrList == null || attrList.size() <= 0) {
                    continue;
                }
                for (JsonElement attr : attrList) {
                    if (attr == null || !attr.isJsonObject()) {
                        continue;
                    }
                    JsonObject attrObj = attr.getAsJsonObject();
                    String imgNum = JsonObjectUtils.getAsString(attrObj, NODE_IMAGE_NUM);
                    if (!StringUtils.isNotBlank(imgNum) || !imgNum.equals("1")) {
                        continue;
                    }
                    String imgVersion = JsonObjectUtils.getAsString(attrObj, NODE_IMAGE_VERSION);
                    if (StringUtils.isNotBlank(imgVersion)) {
                        imgVersionMap.put(Long.parseLong(prodEntry.getKey()), Integer.parseInt(imgVersion));
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.error("==========解析图片版本接口返回信息JSON={} 出现异常={}", jsonStr, e);
        }
        return imgVersionMap;
    }

    private void putImgVersionStrToEhcache(String key, String imgVersionStr) {
        long startTime = System.currentTimeMillis();
        Element element = new Element(key, imgVersionStr);
        imgVersionCache.put(element);
        EHCACHE_LOGGER.info("useTime:{} imgVersionCache put key:{}", (System.currentTimeMillis() - startTime), key);
    }

    /**
     * Entry point that combines both sources. Ids answered by the caches are removed from the
     * caller's productIds set itself, which leaves it holding just the ids sent to the API. On a
     * downgrade (APIException) or any other failure, the versions collected so far are returned
     * rather than null. An empty input yields an empty map.
     */
    @Override
    @DowngradeableAPI(EAPIDowngradeable.IMG_VERSION_API)
    public Map<Long, Integer> findImgVersionWithCache(Set<Long> productIds) {
        Map<Long, Integer> imgVersionMap = new HashMap<>();
        if (CollectionUtils.isEmpty(productIds)) {
            return imgVersionMap;
        }
        try {
            // 缓存 + 接口
            // find from cache
            Map<Long, Integer> imgVersionMapFromCache = findImgVersinoByCache(productIds);
            if (MapUtils.isNotEmpty(imgVersionMapFromCache)) {
                imgVersionMap.putAll(imgVersionMapFromCache);
                productIds.removeAll(imgVersionMapFromCache.keySet());
            }
            // 如果还有剩余pId，则调用接口
            if (CollectionUtils.isNotEmpty(productIds)) {
                // A null from the cache step skips the removal above, so every id goes to the API.
                Map<Long, Integer> imgVersionMapFromApi =findImgVersinoByImgVersinoAPI(productIds);
                if (MapUtils.isNotEmpty(imgVersionMapFromApi)) {
                    imgVersionMap.putAll(imgVersionMapFromApi);
                }
            }
        } catch (APIException e) {
            e.printStackTrace();
            LOGGER.error("ImgVersionApi is ApiDowngrade", e);
        } catch (Exception e) {
            e.printStackTrace();
            LOGGER.error("我的收藏 获取图片版本信息出现异常", e);
        }
        return imgVersionMap;
    }

    private int imgVersionApiRedisExpireTime() {
        return Integer.valueOf(outerAsyncConfig.get(IMG_VERSION_REDIS_EXPIRE_TIME_KEY));
    }

    private boolean imgVersionApiUseEhcache() {
        // Only the exact string "true" enables the local cache; a missing value or any other value
        // disables it.
        return "true".equals(ehcacheConfig.get(IMG_VERSION_USE_EHCACHE_KEY));
    }

    private Integer imgVersionApiBatchSize() {
        return Integer.valueOf(outerAsyncConfig.get(IMG_VERSION_BATCH_SIZE_KEY));
    }

    /**
     * Splits lookups into MGET calls of at most 20 keys, e.g. 45 keys become calls of 20, 20 and
     * 5; up to 20 keys go in one call.
     */
    private <K, T> Map<K, T> mapLoad(List<K> keys, Object prefix, Object postfix) {
        Map<K, T> results = Maps.newHashMap();
        if (keys.size() <= 20) {
            return loadByMget(keys, prefix, postfix);
        }
        List<List<K>> partitions = Lists.partition(keys, 20);
        for (List<K> partition : partitions) {
            Map<K, T> subResults = loadByMget(partition, prefix, postfix);
            if (subResults != null) {
                results.putAll(subResults);
            }
        }
        return results;
    }

    private <K, T> Map<K, T> loadByMget(List<K> keys, Object prefix, Object postfix) {
        List listKeyMGet = Lists.newArrayList();
        Map<K, T> results = Maps.newHashMap();
        for (int i = 0; i < keys.size(); i++)
            listKeyMGet.add(jedisPoolCache.generateKey(keys.get(i), prefix, postfix));
        // multiGet returns values in key order, so index i pairs each value with the short key it
        // was built from.
        List<T> listValueMGet = redisTemplate.opsForValue().multiGet(listKeyMGet);
        for (int i = 0; i < listValueMGet.size(); i++)
            results.put(keys.get(i), listValueMGet.get(i));
        return results;
    }
}
