package com.dangdang.mina.biz;

import com.dangdang.mina.controller.response.base.ResponseContent;

/**
 * @name 9块9包邮 分会场接口
 * 
 */

public interface INineNineBusiness {

	/**
	 * 获取9块9包邮 分会场 商品信息
	 * 
	 * @return
	 */
	public ResponseContent getProductInfos(String platform, Integer pageNo, Integer pageSize,Long customerId);
}
