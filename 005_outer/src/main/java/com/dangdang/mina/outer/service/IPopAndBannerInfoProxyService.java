/*
 * Two argument-free lookups, one for popup activity info and one for the banner activity list;
 * neither method takes any input.
 */
package com.dangdang.mina.outer.service;

import com.dangdang.mina.outer.service.entity.BannerInfoResponse;
import com.dangdang.mina.outer.service.entity.PopAndBannerInfo;

public interface IPopAndBannerInfoProxyService {


	/**
	 * 获取弹窗活动信息
	 *
	 * @return
     */
	PopAndBannerInfo getPopInfo();

	/**
	 * 获取bannner活动列表
	 *
	 *
	 * @return
     */
	BannerInfoResponse getBannerInfo();
}
