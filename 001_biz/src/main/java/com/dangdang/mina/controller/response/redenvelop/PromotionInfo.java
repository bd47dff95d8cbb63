package com.dangdang.mina.controller.response.redenvelop;

public class PromotionInfo {
    private String promotionId;
    private String backgroundUrl;

    public String getPromotionId() {
        return promotionId;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }
}
