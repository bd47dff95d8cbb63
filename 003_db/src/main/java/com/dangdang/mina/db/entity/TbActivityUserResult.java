/*
 * Holds one customer's answer record for an activity: the answers as text, a total score, a result
 * id, three Integer flags and two dates. Values pass straight through setters and getters, and
 * nothing checks that totalScore and resultId agree.
 */
package com.dangdang.mina.db.entity;

import java.util.Date;

/**
 * 用户答题结果表
 */
public class TbActivityUserResult {
    private Long id;

    private Long custId;

    private Long activityId;

    /**
     * The answers are one String, and this class neither parses it nor checks its format.
     */
    private String subjectAnswers;

    private Integer totalScore;

    /**
     * This has the same Integer type as resultId in TbActivityResult, so the two can be matched.
     * Use equals rather than == to compare them, because == between two Integer objects can be
     * false for equal values such as 1000.
     */
    private Integer resultId;

    /**
     * isFinish and isCoupon are nullable Integers with no range check.
     */
    private Integer isFinish;

    private Integer isCoupon;

    private Integer isDelete;

    private Date createDate;

    private Date lastChangedDate;

    public Long getId() {
        return id;
    }

    public Long getCustId() {
        return custId;
    }

    public Long getActivityId() {
        return activityId;
    }

    public String getSubjectAnswers() {
        return subjectAnswers;
    }

    public Integer getTotalScore() {
        return totalScore;
    }

    public Integer getResultId() {
        return resultId;
    }

    public Integer getIsFinish() {
        return isFinish;
    }

    public Integer getIsCoupon() {
        return isCoupon;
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

    public void setCustId(Long custId) {
        this.custId = custId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public void setSubjectAnswers(String subjectAnswers) {
        this.subjectAnswers = subjectAnswers;
    }

    public void setTotalScore(Integer totalScore) {
        this.totalScore = totalScore;
    }

    public void setResultId(Integer resultId) {
        this.resultId = resultId;
    }

    public void setIsFinish(Integer isFinish) {
        this.isFinish = isFinish;
    }

    public void setIsCoupon(Integer isCoupon) {
        this.isCoupon = isCoupon;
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
