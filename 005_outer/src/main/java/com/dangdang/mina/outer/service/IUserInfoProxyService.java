package com.dangdang.mina.outer.service;

import com.dangdang.mina.outer.service.entity.UserInfo;

/**
 * 获取用户信息
 *
 */
public interface IUserInfoProxyService {
	/**
	 * 通过UDID找用户信息
	 * @param udid
	 * @param appId
	 * @param channel
	 * @return
	 */
	UserInfo getByUdid(String udid, String appId, String channel);
}
