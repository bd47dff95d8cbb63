/*
 * Holds one customer's standing: level, star, coin, average score, and race and win counts, with
 * getters, setters and a debug toString.
 */
package com.dangdang.mina.db.entity;

public class TbQmatchUserInfo {
    private Long id;
    private Long custId;
    /**
     * level and star are Strings, so ordering them compares text, and "10" sorts before "9" under
     * compareTo.
     */
    private String level;
    private String star;
    private Integer coin;
    private Integer averageScore;
    /**
     * Nothing ties winNum to raceNum, and a win rate computed as winNum / raceNum with both set to
     * zero throws ArithmeticException as int division.
     */
    private Integer raceNum;
    private Integer winNum;

    /**
     * Prints every field and quotes level and star, so a null level shows as level='null' while a
     * null coin shows as coin=null.
     */
    @Override
    public String toString() {
        return "TbQmatchUserInfo{" + "id=" + id + ", custId=" + custId + ", level='" + level + '\'' + ", star='" + star + '\'' + ", coin=" + coin + ", averageScore=" + averageScore + ", raceNum=" + raceNum + ", winNum=" + winNum + '}';
    }

    public Long getId() {
        return id;
    }

    public Long getCustId() {
        return custId;
    }

    public String getLevel() {
        return level;
    }

    public String getStar() {
        return star;
    }

    public Integer getCoin() {
        return coin;
    }

    public Integer getAverageScore() {
        return averageScore;
    }

    public Integer getRaceNum() {
        return raceNum;
    }

    public Integer getWinNum() {
        return winNum;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCustId(Long custId) {
        this.custId = custId;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public void setCoin(Integer coin) {
        this.coin = coin;
    }

    public void setAverageScore(Integer averageScore) {
        this.averageScore = averageScore;
    }

    public void setRaceNum(Integer raceNum) {
        this.raceNum = raceNum;
    }

    public void setWinNum(Integer winNum) {
        this.winNum = winNum;
    }
}
