/*
 * Looks up the WeChat user profile linked to one customer id.
 */
package com.dangdang.mina.outer.service;

import com.dangdang.mina.outer.service.entity.WeixinUserInfo;

public interface IWeixinUserInfoProxyService {

    /**
     * 获取微信用户信息
     *
     * @param custId
     * @return 微信用户信息
     */
    WeixinUserInfo getWxUserInfo(Long custId);
}
