/*
 * Holds a promotion's id, name, numeric type with its display name, and start and end dates. It
 * has only setters, so values can be filled but not read back through this class. The dates keep
 * the Date objects passed in, and nothing checks that the start comes before the end.
 */
package com.dangdang.mina.outer.service.entity;

import java.util.Date;

/**
 * 促销活动基本信息
 */
public class PromotionBaseInfo {
    private long promotionId;
    private String promotionName;
    private int promotionType;
    private String promotionTypeName;
    private Date startDate;
    private Date endDate;

    public void setPromotionId(long promotionId) {
        this.promotionId = promotionId;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    public void setPromotionTypeName(String promotionTypeName) {
        this.promotionTypeName = promotionTypeName;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
}
