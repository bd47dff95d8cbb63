/*
 * Resolves an order and its products by order id through three tiers. The first is a local
 * Ehcache, used only when its ZooKeeper flag is "true". The second is a remote cache keyed per
 * order, and the third is an HTTP order-detail API whose JSON body is parsed into OrderInfo and
 * OrderProduct objects. A remote hit is copied into the local tier, and an API result goes to both
 * tiers, the remote one with a TTL read from config. The flags are re-read on every call, so
 * switching transport or local caching needs no restart, and a null result is never cached.
 */
package com.dangdang.mina.outer.service.impl;

import com.dangdang.config.service.zookeeper.ZookeeperConfigGroup;
import com.dangdang.gson.helper.JsonElementUtils;
import com.dangdang.gson.helper.JsonObjectUtils;
import com.dangdang.mina.outer.service.IOrderInfoProxyService;
import com.dangdang.mina.outer.service.entity.OrderInfo;
import com.dangdang.mina.outer.service.entity.OrderProduct;
import com.dangdang.modules.hestia.logger.ErrorInfo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
import org.springframework.beans.factory.annotation.Value;

public class OrderInfoProxyService extends BaseProxyService implements IOrderInfoProxyService{

	/**
	 * Supplies the switch for the local cache tier.
	 */
	@Resource
	private ZookeeperConfigGroup ehcacheConfig;	
	/**
	 * Supplies both the async-HTTP switch and the remote cache TTL in seconds.
	 */
	@Resource
	private ZookeeperConfigGroup outerAsyncConfig;
	private static final Logger EHCACHE_LOGGER = LoggerFactory.getLogger("ehcacheLog");	
	private static final Logger LOGGER = LoggerFactory.getLogger(OrderInfoProxyService.class);
	private static final Logger ERROR_LOGGER  = LoggerFactory.getLogger("errorLog");
	
	/**
	 * Keys looked up in the config groups; each switch is on only when its value is exactly the
	 * string "true", so a missing key means off.
	 */
	private static final String ORDER_INFO_USE_HTTP_ASYNC_KEY 		= "orderInfoApiUseHttpAsync";
	private static final String ORDER_INFO_USE_EHCACHE_KEY 			= "orderInfoApiIsuseEhcache";
	private static final String ORDER_INFO_REDIS_EXPIRE_TIME_KEY 	= "orderInfoApiRedisExpireTime";
	
	/**
	 * Response field names; the expected tree is code, responseData.order with orderId and
	 * orderCreationDate, and a responseData.products array.
	 */
	private static final String NODE_CODE 							= "code";
	private static final String NODE_REPONSE_DATA 					= "responseData";	
	private static final String NODE_ORDER 							= "order";	
	private static final String NODE_ORDER_ID 						= "orderId";		
	private static final String NODE_CREATE_DATE 					= "orderCreationDate";			
	private static final String NODE_PRODUCTS 						= "products";			
	private static final String NODE_PRODUCT_ID 					= "productId";
	private static final String NODE_PRODUCT_TYPE 					= "productType";		
	private static final String NODE_PRODUCT_CATEGORY_PATH 			= "categoryPath";	
	private static final String NODE_PRODUCT_MEDIUM 				= "medium";		
	private static final String NODE_PRODUCT_QUATITY 				= "orderQuantity";		
	private static final String NODE_PRODUCT_SALE_PRICE 			= "salePrice";

	
	/**
	 * Prints the request timestamp as 17 digits with no separators, down to milliseconds.
	 */
	private static DateTimeFormatter dateFormat = DateTimeFormat.forPattern("yyyyMMddHHmmssSSS");
	private static DateTimeFormatter responseTimeDateFormat = DateTimeFormat.forPattern(YMDHMS);
	/**
	 * The orderCreationDate text must match this pattern exactly, milliseconds included, for
	 * parseDateTime to accept it.
	 */
	private static DateTimeFormatter orderCreateTimeDateFormat = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSS");
	@Autowired
	@Qualifier("orderInfoEhCache")
	private Ehcache orderInfoEhCache;
	
	/**
	 * Sent as tokenId in every API request; setApiTokenId can replace the injected value.
	 */
	@Value("#{outerUrlProp['order_detail_url_token_id']}")
	private String apiTokenId;	
	
	private Gson gson = new Gson();
	
    /**
     * custId is only passed to the API; both caches are keyed by orderId alone.
     */
    public OrderInfo getOrderInfo(Long custId,Long orderId) {
    	
    	OrderInfo orderInfo = null;
    	
		// step 1, get from local ehcache
    	if (orderApiUseEhcache()){
    		OrderInfo localCached = getFromEhcache(orderId);
    		if(localCached!=null){
				return localCached;
			}
    	}		
    	
		// step 2, get from remote cache
		String redisKey = jedisPoolCache.generateKey(orderId,"ORDER_PRODUCTS",null);
		orderInfo = (OrderInfo) redisTemplate.opsForValue().get(redisKey);
		if(orderInfo != null){
			// Refills the local tier even when the local-cache flag is off; it is only read when
			// the flag is on.
			putToEhcache(orderId, orderInfo);	
    		return orderInfo;
    	}
		
		// step 3, get from api	
		orderInfo = getFromApi(orderId,custId);
		if(orderInfo!=null){
			putToEhcache(orderId, orderInfo);
			// The TTL is read from config on each write, so a changed value applies to the next
			// cached order.
			redisTemplate.opsForValue().set(redisKey, orderInfo, orderApiRedisExpireTime(), TimeUnit.SECONDS);
		}
    	
    	return orderInfo;
	}

	/**
	 * Builds the request as tokenId, timestamp and a requestBody holding custId and orderId, then
	 * sends it by the transport the flag selects.
	 */
	private OrderInfo getFromApi(Long orderId,Long custId) {
		OrderInfo orderInfo = null;
		Map<String ,Object> props = new HashMap<>();
		props.put("tokenId", apiTokenId);
		props.put("timestamp",dateFormat.print(System.currentTimeMillis()));
		Map<String, Long> reqestBody = new HashMap<>();
		reqestBody.put("custId", custId);				  
		reqestBody.put("orderId", orderId); 
		props.put("requestBody", reqestBody);	
		if(orderApiUseHttpAsync()){
			long start = System.currentTimeMillis();
			try {
				Future<HttpResponse> futureResponse = httpAsyncPostClient(outerUrl.getOrderDetailUrl(),props,outerUrl.getOrderDetailTimeout());	
				// Waits here for the response, so the async transport still returns its result to
				// the caller synchronously.
				HttpResponse response = futureResponse.get();
				
				int statusCode = response.getStatusLine().getStatusCode();
				// Any 2xx or 3xx status is parsed; for example 302 goes to parsing, while 500 is
				// logged and leaves the result null.
				if(statusCode >= 200 && statusCode < 400){
					String rawData = EntityUtils.toString(response.getEntity());
					
					orderInfo = parseOrderInfo(rawData);
					
					recordResult(outerUrl.getOrderDetailUrl(),rawData,props);
				}else{
					ERROR_LOGGER.error("======订单详情API的返回信息statusCode不正常，custId={} orderId={} statusCode={}",custId,orderId,statusCode);
				}
				
				// This line is logged for every completed response, flagged by its status. An
				// exception skips it.
				LOGGER_API.info(LOG_INFO, 
						outerUrl.getOrderDetailUrl(),
						localIp,
						System.currentTimeMillis() - start,
						statusCode >= 200 && statusCode < 400,
						responseTimeDateFormat.print(System.currentTimeMillis()));
			} catch (Exception e) {
				// Any exception, parsing included, leaves orderInfo null, so getOrderInfo caches
				// nothing.
				ErrorInfo.builder().exception(e).build().error(ERROR_LOGGER);
			} 
		}else{
			try {
				// This branch has no status check or result recording and catches only IOException
				// and URISyntaxException, unlike the async branch, which catches every Exception.
				String rawData = fectchContentFromUrlPost(outerUrl.getOrderDetailUrl(),props,null,outerUrl.getOrderDetailTimeout());
				
				orderInfo = parseOrderInfo(rawData);			
			} catch (IOException | URISyntaxException e) {
				ErrorInfo.builder().exception(e).build().error(ERROR_LOGGER);
			}
		}
		
		
		return orderInfo;
	}
	
	
	

	/**
	 * An empty body, a nonzero code, or a code that is not an integer (read as -1), returns null,
	 * so nothing is cached. A missing code counts as success.
	 */
	private OrderInfo parseOrderInfo(String rawData) {
		// Created before validation; it is returned even when parts of the tree are absent.
		OrderInfo orderInfo = new OrderInfo();
		List<OrderProduct> products = new ArrayList<>();
		JsonObject root = gsonWrapper.fromJson(gson, rawData, JsonObject.class);
		if(root == null){
			return null;
		}
		if(JsonObjectUtils.containsKey(root, NODE_CODE)){
			int  code = JsonElementUtils.asInt(root.get(NODE_CODE),-1);
			if(code!=0){
				return null;
			}
		}
		JsonObject responseData = null;
		
		// Without responseData the method still returns a non-null OrderInfo with no id, date or
		// products set, and that object gets cached.
		if(JsonObjectUtils.containsKey(root, NODE_REPONSE_DATA)){
			responseData = root.getAsJsonObject(NODE_REPONSE_DATA);
			
			JsonObject order = null;
			if(JsonObjectUtils.containsKey(responseData, NODE_ORDER)){
				order = responseData.getAsJsonObject(NODE_ORDER);
				orderInfo.setOrderId(JsonElementUtils.asLong(order.get(NODE_ORDER_ID),0L));

				// A missing creation date falls back to this text and is parsed with the same
				// pattern.
				String date = JsonElementUtils.asString(order.get(NODE_CREATE_DATE),"0000-00-00 00:00:00.000");
				orderInfo.setOrderCreationDate(orderCreateTimeDateFormat.parseDateTime(date).toDate());	
			}

			if(JsonObjectUtils.containsKey(responseData, NODE_PRODUCTS)){
				JsonArray productArray = responseData.getAsJsonArray(NODE_PRODUCTS);
				if(productArray!=null){
					// Each element is read as a JSON object; missing fields default to -1 for id,
					// type and medium, 0 for quantity, zero for price and "" for category.
					for(JsonElement product:productArray){
						OrderProduct orderProduct = new OrderProduct();
						orderProduct.setProductId(JsonElementUtils.asLong(product.getAsJsonObject().get(NODE_PRODUCT_ID),-1L));
						orderProduct.setProductType(JsonElementUtils.asInt(product.getAsJsonObject().get(NODE_PRODUCT_TYPE),-1));
						orderProduct.setMedium(JsonElementUtils.asInt(product.getAsJsonObject().get(NODE_PRODUCT_MEDIUM),-1));	
						orderProduct.setCategoryPath(JsonElementUtils.asString(product.getAsJsonObject().get(NODE_PRODUCT_CATEGORY_PATH), ""));						
						orderProduct.setOrderQuantity(JsonElementUtils.asInt(product.getAsJsonObject().get(NODE_PRODUCT_QUATITY),0));
						orderProduct.setSalePrice(JsonElementUtils.asBigDecimal(product.getAsJsonObject().get(NODE_PRODUCT_SALE_PRICE),BigDecimal.ZERO));
						products.add(orderProduct);
					}				
				}
			}
			orderInfo.setProducts(products);
		}

		return orderInfo;
	}

	/**
	 * Looks up by the Long orderId and logs elapsed milliseconds and whether an entry was found.
	 */
	private OrderInfo getFromEhcache(Long orderId) {
		OrderInfo cached = null;
		long startTime = System.currentTimeMillis();
		
		Element element = orderInfoEhCache.get(orderId);
		if(element != null){
			cached = (OrderInfo) element.getObjectValue();
		}
		EHCACHE_LOGGER.info("useTime:{} orderApiEhCache get key:{} isExsit:{}",System.currentTimeMillis() - startTime,orderId,element != null);
		return cached;
	}
	private void putToEhcache(Long orderId, OrderInfo orderInfo) {
		long startTime = System.currentTimeMillis();
		// Putting under an existing orderId replaces the earlier entry.
		Element element = new Element(orderId, orderInfo);
		orderInfoEhCache.put(element);
		EHCACHE_LOGGER.info("useTime:{} orderApiEhCache put key:{}",System.currentTimeMillis() - startTime,orderId);
	}
	
	private boolean orderApiUseEhcache() {
		return "true".equals(ehcacheConfig.get(ORDER_INFO_USE_EHCACHE_KEY));
	}
	
	private boolean orderApiUseHttpAsync() {
		return "true".equals(outerAsyncConfig.get(ORDER_INFO_USE_HTTP_ASYNC_KEY));
	}
	
	private int orderApiRedisExpireTime() {
		// The config value must be a decimal count of seconds; for example "600" keeps a remote
		// entry for ten minutes.
		return Integer.valueOf(outerAsyncConfig.get(ORDER_INFO_REDIS_EXPIRE_TIME_KEY));
	}
	
	public void setApiTokenId(String apiTokenId) {
		this.apiTokenId = apiTokenId;
	}
}
