package com.dangdang.mina.biz.bean.activity;

import com.dangdang.mina.controller.response.activity.ActivitySubjectsQuestion;

import java.util.List;

/** 
 * 调查题目
 * 
 */
public class ActivitySubjectBean {
    private Integer subjectId;
    private String subjectName;
    private String subjectDesc;
    /**
     * Stored and returned by reference. Edits to the caller's list show here.
     */
    private List<ActivitySubjectsQuestion> question;
    /**
     * These two mirror the score and answer fields of ActivityAnswerBean.
     */
    private Integer score;
    private String answer;
    
    /**
     * @return the subjectId
     */
    public Integer getSubjectId() {
        return subjectId;
    }
    /**
     * @return the subjectName
     */
    public String getSubjectName() {
        return subjectName;
    }
    /**
     * @return the subjectDesc
     */
    public String getSubjectDesc() {
        return subjectDesc;
    }
    /**
     * @return the question
     */
    public List<ActivitySubjectsQuestion> getQuestion() {
        return question;
    }
    /**
     * @return the score
     */
    public Integer getScore() {
        return score;
    }
    /**
     * @return the answer
     */
    public String getAnswer() {
        return answer;
    }
    /**
     * @param subjectId the subjectId to set
     */
    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }
    /**
     * @param subjectName the subjectName to set
     */
    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
    /**
     * @param subjectDesc the subjectDesc to set
     */
    public void setSubjectDesc(String subjectDesc) {
        this.subjectDesc = subjectDesc;
    }
    /**
     * @param question the question to set
     */
    public void setQuestion(List<ActivitySubjectsQuestion> question) {
        this.question = question;
    }
    /**
     * @param score the score to set
     */
    public void setScore(Integer score) {
        this.score = score;
    }
    /**
     * @param answer the answer to set
     */
    public void setAnswer(String answer) {
        this.answer = answer;
    }
    
}
