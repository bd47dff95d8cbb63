/*
 * Resolves shop records for a list of IDs by trying three sources in turn: a local Ehcache (only
 * when the shopIsuseEhcache switch is "true"), then Redis through batched multi-gets, then the
 * remote shops API with one call per remaining ID. Results from the slower sources are written
 * back into the faster caches. A single-shop lookup delegates to the list lookup. A second path
 * returns a shop's newest product IDs: it reads Redis first, and otherwise fetches XML, parses it
 * into Product beans with a Digester and caches the ID list for 12 hours.
 */
package com.dangdang.mina.outer.service.impl;

import com.dangdang.config.service.zookeeper.ZookeeperConfigGroup;
import com.dangdang.gson.helper.JsonObjectUtils;
import com.dangdang.mina.outer.downgrade.APIException;
import com.dangdang.mina.outer.downgrade.DowngradeableAPI;
import com.dangdang.mina.outer.downgrade.EAPIDowngradeable;
import com.dangdang.mina.outer.service.IShopProxyService;
import com.dangdang.mina.outer.service.entity.Shop;
import com.dangdang.modules.hestia.logger.ErrorInfo;
import com.google.common.base.Joiner;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.StringReader;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;
import javax.xml.parsers.ParserConfigurationException;

import net.sf.ehcache.Ehcache;
import net.sf.ehcache.Element;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.digester3.Digester;
import org.apache.commons.lang3.StringUtils;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.xml.sax.SAXException;

/**
 * 店铺Service
 * <p/>
 * 代理service，处理Shop相关操作
 */
public class ShopProxyService extends BaseProxyService implements IShopProxyService {

    private static final Logger LOGGER = LoggerFactory.getLogger(ShopProxyService.class);

    /**
     * Cache timings go to a separate logger named "ehcacheLog", kept apart from the service log.
     */
    private static final Logger EHCACHE_LOGGER = LoggerFactory.getLogger("ehcacheLog");
    /**
     * 表示调用对象方法名称
     */
    private static final String ADD = "add";

    private static final String PRODUCT_ID = "productId";
    /**
     * Digester patterns are slash-separated element paths from the document root;
     * buildDigesterParser uses these four constants.
     */
    private static final String NODE_RESULT_OBJECT_RESPONSE_PRODUCT_PRODUCT_ID = "resultObject/response/product/productId";
    private static final String NODE_RESULT_OBJECT_RESPONSE_PRODUCT = "resultObject/response/product";
    private static final String NODE_RESULT_OBJECT_RESPONSE = "resultObject/response";

    private static final String PARAM_REQUEST_DATE = "request_date";
    /**
     * Sent as the API request parameter, and also read back as the ID field of each shop object in
     * the API's JSON.
     */
    private static final String PARAM_SHOP_ID = "shop_id";

    /**
     * Joda formatters are immutable, so this shared instance can serve concurrent calls.
     */
    private DateTimeFormatter dateFormat = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * 节点
     */
    private static final String NODE_SHOP = "shop";
    /**
     * 店铺名称
     */
    private static final String NODE_SHOP_NAME = "shop_name";

    /**
     * 域名
     */
    private static final String NODE_DOMAIN = "domain";

    private static final String NODE_STATUS = "status";

    private static final String NODE_SHOP_TYPE = "shop_type";
    /**
     * 店铺log图片
     */
    private static final String NODE_LOGO_IMAGE_URL = "logo_image_url";

    /**
     * Key in the Zookeeper config group whose value is the Redis TTL in seconds for shops fetched
     * from the API.
     */
    private static final String SHOP_REDIS_EXPIRE_TIME_KEY = "shopApiRedisExpireTime";

    /**
     * Used only to print the unresolved IDs in the miss report.
     */
    private static final Joiner ON = Joiner.on(",");

    /**
     * Local cache keyed by Integer shop ID, holding Shop objects.
     */
    @Autowired
    @Qualifier("shopCache")
    private Ehcache shopCache;

    @Resource
    private ZookeeperConfigGroup outerAsyncConfig;

    private Gson gson = new Gson();

    /**
     * The result is not in request order: local hits come first in ascending ID order, then Redis
     * hits, then API results. Duplicate IDs collapse to one entry, and IDs found nowhere are
     * simply absent. For example, [5, 3, 5] is looked up as [3, 5].
     */
    @Override
    public List<Shop> findShops(List<Integer> shopIds) {
        //=========== 内存中有对应关系，直接取出 ===================

        List<Shop> shops = new ArrayList<Shop>();

        // The TreeSet copies remove duplicates and sort the IDs. This list stays whole for the
        // miss report, while the next one shrinks as each tier resolves IDs.
        List<Integer> shopIdsList = new ArrayList<Integer>(new TreeSet<Integer>(shopIds));
        List<Integer> notInCacheShopIdsList = new ArrayList<Integer>(new TreeSet<Integer>(shopIds));
        if(CollectionUtils.isNotEmpty(shopIdsList)) {
            // 1.ehcache获取店铺
            if(StringUtils.isNotEmpty(proxyConfig.getShopIsuseEhcache())
                    && proxyConfig.getShopIsuseEhcache().equals("true")  ) {     //总开关
                for(Integer shopId : shopIdsList) {
                    long startTime = System.currentTimeMillis();
                    Element element = shopCache.get(shopId);
                    if(element != null) {
                        shops.add((Shop)element.getObjectValue());
                        // shopId is an Integer, so this calls remove(Object) and drops the value;
                        // it does not drop an element by index.
                        notInCacheShopIdsList.remove(shopId);
                    }
                    EHCACHE_LOGGER.info("useTime:{} shopCache get key:{} isExsit:{}",System.currentTimeMillis()-startTime,shopId,element!=null);
                }
            }

            // 2.Redis获取店铺
            if (CollectionUtils.isNotEmpty(notInCacheShopIdsList)) {
                // Looks up only the IDs the local cache missed, in batches of at most 20 keys.
                Map<Integer, Shop> cacheHits = mapLoad(notInCacheShopIdsList, "SHOP", null);
                LOGGER.info("[SR] ShopProxyService.findShops() 从 Redis 获取数据size:{}", cacheHits.size());
                if (cacheHits != null && cacheHits.size() > 0) {
                    shops.addAll(cacheHits.values());
                    // Only IDs that Redis returned are removed, so the rest fall through to the
                    // API.
                    notInCacheShopIdsList.removeAll(cacheHits.keySet());
                    
                    //放入 ehcache
                    for (Map.Entry<Integer, Shop> entry : cacheHits.entrySet()) {
                        // Redis hits are copied into the local cache so that the next call stops
                        // at the first tier.
                        putShopObjectToEhcache(entry.getKey(), entry.getValue());
                        
                    }
                }
            }

            /** 3. 没有匹配上的ShopId，直接调接口获取信息 */
            if(CollectionUtils.isNotEmpty(notInCacheShopIdsList)) {
                // A single map is reused, and shop_id is overwritten on each pass.
                Map<String, String> props = new HashMap<String, String>();
                try {

                    for (Integer shopId : notInCacheShopIdsList) {
                        props.put(PARAM_SHOP_ID, String.valueOf(shopId));
                        // One HTTP request per ID still missing after both caches.
                        String json = fectchContentFromUrl(outerUrl.getShopsApiUrl(), props, null, Charset.forName("UTF-8"));

                        if (StringUtils.isNotEmpty(json)) {
                            JsonObject root = gsonWrapper.fromJson(gson, json, JsonObject.class);
                            if(JsonObjectUtils.containsKey(root, NODE_SHOP)) {
                                JsonElement shopElement = root.get(NODE_SHOP);
                                if(shopElement != null && shopElement.isJsonArray()) {
                                    JsonArray shopArray = shopElement.getAsJsonArray();
                                    // Only the first element of the shop array is used, and an
                                    // empty array adds nothing.
                                    if(shopArray.size() != 0) {
                                        JsonObject shopObject = shopArray.get(0).getAsJsonObject();
                                        Shop shop = new Shop();
                                        shop.setShopId(JsonObjectUtils.getAsInt(shopObject, PARAM_SHOP_ID));
                                        shop.setShopName(JsonObjectUtils.getAsString(shopObject, NODE_SHOP_NAME));
                                        shop.setDomain(JsonObjectUtils.getAsString(shopObject, NODE_DOMAIN));
                                        shop.setStatus(JsonObjectUtils.getAsInt(shopObject, NODE_STATUS));
                                        shop.setShopType(JsonObjectUtils.getAsInt(shopObject, NODE_SHOP_TYPE));
                                        shop.setLogoImageUrl(JsonObjectUtils.getAsString(shopObject, NODE_LOGO_IMAGE_URL));
                                        shops.add(shop);
                                        // Uses the same key scheme that loadByMget reads, so a
                                        // later findShops finds this entry in Redis.
                                        redisTemplate.opsForValue().set(jedisPoolCache.generateKey(shop.getShopId(), "SHOP", null)
                                                , shop, shopApiRedisExpireTime(), TimeUnit.SECONDS);
                                        //添加到ehcache  总开关
                                        if(StringUtils.isNotEmpty(proxyConfig.getShopIsuseEhcache())
                                                && proxyConfig.getShopIsuseEhcache().equals("true") ) {
                                            putShopObjectToEhcache(shop.getShopId(), shop);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (URISyntaxException e) {
                	// The try wraps the whole loop, so this exception ends the API stage: the
                	// remaining IDs go unresolved, while the shops already collected are still
                	// returned.
                	ErrorInfo.builder().exception(e).build().error(LOGGER);
                }
            }

        }


        // 找出缓存中和接口中都取不到的店铺
        List<Integer> inShopIdsList = new ArrayList<Integer>();
        if(CollectionUtils.isNotEmpty(shops)) {
            for (Shop s : shops) {
                inShopIdsList.add(s.getShopId());
            }
        }

        // Whatever is left is every requested ID that no tier produced, and it is logged for
        // diagnosis.
        shopIdsList.removeAll(inShopIdsList);

        if(CollectionUtils.isNotEmpty(shopIdsList)) {
            LOGGER.info("==========shopInfo 获取全站店铺信息 缓存中和接口中都没有的 shopIds={}", ON.join(shopIdsList));
        }
        
        return shops;

    }

    @Override
    public Shop findShop(int id) {

        Shop shop = null;
        // Reuses the full three-tier lookup, so the caches are filled the same way. Returns null
        // when nothing is found.
        List<Shop> shops = findShops(Arrays.asList(id));
        if (shops != null) {
            shop = Iterables.getFirst(shops, null);
        }
        return shop;

    }

    /**
     * 获取店铺最新上架商品ID
     *
     * @param shopId
     * @return
     * @throws APIException
     */
    @DowngradeableAPI(EAPIDowngradeable.PIM_NEW_PROD)
    @Override
    public List<Long> findShopNewProductId(long shopId) throws APIException {
        // Key built from the shop ID and the SHOP_NEW_PRODUCT prefix. A cached List is returned as
        // is, with no request made.
        String key = jedisPoolCache.generateKey(shopId, "SHOP_NEW_PRODUCT", null);
        Object load = redisTemplate.opsForValue().get(key);
        if (load != null && load instanceof List) {
            return (List<Long>) load;
        }
        Map<String, String> props = new HashMap<String, String>();
        props.put(PARAM_SHOP_ID, Long.toString(shopId));
        // The request carries the current time, formatted as yyyy-MM-dd HH:mm:ss.
        props.put(PARAM_REQUEST_DATE, dateFormat.print(System.currentTimeMillis()));

        List<Long> list = null;
        try {
            String data = fectchContentFromUrl(outerUrl.getPimNewProd(), props, null, 100);
            if (StringUtils.isNotEmpty(data)) {
                // A fresh Digester is built for each parse. The parse returns the root object of
                // its stack, the ArrayList made for the response node, and that list holds one
                // Product per product element.
                List<Product> products = (List<Product>) this.buildDigesterParser().parse(new StringReader(data));
                if (CollectionUtils.isNotEmpty(products)) {
                    list = new ArrayList<Long>();
                    for (Product product : products) {
                        list.add(product.getProductId());
                    }
                }
                // Written only when the response body is non-empty. It expires after 12 hours.
                redisTemplate.opsForValue().set(key, list, 12, TimeUnit.HOURS);
            }
        } catch (IOException e) {
        	// IO, URI and XML parse errors are logged and the method returns null, unless the list
        	// was already built before the failure.
        	ErrorInfo.builder().exception(e).build().error(LOGGER);
        } catch (URISyntaxException e) {
        	ErrorInfo.builder().exception(e).build().error(LOGGER);
        } catch (SAXException e) {
        	ErrorInfo.builder().exception(e).build().error(LOGGER);
        }
        return list;
    }

    /**
     * Rule order matters: the response node pushes an ArrayList, and each product node pushes a
     * Product. The text of productId is set through setProductId, and at the end of the product
     * node, add() appends the Product to the list beneath it on the stack.
     */
    private Digester buildDigesterParser() {
        Digester digester = new Digester();
        // 禁止解析外部实体
        try {
            // Turns off external general and parameter entities and loading of external DTDs. If
            // the parser rejects a feature, the error is logged and the parser is still used.
            digester.setFeature("http://xml.org/sax/features/external-general-entities", false);
            digester.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            digester.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (ParserConfigurationException e) {
            ErrorInfo.builder().exception(e).build().error(LOGGER);
        } catch (SAXException e) {
            ErrorInfo.builder().exception(e).build().error(LOGGER);
        }
        digester.addObjectCreate(NODE_RESULT_OBJECT_RESPONSE, ArrayList.class); // 为response节点创建对象
        digester.addObjectCreate(NODE_RESULT_OBJECT_RESPONSE_PRODUCT, Product.class);
        digester.addBeanPropertySetter(NODE_RESULT_OBJECT_RESPONSE_PRODUCT_PRODUCT_ID, PRODUCT_ID);
        digester.addSetNext(NODE_RESULT_OBJECT_RESPONSE_PRODUCT, ADD);
        return digester;
    }

    /**
     * Bean target for the Digester rules. It must be public static with a public setter so the
     * property can be set by reflection.
     */
    public static class Product {
        long productId;

        public long getProductId() {
            return productId;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }
    }

    /**
     * 将Shop数据放入本地缓存中
     *
     * @param shopId
     * @param shopObject
     */
    private void putShopObjectToEhcache(Integer shopId, Shop shopObject) {
        // Each put is timed and logged so that local cache cost shows up in the ehcache log.
        long startTime = System.currentTimeMillis();
        Element element = new Element(shopId, shopObject);
        shopCache.put(element);
        EHCACHE_LOGGER.info("useTime:{} shopCache put key:{}",System.currentTimeMillis()-startTime,shopId);
    }

    /**
     * 缓存失效的时间
     * @return
     */
    private int shopApiRedisExpireTime(){
        // Reads the config on every call, so a change in Zookeeper applies to the next write. A
        // missing or non-numeric value throws NumberFormatException.
        return Integer.valueOf(outerAsyncConfig.get(SHOP_REDIS_EXPIRE_TIME_KEY));
    }

    /**
     * Splits the keys into chunks of 20 so that no single multi-get grows large. For example, 45
     * keys become chunks of 20, 20 and 5, which means three round trips with the results merged
     * into one map; 20 or fewer keys take one call.
     */
    private <K, T> Map<K, T> mapLoad(List<K> keys, Object prefix, Object postfix) {

        Map<K, T> results = Maps.newHashMap();
        if (keys.size() <= 20) {
            return loadByMget(keys, prefix, postfix);
        }
        List<List<K>> partitions = Lists.partition(keys, 20);

        for (List<K> partitionKeys : partitions) {

            Map<K, T> subResults = loadByMget(partitionKeys, prefix, postfix);
            if (subResults != null) {
                results.putAll(subResults);
            }
        }
        return results;
    }

    private <K, T> Map<K, T> loadByMget(List<K> keys, Object prefix, Object postfix) {
        List listKeyMGet = Lists.newArrayList();
        Map<K, T> results = Maps.newHashMap();

        for (int i = 0; i < keys.size(); i++) {
            // Keys are built with the same generateKey call used for writes, so reads and writes
            // agree on the format.
            listKeyMGet.add(jedisPoolCache.generateKey(keys.get(i), prefix, postfix));
        }

        List<T> listValueMGet = redisTemplate.opsForValue().multiGet(listKeyMGet);
        // multiGet returns values in key order, so index i pairs value i with keys.get(i).
        for (int i = 0; i < listValueMGet.size(); i++) {
            // 缓存中不存在的key返回null，不计入结果
            if (listValueMGet.get(i) != null) {
                results.put(keys.get(i), listValueMGet.get(i));
            }
        }
        return results;
    }

}
