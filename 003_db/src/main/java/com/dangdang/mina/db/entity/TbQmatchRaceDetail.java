/*
 * Holds one answer within a race: the race, round and question ids, the customer, when the round
 * started, the time used, the score, the chosen selection and the answer.
 */
package com.dangdang.mina.db.entity;

import java.util.Date;

public class TbQmatchRaceDetail {
    private Long id;
    private Long raceId;
    private Integer roundId;
    private Integer questionId;
    private Long custId;
    private Date startTime;
    /**
     * usedTime and roundScore are boxed and start null, so adding them into a running total
     * unboxes them and throws NullPointerException when unset.
     */
    private Integer usedTime;
    private Integer roundScore;
    private String selection;
    private String answer;

    /**
     * Builds a one-line dump of all ten fields in declaration order and quotes only the two String
     * fields.
     */
    @Override
    public String toString() {
        // Null fields print as the word null, and for the quoted Strings a null selection prints
        // as selection='null', the same text as a selection that holds "null"; startTime prints
        // through Date.toString.
        return "TbQmatchRaceDetail{" + "id=" + id + ", raceId=" + raceId + ", roundId=" + roundId + ", questionId=" + questionId + ", custId=" + custId + ", startTime=" + startTime + ", usedTime=" + usedTime + ", roundScore=" + roundScore + ", selection='" + selection + '\'' + ", answer='" + answer + '\'' + '}';
    }

    public Long getId() {
        return id;
    }

    public Long getRaceId() {
        return raceId;
    }

    public Integer getRoundId() {
        return roundId;
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public Long getCustId() {
        return custId;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Integer getUsedTime() {
        return usedTime;
    }

    public Integer getRoundScore() {
        return roundScore;
    }

    public String getSelection() {
        return selection;
    }

    public String getAnswer() {
        return answer;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRaceId(Long raceId) {
        this.raceId = raceId;
    }

    public void setRoundId(Integer roundId) {
        this.roundId = roundId;
    }

    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }

    public void setCustId(Long custId) {
        this.custId = custId;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public void setUsedTime(Integer usedTime) {
        this.usedTime = usedTime;
    }

    public void setRoundScore(Integer roundScore) {
        this.roundScore = roundScore;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
