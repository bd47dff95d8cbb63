/*
 * Pairs a promotion id, kept as a String rather than a number, with a background address, and both
 * are plain settable fields.
 */
package com.dangdang.mina.db.entity;

public class TbRedActivityPromotion {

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
