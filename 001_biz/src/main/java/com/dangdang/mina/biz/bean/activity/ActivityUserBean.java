package com.dangdang.mina.biz.bean.activity;

import java.util.List;

/** 
 * 用户调查结果详情
 * 
 */
public class ActivityUserBean {
    /**
     * The list is kept by reference. Edits through the getter or the caller's list change this
     * bean.
     */
    private List<String> subjectAnswers;
    private Integer totalScore;
    private Integer resultId;
    /**
     * These flags are Integers, not booleans, and may be null. With getIsX accessors, the
     * JavaBeans property names are isFinish, isCoupon and isDelete.
     */
    private Integer isFinish;
    private Integer isCoupon;
    private Integer isDelete;

    /**
     * @return the subjectAnswers
     */
    public List<String> getSubjectAnswers() {
        return subjectAnswers;
    }

    /**
     * @return the totalScore
     */
    public Integer getTotalScore() {
        return totalScore;
    }

    /**
     * @return the resultId
     */
    public Integer getResultId() {
        return resultId;
    }

    /**
     * @return the isFinish
     */
    public Integer getIsFinish() {
        return isFinish;
    }

    /**
     * @return the isCoupon
     */
    public Integer getIsCoupon() {
        return isCoupon;
    }

    /**
     * @return the isDelete
     */
    public Integer getIsDelete() {
        return isDelete;
    }

    /**
     * @param subjectAnswers the subjectAnswers to set
     */
    public void setSubjectAnswers(List<String> subjectAnswers) {
        this.subjectAnswers = subjectAnswers;
    }

    /**
     * @param totalScore the totalScore to set
     */
    public void setTotalScore(Integer totalScore) {
        this.totalScore = totalScore;
    }

    /**
     * @param resultId the resultId to set
     */
    public void setResultId(Integer resultId) {
        this.resultId = resultId;
    }

    /**
     * @param isFinish the isFinish to set
     */
    public void setIsFinish(Integer isFinish) {
        this.isFinish = isFinish;
    }

    /**
     * @param isCoupon the isCoupon to set
     */
    public void setIsCoupon(Integer isCoupon) {
        this.isCoupon = isCoupon;
    }

    /**
     * @param isDelete the isDelete to set
     */
    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

}
