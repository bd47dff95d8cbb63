package com.dangdang.mina.controller.response.qmatch;

public class ResponseRoundAnswer {
    private boolean right;
    /** Seconds from the round's start to the answer. */
    private int usedTime;
    private int roundScore;
    /** Both sides' scores over the rounds up to this one. */
    private int score;
    private int opponentScore;
    /** Both sides have played the last round: the race is closed. */
    private boolean raceOver;

    public boolean isRight() {
        return right;
    }

    public int getUsedTime() {
        return usedTime;
    }

    public int getRoundScore() {
        return roundScore;
    }

    public int getScore() {
        return score;
    }

    public int getOpponentScore() {
        return opponentScore;
    }

    public boolean isRaceOver() {
        return raceOver;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public void setUsedTime(int usedTime) {
        this.usedTime = usedTime;
    }

    public void setRoundScore(int roundScore) {
        this.roundScore = roundScore;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setOpponentScore(int opponentScore) {
        this.opponentScore = opponentScore;
    }

    public void setRaceOver(boolean raceOver) {
        this.raceOver = raceOver;
    }
}
