package com.dangdang.mina.outer.service;

import com.dangdang.mina.controller.response.qmatch.QmatchHomeInfo;

/**
 * The user id is passed as a String, and the coin count is also returned as a String.
 */
public interface IQmatchHomeService {

    /**
     * 获取闯关游戏首页数据
     *
     * @param custId 用户ID
     * @return 闯关游戏首页数据
     */
    QmatchHomeInfo getQmatchHomeInfo(String custId);

    /**
     * 获取用户当前学币数
     *
     * @param custId 用户ID
     * @return 用户当前学币数
     */
    String getLoginUserCoin(String custId);
}
