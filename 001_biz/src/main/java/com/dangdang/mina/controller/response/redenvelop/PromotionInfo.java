/*
 * Pairs a promotion id and a background image URL with one PromotionBaseInfo object; the class
 * only stores and returns values.
 */
package com.dangdang.mina.controller.response.redenvelop;

import com.dangdang.mina.outer.service.entity.PromotionBaseInfo;

public class PromotionInfo {
    private String promotionId;
    private String backgroundUrl;
    /**
     * Holds the reference as given and getBaseInfo hands back that same object, so edits to it
     * from either side are shared; null until setBaseInfo runs.
     */
    private PromotionBaseInfo baseInfo;

    public String getPromotionId() {
        return promotionId;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public PromotionBaseInfo getBaseInfo() {
        return baseInfo;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setBaseInfo(PromotionBaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }
}
