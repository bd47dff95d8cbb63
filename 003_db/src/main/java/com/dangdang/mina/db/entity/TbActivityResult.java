/*
 * Holds one result entry for an activity: the activity id, a result id and type, a score level, a
 * text description, a delete flag and two dates. Only accessors are defined, with no equals or
 * hashCode, so two instances with equal values still differ under equals.
 */
package com.dangdang.mina.db.entity;

import java.util.Date;

public class TbActivityResult {
    private Long id;

    private Long activityId;

    /**
     * resultId is an Integer while activityId is a Long, and both stay null until set.
     */
    private Integer resultId;

    private Integer resultType;

    /**
     * scoreLevel is a plain Integer with no range check, so any int or null is kept.
     */
    private Integer scoreLevel;

    private String resultDesc;

    /**
     * isDelete is nullable and unchecked, so a reader must handle null as well as the values it
     * expects.
     */
    private Integer isDelete;

    private Date createDate;

    private Date lastChangedDate;

    public Long getId() {
        return id;
    }

    public Long getActivityId() {
        return activityId;
    }

    public Integer getResultId() {
        return resultId;
    }

    public Integer getResultType() {
        return resultType;
    }

    public Integer getScoreLevel() {
        return scoreLevel;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public Date getLastChangedDate() {
        return lastChangedDate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public void setResultId(Integer resultId) {
        this.resultId = resultId;
    }

    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }

    public void setScoreLevel(Integer scoreLevel) {
        this.scoreLevel = scoreLevel;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setLastChangedDate(Date lastChangedDate) {
        this.lastChangedDate = lastChangedDate;
    }
}
