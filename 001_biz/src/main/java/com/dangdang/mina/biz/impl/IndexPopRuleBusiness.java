/*
 * Returns the pop rule in effect. It is looked up in Redis under a customer-specific key and
 * otherwise read from the database through selectEffectiveOne.
 */
package com.dangdang.mina.biz.impl;

import com.dangdang.mina.biz.IIndexPopRuleBusiness;
import com.dangdang.mina.biz.bean.indexpoprule.IndexPopRuleConfigBean;
import com.dangdang.mina.common.RedisCacheKey;
import com.dangdang.mina.controller.response.base.ResponseContent;
import com.dangdang.mina.db.entity.TbIndexPopRuleConfig;
import com.dangdang.mina.db.service.IIndexPopRuleDbService;
import com.dangdang.mina.outer.service.cache.ICache;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 首页弹窗: the pop rule in effect, cached for the customer under INDEX_POP_RULE-<customerId>-mv3.
 * With none in effect the answer is the unset bean (popName and pageName "", no popRule), which is
 * not cached.
 */
@Service
public class IndexPopRuleBusiness implements IIndexPopRuleBusiness {

    private static final int CACHE_SECONDS = 300;

    @Autowired
    private IIndexPopRuleDbService indexPopRuleDbService;
    @Autowired
    private ICache jedisPoolCache;

    @Override
    public ResponseContent getIndexPopRule(Long customerId) {
        // The key includes customerId, so each customer has a separate cached copy of the same
        // rule.
        String key = jedisPoolCache.generateKey(customerId, RedisCacheKey.INDEX_POP_RULE, null);
        IndexPopRuleConfigBean bean = jedisPoolCache.load(key);
        if (bean == null) {
            // A cache miss with no effective row returns this fresh bean.
            bean = new IndexPopRuleConfigBean();
            TbIndexPopRuleConfig config = indexPopRuleDbService.selectEffectiveOne();
            if (config != null) {
                bean.setPopName(config.getPopName());
                bean.setPopRule(config.getPopRule());
                bean.setPopImage(config.getPopImage());
                bean.setPageName(config.getPageName());
                bean.setPageUrl(config.getPageUrl());
                // The save happens only inside the found branch, so while no rule is in effect
                // every call reads the database again.
                jedisPoolCache.save(key, bean, CACHE_SECONDS);
            }
        }
        // Answered with the success code whether or not a rule was found.
        return new ResponseContent(ResponseContent.CODE_SUCCESS, "success", bean);
    }
}
