/*
 * Declares one call that returns home page data for the given platform.
 */
package com.dangdang.mina.biz;

import com.dangdang.mina.controller.response.base.ResponseContent;

/**
 * 
 * @ClassName IQmatchHomeBusiness
 * @Description 获取首页信息
 */

public interface IQmatchHomeBusiness {

	public ResponseContent getHomePageInfos(String platform);

}
