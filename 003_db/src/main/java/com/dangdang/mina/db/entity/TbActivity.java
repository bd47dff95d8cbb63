/*
 * Mirrors an activity record field by field: ids, type and sequence numbers, display texts, an
 * image URL, a begin and end date, two counts, a delete marker and two audit dates. It only stores
 * values, validates none, and leaves every wrapper field null until its setter runs.
 */
package com.dangdang.mina.db.entity;

import java.util.Date;

/**
 * 活动表
 */
public class TbActivity {

    /**
     * id and activityId are separate Long fields; nothing here requires them to be equal or links
     * one to the other.
     */
    private Long id;

    private Long activityId;

    /**
     * activityType and sequenceId are Integer wrappers, null rather than 0 when unset; no allowed
     * values are listed here.
     */
    private Integer activityType;

    private Integer sequenceId;

    private String title;

    private String description;

    private String subjectTitle;

    private String imgUrl;

    /**
     * Nothing here checks that beginDate comes before endDate, or compares either date with the
     * current time.
     */
    private Date beginDate;

    private Date endDate;

    /**
     * subjectNum and resultNum are stored counts, not derived from any list of subjects or results
     * held in this class.
     */
    private Integer subjectNum;

    private Integer resultNum;

    /**
     * isDelete is an Integer, not a boolean, so it can hold null or any number; this class defines
     * no meaning for its values.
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

    public Integer getActivityType() {
        return activityType;
    }

    public Integer getSequenceId() {
        return sequenceId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSubjectTitle() {
        return subjectTitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * Returns the stored Date object itself; because Date is mutable, calling setTime on the
     * result changes this activity's begin date.
     */
    public Date getBeginDate() {
        return beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Integer getSubjectNum() {
        return subjectNum;
    }

    public Integer getResultNum() {
        return resultNum;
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

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public void setSequenceId(Integer sequenceId) {
        this.sequenceId = sequenceId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSubjectTitle(String subjectTitle) {
        this.subjectTitle = subjectTitle;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setSubjectNum(Integer subjectNum) {
        this.subjectNum = subjectNum;
    }

    public void setResultNum(Integer resultNum) {
        this.resultNum = resultNum;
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
