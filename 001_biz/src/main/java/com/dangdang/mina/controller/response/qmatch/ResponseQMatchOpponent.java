/*
 * One opponent's display data: an id, a robot flag, a nickname, an avatar URL, and level and star
 * as text, stored with no logic.
 */
package com.dangdang.mina.controller.response.qmatch;

public class ResponseQMatchOpponent {
    private Long opponentId;
    /**
     * Primitive boolean, so an object whose setter never ran reports false here, while opponentId,
     * a Long, stays null instead.
     */
    private boolean robot;
    private String nickName;
    private String headImageUrl;
    /**
     * level and star are held as strings, not numbers; nothing here parses or checks them.
     */
    private String level;
    private String star;

    public Long getOpponentId() {
        return opponentId;
    }

    public boolean isRobot() {
        return robot;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getLevel() {
        return level;
    }

    public String getStar() {
        return star;
    }

    public void setOpponentId(Long opponentId) {
        this.opponentId = opponentId;
    }

    public void setRobot(boolean robot) {
        this.robot = robot;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setStar(String star) {
        this.star = star;
    }
}
