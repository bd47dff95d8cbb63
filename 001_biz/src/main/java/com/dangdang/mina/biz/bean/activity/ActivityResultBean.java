package com.dangdang.mina.biz.bean.activity;

import com.dangdang.mina.controller.response.activity.ActivityResultDesc;

/** 
 * 活动结果BEAN
 * 
 */
public class ActivityResultBean {
    private Integer resultType;
    /**
     * Shares its name with ActivityScoreLevelBean.scoreLevel.
     */
    private Integer scoreLevel;
    /**
     * The accessors keep the Dec spelling, so by JavaBeans naming the property is resultDec, not
     * resultDesc.
     */
    private ActivityResultDesc resultDec;

    /**
     * @return the resultType
     */
    public Integer getResultType() {
        return resultType;
    }

    /**
     * @return the scoreLevel
     */
    public Integer getScoreLevel() {
        return scoreLevel;
    }

    /**
     * @return the resultDec
     */
    public ActivityResultDesc getResultDec() {
        return resultDec;
    }

    /**
     * @param resultType the resultType to set
     */
    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }

    /**
     * @param scoreLevel the scoreLevel to set
     */
    public void setScoreLevel(Integer scoreLevel) {
        this.scoreLevel = scoreLevel;
    }

    /**
     * @param resultDec the resultDec to set
     */
    public void setResultDec(ActivityResultDesc resultDec) {
        this.resultDec = resultDec;
    }
    
}
