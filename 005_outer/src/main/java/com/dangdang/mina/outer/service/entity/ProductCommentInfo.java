/*
 * Holds a product's review summary, the average star score and the review count; averageScore is
 * null and totalReviewCount is zero until their setters run.
 */
package com.dangdang.mina.outer.service.entity;

import java.math.BigDecimal;

/**
 * 商品评论汇总信息
 */
public class ProductCommentInfo {
    /**
     * 商品平均评星数
     */
    private BigDecimal averageScore;
    /**
     * 评论数
     */
    private int totalReviewCount;

    public BigDecimal getAverageScore() {
        return averageScore;
    }

    public int getTotalReviewCount() {
        return totalReviewCount;
    }

    public void setAverageScore(BigDecimal averageScore) {
        this.averageScore = averageScore;
    }

    public void setTotalReviewCount(int totalReviewCount) {
        this.totalReviewCount = totalReviewCount;
    }
}
