/*
 * Mirrors one question record tied to an activity by activityId, with its texts, options string,
 * score, answer, delete marker and audit dates. Values are stored as given and none is checked
 * against another.
 */
package com.dangdang.mina.db.entity;

import java.util.Date;

/**
 * 活动调查题目表
 */
public class TbActivitySubject {

    private Long id;

    /**
     * Holds the same kind of Long as TbActivity.activityId; nothing here loads or checks the
     * activity it names.
     */
    private Long activityId;

    /**
     * subjectId is an Integer while the ids above are Long, so it cannot hold values past
     * Integer.MAX_VALUE.
     */
    private Integer subjectId;

    private String subjectName;

    private String subjectDesc;

    /**
     * 题目选项，整体存为一个字符串（ActivitySubjectBean 中为列表）
     */
    private String question;

    /**
     * score is an Integer and may be null; answer is plain text, and nothing here compares it with
     * any submitted reply.
     */
    private Integer score;

    private String answer;

    /**
     * isDelete is an Integer marker, not a boolean, so null and any number are accepted.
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

    public Integer getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getSubjectDesc() {
        return subjectDesc;
    }

    /**
     * Returns the options as one raw string; nothing here splits it into a list.
     */
    public String getQuestion() {
        return question;
    }

    public Integer getScore() {
        return score;
    }

    public String getAnswer() {
        return answer;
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

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setSubjectDesc(String subjectDesc) {
        this.subjectDesc = subjectDesc;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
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
