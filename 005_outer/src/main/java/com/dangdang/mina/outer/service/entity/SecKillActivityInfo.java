/*
 * Holds an activity's numeric id, its type and subtype as text, and start and end dates; only the
 * id has a getter, so the rest are write-only here.
 */
package com.dangdang.mina.outer.service.entity;

import java.util.Date;

/**
 * 秒杀活动信息
 */
public class SecKillActivityInfo {
    private long activityId;
    private String activityType;
    private String activitySubType;
    /**
     * The setters store the Date objects as given, so later edits to those objects show up here.
     */
    private Date startDate;
    private Date endDate;

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public long getActivityId() {
        return activityId;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setActivitySubType(String activitySubType) {
        this.activitySubType = activitySubType;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
}
