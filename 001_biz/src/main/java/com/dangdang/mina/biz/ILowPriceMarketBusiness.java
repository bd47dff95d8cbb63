package com.dangdang.mina.biz;

import com.dangdang.mina.controller.response.base.ResponseContent;

/**
 * @ClassName ILowPriceMarketBusiness   
 * @Description 特价精选 
 */

public interface ILowPriceMarketBusiness {
	/***
	 * 分页查询特价精选商品
	 * 
	 * @param platform
	 * @param pageNum
	 * @param pageSize
	 * @param customerId
	 * @return
	 */
	public ResponseContent list(String platform, Integer pageNum, Integer pageSize,Long customerId);
}
