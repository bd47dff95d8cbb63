package com.dangdang.mina.controller.response.qmatch;

import com.dangdang.mina.biz.bean.qmatch.QmatchQuestionsBean;

public class ResponseNewRound {
    private int roundId;
    /** Rounds in the race; roundId past it means the customer has played them all. */
    private int roundNum;
    /** Without its answer; null once every round is played. */
    private QmatchQuestionsBean question;

    public int getRoundId() {
        return roundId;
    }

    public int getRoundNum() {
        return roundNum;
    }

    public QmatchQuestionsBean getQuestion() {
        return question;
    }

    public void setRoundId(int roundId) {
        this.roundId = roundId;
    }

    public void setRoundNum(int roundNum) {
        this.roundNum = roundNum;
    }

    public void setQuestion(QmatchQuestionsBean question) {
        this.question = question;
    }
}
