/*
 * Spring configuration bean whose fields are filled by @Value SpEL expressions reading keys from a
 * bean named proxyConfigProp: settings for Redis batched reads, Ehcache use and asynchronous
 * product API calls. Callers read them through the getters, and the setters let a value be
 * replaced after injection.
 */
package com.dangdang.mina.outer.common;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

/**
 * 代理应用 相关属性配置
 */
@Configuration
public class ProxyConfig {
    
    /**
     * 用MGET优化redis使用
     */
    @Value("#{proxyConfigProp['redis-isuse-mget']}")
    private String redisIsUseMget;

    /**
     * redis-批量获取优化 分批数
     */
    @Value("#{proxyConfigProp['redis-mget-batchnum']}")
    private Integer redisMgetBatchNum;
    
    /**
     * 是否存储shop缓存到Ehcache
     */
    @Value("#{proxyConfigProp['shop-isuse-ehcache']}")
    private String shopIsuseEhcache;
    
    /**
     * 是否使用HttpAsync异步方式调用接口
     */
    @Value("#{proxyConfigProp['invoke-prodapi-isuse-httpAsync']}")
    private String invokeProdapiIsuseHttpAsync;
    
    /**
     * 异步优化接口调用每批次商品数
     */
    @Value("#{proxyConfigProp['invoke-prodapi-batch-size']}")
    private String invokeProdapiBatchSize;

    /**
     * 是否使用本地缓存
     */
    @Value("#{proxyConfigProp['prodapi-isuse-ehcache']}")
    private String prodApiIsuseEhcache;

	/**
	 * Returned as the raw property text; callers decide how to interpret it.
	 */
	public String getRedisIsUseMget() {
		return redisIsUseMget;
	}

	/**
	 * The only non-String setting, so Spring converts the property text to Integer when injecting;
	 * the other settings reach callers as raw text.
	 */
	public Integer getRedisMgetBatchNum() {
		return redisMgetBatchNum;
	}

	public String getShopIsuseEhcache() {
		return shopIsuseEhcache;
	}

	public String getInvokeProdapiIsuseHttpAsync() {
		return invokeProdapiIsuseHttpAsync;
	}

	/**
	 * Returned as text, unlike the Redis batch count, so the code that splits product calls into
	 * batches has to parse it.
	 */
	public String getInvokeProdapiBatchSize() {
		return invokeProdapiBatchSize;
	}

	public String getProdApiIsuseEhcache() {
		return prodApiIsuseEhcache;
	}

	/**
	 * Setters overwrite the injected value on this bean, so later getter calls see the new value.
	 */
	public void setRedisIsUseMget(String redisIsUseMget) {
		this.redisIsUseMget = redisIsUseMget;
	}

	public void setRedisMgetBatchNum(Integer redisMgetBatchNum) {
		this.redisMgetBatchNum = redisMgetBatchNum;
	}

	public void setShopIsuseEhcache(String shopIsuseEhcache) {
		this.shopIsuseEhcache = shopIsuseEhcache;
	}

	public void setInvokeProdapiIsuseHttpAsync(String invokeProdapiIsuseHttpAsync) {
		this.invokeProdapiIsuseHttpAsync = invokeProdapiIsuseHttpAsync;
	}

	public void setInvokeProdapiBatchSize(String invokeProdapiBatchSize) {
		this.invokeProdapiBatchSize = invokeProdapiBatchSize;
	}

	public void setProdApiIsuseEhcache(String prodApiIsuseEhcache) {
		this.prodApiIsuseEhcache = prodApiIsuseEhcache;
	}
    
    
}
