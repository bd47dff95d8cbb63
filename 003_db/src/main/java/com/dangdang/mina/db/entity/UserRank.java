/*
 * Carries a user's rank figures as primitive ints: average score, race count, win count, level and
 * star.
 */
package com.dangdang.mina.db.entity;

/**
 * Every field is a primitive, so an unset value reads as 0 rather than null, and the setters
 * accept any int, including negatives.
 */
public class UserRank {

    private int averageScore;
    private int raceNum;
    private int winNum;
    private int level;
    private int star;

    public void setAverageScore(int averageScore) {
        this.averageScore = averageScore;
    }

    public void setRaceNum(int raceNum) {
        this.raceNum = raceNum;
    }

    public void setWinNum(int winNum) {
        this.winNum = winNum;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public int getAverageScore() {
        return averageScore;
    }

    public int getRaceNum() {
        return raceNum;
    }

    public int getWinNum() {
        return winNum;
    }

    public int getLevel() {
        return level;
    }

    public int getStar() {
        return star;
    }
}
