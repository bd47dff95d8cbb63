/*
 * Holds one robot player's profile for the quiz match: id, nickname, head image, level and star,
 * with plain accessors and no logic.
 */
package com.dangdang.mina.db.entity;

public class TbQmatchRobots {

    private Long id;

    private String nickname;

    private String headImg;

    /**
     * level and star are Integer, so either may be null; no range is enforced here.
     */
    private Integer level;

    private Integer star;

    public Long getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public Integer getLevel() {
        return level;
    }

    public Integer getStar() {
        return star;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setStar(Integer star) {
        this.star = star;
    }
}
