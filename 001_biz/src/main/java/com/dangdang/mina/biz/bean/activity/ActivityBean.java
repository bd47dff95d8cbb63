package com.dangdang.mina.biz.bean.activity;

import java.util.Date;
import java.util.List;

/** 
 * 活动BEAN
 * 
 */
public class ActivityBean {
    private Integer sequenceId;
    private Integer activityType;
    private String title;
    private String description;
    private String subjectTitle;
    private String imgUrl;
    /**
     * Date is mutable, and the getters return the stored instance. Changing a returned Date
     * changes this bean.
     */
    private Date beginDate;
    private Date endDate;
    /**
     * These counts are boxed. Unboxing one before it is set throws NullPointerException.
     */
    private Integer subjectNum;
    private Integer resultNum;
    /**
     * The setters store these lists as given, and the getters return the same reference. Edits
     * through either reference show in both.
     */
    private List<ActivityAnswerBean> answers;
    private List<ActivityScoreLevelBean> scoreLevels;

    /**
     * @return the sequenceId
     */
    public Integer getSequenceId() {
        return sequenceId;
    }

    /**
     * @return the activityType
     */
    public Integer getActivityType() {
        return activityType;
    }

    /**
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @return the subjectTitle
     */
    public String getSubjectTitle() {
        return subjectTitle;
    }

    /**
     * @return the imgUrl
     */
    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * @return the beginDate
     */
    public Date getBeginDate() {
        return beginDate;
    }

    /**
     * @return the endDate
     */
    public Date getEndDate() {
        return endDate;
    }

    /**
     * @return the subjectNum
     */
    public Integer getSubjectNum() {
        return subjectNum;
    }

    /**
     * @return the resultNum
     */
    public Integer getResultNum() {
        return resultNum;
    }

    /**
     * @return the answers
     */
    public List<ActivityAnswerBean> getAnswers() {
        return answers;
    }

    /**
     * @return the scoreLevels
     */
    public List<ActivityScoreLevelBean> getScoreLevels() {
        return scoreLevels;
    }

    /**
     * @param sequenceId the sequenceId to set
     */
    public void setSequenceId(Integer sequenceId) {
        this.sequenceId = sequenceId;
    }

    /**
     * @param activityType the activityType to set
     */
    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    /**
     * @param title the title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @param subjectTitle the subjectTitle to set
     */
    public void setSubjectTitle(String subjectTitle) {
        this.subjectTitle = subjectTitle;
    }

    /**
     * @param imgUrl the imgUrl to set
     */
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * @param beginDate the beginDate to set
     */
    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    /**
     * @param endDate the endDate to set
     */
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * @param subjectNum the subjectNum to set
     */
    public void setSubjectNum(Integer subjectNum) {
        this.subjectNum = subjectNum;
    }

    /**
     * @param resultNum the resultNum to set
     */
    public void setResultNum(Integer resultNum) {
        this.resultNum = resultNum;
    }

    /**
     * @param answers the answers to set
     */
    public void setAnswers(List<ActivityAnswerBean> answers) {
        this.answers = answers;
    }

    /**
     * @param scoreLevels the scoreLevels to set
     */
    public void setScoreLevels(List<ActivityScoreLevelBean> scoreLevels) {
        this.scoreLevels = scoreLevels;
    }

}
