/*
 * Extends UserRankScope with two string fields; nothing ties them to the inherited fields, so they
 * need their own set calls and stay null otherwise.
 */
package com.dangdang.mina.controller.response.qmatch;

import com.dangdang.mina.db.entity.UserRankScope;

/**
 * The player's rank data, with the nickname and avatar.
 */
public class UserRankInfo extends UserRankScope {
    private String nickName;
    private String headImageUrl;

    public String getNickName() {
        return nickName;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }
}
