/*
 * Records one race between an initiator and a challenger: their ids, three timestamps, each side's
 * score and the question list, as mutable fields with no logic between them.
 */
package com.dangdang.mina.db.entity;

import java.util.Date;

public class TbQmatchRace {

    private Long id;
    private Long initiatorId;
    private Long challengerId;
    /**
     * Nothing orders the three times, so a record can hold an endTime earlier than its startTime,
     * and callers comparing them must not assume an order.
     */
    private Date startTime;
    private Date matchTime;
    private Date endTime;
    /**
     * Both scores are boxed and null until set, so subtracting an unset one from the other throws
     * NullPointerException on unboxing.
     */
    private Integer initiatorScore;
    private Integer challengerScore;
    private String questionList;

    public Long getId() {
        return id;
    }

    public Long getInitiatorId() {
        return initiatorId;
    }

    public Long getChallengerId() {
        return challengerId;
    }

    /**
     * Returns the stored Date object itself, so a caller that changes it also changes this record.
     */
    public Date getStartTime() {
        return startTime;
    }

    public Date getMatchTime() {
        return matchTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public Integer getInitiatorScore() {
        return initiatorScore;
    }

    public Integer getChallengerScore() {
        return challengerScore;
    }

    public String getQuestionList() {
        return questionList;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInitiatorId(Long initiatorId) {
        this.initiatorId = initiatorId;
    }

    public void setChallengerId(Long challengerId) {
        this.challengerId = challengerId;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public void setMatchTime(Date matchTime) {
        this.matchTime = matchTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setInitiatorScore(Integer initiatorScore) {
        this.initiatorScore = initiatorScore;
    }

    public void setChallengerScore(Integer challengerScore) {
        this.challengerScore = challengerScore;
    }

    public void setQuestionList(String questionList) {
        this.questionList = questionList;
    }
}
