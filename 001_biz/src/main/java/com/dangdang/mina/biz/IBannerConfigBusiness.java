package com.dangdang.mina.biz;

import com.dangdang.mina.controller.response.base.ResponseContent;

/**
 * @Description 获取搜索页面banner
 */

public interface IBannerConfigBusiness {

	/**
	 * 获取搜索页面推荐位banner图
	 * 
	 * @return
	 */
	public ResponseContent getBanner();
}
