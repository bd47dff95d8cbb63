package com.dangdang.mina.biz;

import com.dangdang.mina.controller.response.base.ResponseContent;

/**
 * 一级分类
 */


public interface IClassifyInfoBusiness {
	
	/**
	 * 
	 * @title getClassifyInfo
	 * @return ResponseContent 
	 */
	public ResponseContent getClassifyInfo();

	/**
	 * 获取分类页布局
	 * @title getClassifyPageInfo
	 * @return ResponseContent 
	 */
	public ResponseContent getClassifyPageInfo(String type, String platform);
}
