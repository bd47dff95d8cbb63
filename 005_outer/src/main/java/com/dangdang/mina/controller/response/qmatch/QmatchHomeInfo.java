package com.dangdang.mina.controller.response.qmatch;

/**
 * 闯关游戏首页数据
 */
public class QmatchHomeInfo {
    private Integer racePeople;//参赛人数

    public Integer getRacePeople() {
        return racePeople;
    }

    public void setRacePeople(Integer racePeople) {
        this.racePeople = racePeople;
    }
}
