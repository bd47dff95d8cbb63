/*
 * Reads the promotion row from the database and joins its base info, which the promotion proxy
 * fetches by the row's promotion id.
 */
package com.dangdang.mina.biz.impl;

import com.dangdang.mina.biz.IRedActivityEnvelopBusiness;
import com.dangdang.mina.controller.response.redenvelop.PromotionInfo;
import com.dangdang.mina.db.entity.TbRedActivityPromotion;
import com.dangdang.mina.db.service.impl.RedActivityEnvelopDbService;
import com.dangdang.mina.outer.service.IPromotionBaseInfoProxyService;

import java.util.HashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 红包运营平台促销信息: the configured promotion, its background and its base info.
 */
@Service
public class RedActivityEnvelopBusiness implements IRedActivityEnvelopBusiness {

    @Autowired
    private RedActivityEnvelopDbService redActivityEnvelopDbService;
    @Autowired
    private IPromotionBaseInfoProxyService promotionBaseInfoProxyService;

    /**
     * null when no promotion is configured.
     */
    @Override
    public PromotionInfo selectPromotionInfo() {
        // The empty map passes no query conditions to the db service.
        TbRedActivityPromotion promotion = redActivityEnvelopDbService.selectPromotionInfo(new HashMap<String, Object>());
        if (promotion == null) {
            return null;
        }
        PromotionInfo info = new PromotionInfo();
        info.setPromotionId(promotion.getPromotionId());
        info.setBackgroundUrl(promotion.getBackgroundUrl());
        // The stored promotion id is converted to Long for the proxy. Id and background come from
        // the row; everything else comes from the proxy.
        info.setBaseInfo(promotionBaseInfoProxyService.getPromotionInfo(Long.valueOf(promotion.getPromotionId())));
        return info;
    }
}
