/*
 * Looks up the relation entries of a product ID, first in Redis and otherwise from an HTTP
 * endpoint whose XML answer Commons Digester turns into a list of ProductRelation beans. A cache
 * hit is returned as is. On a miss the request carries the product ID and the current time, and a
 * non-empty body is parsed and written back to Redis with an expiry read from the ZooKeeper config
 * group. Any failure in fetching, parsing or caching is logged, and the caller gets null or the
 * parsed list rather than an exception.
 */
package com.dangdang.mina.outer.service.impl;

import com.dangdang.config.service.zookeeper.ZookeeperConfigGroup;
import com.dangdang.mina.outer.downgrade.APIException;
import com.dangdang.mina.outer.downgrade.DowngradeableAPI;
import com.dangdang.mina.outer.downgrade.EAPIDowngradeable;
import com.dangdang.mina.outer.service.IProductRelationProxyService;
import com.dangdang.mina.outer.service.entity.ProductRelation;
import com.dangdang.modules.hestia.logger.ErrorInfo;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.digester3.Digester;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.FastDateFormat;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProductRelationProxyService extends BaseProxyService implements
		IProductRelationProxyService {

	/**
	 * FastDateFormat is thread-safe, so one static instance serves all requests when formatting
	 * the request_date parameter.
	 */
	private static final FastDateFormat DATEFORMAT = FastDateFormat.getInstance("yyyy-MM-dd HH:mm:ss");

	private static final Logger LOGGER = LoggerFactory.getLogger(ProductRelationProxyService.class);
	private static final Logger ERROR_LOGGER = LoggerFactory.getLogger("errorLog");

	/**
	 * ADD, NUM and PRODUCT_ID are the method and property names the Digester rules call, so they
	 * must match ArrayList.add and the ProductRelation setters.
	 */
	private static final String ADD = "add";
	private static final String NUM = "num";
	private static final String PRODUCT_ID = "productId";
	private static final String REQUEST_DATE = "request_date";
	private static final String PARAM_PRODUCT_ID = "product_id";
	private static final String PROD_RELATION_REDIS_EXPIRE_TIME_KEY = "prodRelationApiRedisExpireTime";

	@Resource
	private ZookeeperConfigGroup outerAsyncConfig;

	/**
	 * Element paths for the Digester rules, each counted from the document root; a response nested
	 * differently matches no rule and builds no list.
	 */
	private static final String NODE_RESULT_OBJECT_RESPONSE_PRODUCTVIRTUALDETAIL="resultObject/response/productVirtual/productVirtualDetail";
	private static final String NODE_RESULT_OBJECT_RESPONSE_PRODUCTVIRTUALDETAIL_RELATIONINFO="resultObject/response/productVirtual/productVirtualDetail/relationInfo";
	private static final String NODE_RESULT_OBJECT_RESPONSE_PRODUCTVIRTUALDETAIL_RELATIONINFO_PRODUCTID="resultObject/response/productVirtual/productVirtualDetail/relationInfo/productId";
	private static final String NODE_RESULT_OBJECT_RESPONSE_PRODUCTVIRTUALDETAIL_RELATIONINFO_NUM="resultObject/response/productVirtual/productVirtualDetail/relationInfo/num";

	@DowngradeableAPI(EAPIDowngradeable.PRODUCT_RELATION)
	public List<ProductRelation> findProductRelation(long productId) throws APIException {


		// The same key serves the read below and the write after a fetch.
		String key = jedisPoolCache.generateKey(productId, "PRODUCT_RELATION", null);

		List<ProductRelation> hitPR = (List<ProductRelation>)redisTemplate.opsForValue().get(key);

		// A null or empty cached list counts as a miss and is fetched again.
		if(CollectionUtils.isNotEmpty(hitPR)) {
			return hitPR;
		}

		Map<String, String> props = new HashMap<String, String>();

		props.put(PARAM_PRODUCT_ID, Long.toString(productId));
		props.put(REQUEST_DATE, DATEFORMAT.format(System.currentTimeMillis()));
		List<ProductRelation> relations = null;

		try {

			String data = this.fectchContentFromUrl(outerUrl.getProductRelationUrl(), props, null);

			if(StringUtils.isNotEmpty(data)) {
				// The parse result is the ArrayList created at productVirtualDetail, holding one
				// ProductRelation per relationInfo element.
				relations = (List<ProductRelation>) this.buildDigesterParser().parse(new StringReader(data));
				// Only a non-empty response is parsed and cached. relations is assigned before the
				// cache write, so if the write fails (for example on a missing or non-numeric
				// expire time) the parsed list is still returned.
				this.redisTemplate.opsForValue().set(key, relations, this.prodRelationApiRedisExpireTime(), TimeUnit.SECONDS);
			}
		} catch (Exception e) {
			// relations stays null after a fetch or parse failure, so callers get null both for an
			// error and for an empty body.
			ErrorInfo.builder().exception(e).build().error(ERROR_LOGGER);
		}
		return relations;
	}

	/**
	 * A new Digester is built per call because a Digester holds parse state and is not meant for
	 * concurrent use.
	 */
	private Digester buildDigesterParser() {

		Digester digester = new Digester();
		// Rule order: the list is pushed first, each relationInfo bean is pushed on top of it, its
		// productId and num children set bean properties, and at the end of relationInfo the bean
		// is passed to the list's add method.
		digester.addObjectCreate(NODE_RESULT_OBJECT_RESPONSE_PRODUCTVIRTUALDETAIL, ArrayList.class);
		digester.addObjectCreate(NODE_RESULT_OBJECT_RESPONSE_PRODUCTVIRTUALDETAIL_RELATIONINFO, ProductRelation.class);
		digester.addBeanPropertySetter(NODE_RESULT_OBJECT_RESPONSE_PRODUCTVIRTUALDETAIL_RELATIONINFO_PRODUCTID, PRODUCT_ID);
		digester.addBeanPropertySetter(NODE_RESULT_OBJECT_RESPONSE_PRODUCTVIRTUALDETAIL_RELATIONINFO_NUM, NUM);
		digester.addSetNext(NODE_RESULT_OBJECT_RESPONSE_PRODUCTVIRTUALDETAIL_RELATIONINFO, ADD);
		return digester;
	}

	private int prodRelationApiRedisExpireTime(){
		// The value is read from ZooKeeper config on every cache write, so a change applies to the
		// next write.
		return Integer.valueOf(outerAsyncConfig.get(PROD_RELATION_REDIS_EXPIRE_TIME_KEY));
	}

}
