/*
 * Looks up a customer's WeChat nickname and avatar, reading Redis first through the shared
 * redisTemplate with a key built by jedisPoolCache. On a miss, it calls the API with custId, maps
 * the answer's "data" object to WeixinUserInfo and stores it for an hour. An answer without
 * "data", an empty body or an exception leaves nothing cached, so the next call asks the API
 * again.
 */
package com.dangdang.mina.outer.service.impl;

import com.dangdang.mina.common.RedisCacheKey;
import com.dangdang.mina.outer.service.IWeixinUserInfoProxyService;
import com.dangdang.mina.outer.service.entity.WeixinUserInfo;
import com.dangdang.modules.hestia.logger.ErrorInfo;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

/**
 * 微信用户信息接口: {code, data:{nickName, headImageUrl}} for the custId asked; code 0 when the
 * customer has a WeChat profile. A profile found is kept in Redis under WEIXIN_USER_INFO-<custId>-mv3.
 * Failures are logged and give null.
 */
public class WeixinUserInfoProxyService extends BaseProxyService implements IWeixinUserInfoProxyService {

    private static final Logger LOGGER = LoggerFactory.getLogger(WeixinUserInfoProxyService.class);

    /** How long a profile stays in Redis (s). */
    private static final int REDIS_EXPIRE_TIME = 3600;

    @Value("#{outerUrlProp['weixin_user_info_url']}")
    private String weixinUserInfoUrl;

    @Override
    public WeixinUserInfo getWxUserInfo(Long custId) {
        // The key must be built exactly as in other readers of this entry, or the cache is never
        // hit.
        String key = jedisPoolCache.generateKey(custId, RedisCacheKey.WEIXIN_USER_INFO, null);
        Object cached = redisTemplate.opsForValue().get(key);
        // instanceof is also false for null, so a missing key falls through to the API call.
        if (cached instanceof WeixinUserInfo) {
            return (WeixinUserInfo) cached;
        }
        WeixinUserInfo userInfo = null;
        Map<String, String> props = new HashMap<String, String>();
        props.put("custId", String.valueOf(custId));
        try {
            String json = fectchContentFromUrl(weixinUserInfoUrl, props, null);
            if (StringUtils.isNotEmpty(json)) {
                JsonObject root = gsonWrapper.fromJson(gson, json, JsonObject.class);
                // Only the presence of "data" decides whether a profile is taken. The answer's
                // code is not read.
                if (root.has("data")) {
                    userInfo = gson.fromJson(root.get("data"), WeixinUserInfo.class);
                    // Stored only after a successful mapping. The TTL makes a changed nickname or
                    // avatar visible within an hour.
                    redisTemplate.opsForValue().set(key, userInfo, REDIS_EXPIRE_TIME, TimeUnit.SECONDS);
                }
            }
        } catch (Exception e) {
            ErrorInfo.builder().exception(e).addParam("custId", String.valueOf(custId)).build().error(LOGGER);
        }
        return userInfo;
    }
}
