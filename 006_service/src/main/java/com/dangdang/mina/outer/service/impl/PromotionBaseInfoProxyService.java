/*
 * Resolves a promotion's base info by ID through up to three tiers: an optional local Ehcache,
 * then Redis, then an HTTP call whose JSON answer is parsed into a PromotionBaseInfo. Whether
 * Ehcache is read is decided on every call from one ZooKeeper config group, and the Redis expiry
 * comes from another. A Redis hit is copied into Ehcache, and an API result is written to both,
 * even when Ehcache reads are switched off. A null result is cached nowhere, so it is requested
 * again next time; bad status codes, request errors and parse errors all end in null after
 * logging.
 */
package com.dangdang.mina.outer.service.impl;

import com.dangdang.config.service.zookeeper.ZookeeperConfigGroup;
import com.dangdang.gson.helper.JsonElementUtils;
import com.dangdang.gson.helper.JsonObjectUtils;
import com.dangdang.mina.outer.service.IPromotionBaseInfoProxyService;
import com.dangdang.mina.outer.service.entity.PromotionBaseInfo;
import com.dangdang.modules.hestia.logger.ErrorInfo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import net.sf.ehcache.Ehcache;
import net.sf.ehcache.Element;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class PromotionBaseInfoProxyService extends BaseProxyService
		implements IPromotionBaseInfoProxyService
{
	@Resource
	private ZookeeperConfigGroup ehcacheConfig;

	@Resource
	private ZookeeperConfigGroup outerAsyncConfig;

	private static final Logger EHCACHE_LOGGER = LoggerFactory.getLogger("ehcacheLog");
	private static final Logger LOGGER = LoggerFactory.getLogger(PromotionBaseInfoProxyService.class);
	private static final Logger ERROR_LOGGER = LoggerFactory.getLogger("errorLog");

	private static final String PROMO_BASE_INFO_USE_EHCACHE_KEY = "promoBaseInfoApiIsuseEhcache";
	private static final String PROMO_BASE_INFO_REDIS_EXPIRE_TIME_KEY = "promoBaseInfoApiRedisExpireTime";


	private static final String NODE_CODE = "code";
	private static final String NODE_PROMO_MODEL = "promo_model";

	/**
	 * Formats the timestamp in the API log line; YMDHMS is inherited.
	 */
	private static DateTimeFormatter responseTimeDateFormat = DateTimeFormat.forPattern(YMDHMS);
	/**
	 * Pattern for the start_date and end_date strings in the API response; Joda formatters are
	 * immutable, so one static instance is shared.
	 */
	private static DateTimeFormatter promoDateFormat = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");

	@Autowired
	@Qualifier("promoBaseInfoEhCache")
	private Ehcache promoBaseInfoEhCache;

	private Gson gson = new Gson();

	@Override
	public PromotionBaseInfo getPromotionInfo(Long id){
		PromotionBaseInfo promotion = null;
		// With the flag off, Ehcache is not read, but the puts below still happen.
		if(promoApiUseEhcache()){
			PromotionBaseInfo localCached = getFromEhcache(id);
			if(localCached != null){
				return localCached;
			}
		}

		// The Redis lookup runs when Ehcache is off and on every Ehcache miss.
		String redisKey = jedisPoolCache.generateKey(id, "PROMOTION_BASE_INFO", null);
		promotion = (PromotionBaseInfo)redisTemplate.opsForValue().get(redisKey);

		if(promotion!=null){
			// Refills the local cache from Redis so later calls skip Redis while the flag is on.
			putToEhcache(id,promotion);
			return promotion;
		}

		promotion = getFromApi(id);

		if(promotion != null){
			putToEhcache(id,promotion);
			// The Redis entry expires after the configured number of seconds; the Ehcache entry
			// keeps whatever expiry the promoBaseInfoEhCache bean defines.
			redisTemplate.opsForValue().set(redisKey,promotion,
					promoBaseApiRedisExpireTime(),
					TimeUnit.SECONDS);
		}
		return promotion;
	}

	private PromotionBaseInfo getFromApi(Long id){
		PromotionBaseInfo promotion = null;

		// 构造URL参数
		Map<String, String> props = new HashMap<String, String>();
		// The endpoint takes a keys parameter; only this one ID is sent.
		props.put("keys", id.toString());
		long start = System.currentTimeMillis();
		try {
			Future<HttpResponse> futureResponse = super.httpAsyncClient(outerUrl.getPromoBaseInfoUrl(), props,
					outerUrl.getPromoBaseInfoApiTimeout());
			// Blocks until the async request completes or fails; the timeout was passed when the
			// request was built.
			HttpResponse response = futureResponse.get();
			int statusCode = response.getStatusLine().getStatusCode();
			// Status 200 to 399 counts as success, and the same test sets the success flag in the
			// API log line.
			if (statusCode >= 200 && statusCode < 400) {
				String rawData = EntityUtils.toString(response.getEntity());
				promotion = parsePromoBaseInfo(rawData);
				recordResult(outerUrl.getPromoBaseInfoUrl(),rawData,props);
			} else {
				ERROR_LOGGER.error("======促销基本信息API的返回信息statusCode不正常，id={} statusCode={}",id,statusCode);
			}
			// Written once per call that got a response, with the milliseconds since start; an
			// exception skips it.
			LOGGER_API.info(LOG_INFO,
					outerUrl.getPromoBaseInfoUrl(), localIp,
					(System.currentTimeMillis() - start), String.valueOf(statusCode >= 200 && statusCode < 400),  responseTimeDateFormat.print(System.currentTimeMillis()));
		} catch (Exception e) {
			// Any failure, including a parse error, is logged and not rethrown. promotion is set
			// only after a successful parse, so it stays null here.
			ErrorInfo.builder().exception(e).build().error(ERROR_LOGGER);
		}
		return promotion;



	}

	private PromotionBaseInfo parsePromoBaseInfo(String rawData) {
		PromotionBaseInfo info = null;

		JsonObject root = gsonWrapper.fromJson(gson,rawData, JsonObject.class);
		// A code field other than 0 yields null, while a response with no code field is still
		// parsed.
		if (JsonObjectUtils.containsKey(root, NODE_CODE)) {
			int code = JsonElementUtils.asInt(root.get(NODE_CODE), -1);
			if (code != 0) {
				return info;
			}
		}
		if(JsonObjectUtils.containsKey(root, NODE_PROMO_MODEL)){
			JsonObject promoMap = root.getAsJsonObject(NODE_PROMO_MODEL);
			@SuppressWarnings("unchecked")
            Iterator<Map.Entry<String, JsonElement>> iterator = promoMap.entrySet().iterator();
			// Only the first entry of promo_model is read and its key is ignored; an empty
			// promo_model gives null.
			if(iterator.hasNext()){
				@SuppressWarnings("unchecked")
				Map.Entry<String, JsonElement> entry = iterator.next();
				info = new PromotionBaseInfo();
				JsonElement ele = entry.getValue();
				info.setPromotionId(JsonObjectUtils.getAsLong(ele.getAsJsonObject(),"promotion_id"));
				info.setPromotionName(JsonObjectUtils.getAsString(ele.getAsJsonObject(),"promotion_name"));
				info.setPromotionType(JsonObjectUtils.getAsInt(ele.getAsJsonObject(),"promotion_type"));
				info.setPromotionTypeName(JsonObjectUtils.getAsString(ele.getAsJsonObject(),"promotion_type_name"));
				String startDate = JsonObjectUtils.getAsString(ele.getAsJsonObject(),"start_date");
				String endDate = JsonObjectUtils.getAsString(ele.getAsJsonObject(),"end_date");

				// Both dates are parsed as yyyy-MM-dd HH:mm:ss in the JVM default zone; a
				// differently formatted value throws, which getFromApi catches.
				info.setStartDate(new Date(promoDateFormat.parseDateTime(startDate).getMillis()));
				info.setEndDate(new Date(promoDateFormat.parseDateTime(endDate).getMillis()));
			}
		}
		return info;
	}



	private PromotionBaseInfo getFromEhcache(Long id){
		PromotionBaseInfo cached = null;


		long startTime = System.currentTimeMillis();
		// Keys are the Long ID itself, matching putToEhcache.
		Element element = promoBaseInfoEhCache.get(id);
		if (element != null) {
			cached = (PromotionBaseInfo) element.getObjectValue();

		}
		EHCACHE_LOGGER.info("useTime:{} promoBaseApiEhCache get key:{} isExsit:{}",
				System.currentTimeMillis() - startTime, id, element != null);

		return cached;
	}

	private void putToEhcache(Long id,PromotionBaseInfo promotion){


		long startTime = System.currentTimeMillis();
		Element element = new Element(id, promotion);
		promoBaseInfoEhCache.put(element);

		EHCACHE_LOGGER.info("useTime:{} promoBaseApiEhCache put key:{} isExsit:{}",
				System.currentTimeMillis() - startTime, id);

	}


	private boolean promoApiUseEhcache() {

		// Only the exact string "true" enables Ehcache reads; a missing key or any other value
		// disables them.
		return "true".equals(ehcacheConfig.get(PROMO_BASE_INFO_USE_EHCACHE_KEY));
	}


	private int promoBaseApiRedisExpireTime(){
		// There is no try around this call in getPromotionInfo, so a missing or non-numeric value
		// throws to its caller after the API call has already succeeded.
		return Integer.valueOf(outerAsyncConfig.get(PROMO_BASE_INFO_REDIS_EXPIRE_TIME_KEY));
	}



}
