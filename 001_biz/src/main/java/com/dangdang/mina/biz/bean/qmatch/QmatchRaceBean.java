/*
 * Holds one race record between an initiator and a challenger: their ids, the start, match and end
 * times, each side's integer score, and the question list as one string. It has getters and
 * setters only, with no validation, so every field is null until it is set.
 */
package com.dangdang.mina.biz.bean.qmatch;

import java.util.Date;

public class QmatchRaceBean {
    private Long id;

    private Long initiatorId;

    private Long challengerId;

    /**
     * The three Date fields are stored by reference, so changing a Date after passing it in
     * changes the bean; nothing checks that startTime, matchTime and endTime are in order.
     */
    private Date startTime;

    private Date matchTime;

    private Date endTime;

    /**
     * Scores are boxed Integers, so an unset score is null, and unboxing it, as in initiatorScore
     * > challengerScore, throws NullPointerException.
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
