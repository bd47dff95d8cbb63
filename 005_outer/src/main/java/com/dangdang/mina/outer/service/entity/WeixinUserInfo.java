package com.dangdang.mina.outer.service.entity;

/**
 * 微信用户信息: the customer's WeChat nickname and avatar, as IWeixinUserInfoProxyService reads them.
 */
public class WeixinUserInfo {
    private String nickName;
    private String headImageUrl;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }
}
