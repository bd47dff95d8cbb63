package com.dangdang.mina.biz.bean.activity;

/** 
 * 活动得分与结果关系BEAN
 * 
 */
public class ActivityScoreLevelBean {
    /**
     * Both are boxed. An unset entry holds null, so compare with equals and not by unboxing.
     */
    private Integer resultId;
    private Integer scoreLevel;

    /**
     * @return the resultId
     */
    public Integer getResultId() {
        return resultId;
    }

    /**
     * @return the scoreLevel
     */
    public Integer getScoreLevel() {
        return scoreLevel;
    }

    /**
     * @param resultId the resultId to set
     */
    public void setResultId(Integer resultId) {
        this.resultId = resultId;
    }

    /**
     * @param scoreLevel the scoreLevel to set
     */
    public void setScoreLevel(Integer scoreLevel) {
        this.scoreLevel = scoreLevel;
    }
    
}
