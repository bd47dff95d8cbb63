/*
 * Declares footprint calls: recording a viewed product with its sale price, listing by customer
 * and terminal type, deleting, and marking a reload from the database.
 */
package com.dangdang.mina.biz;

import com.dangdang.mina.controller.response.base.ResponseContent;
import com.dangdang.mina.controller.response.footprint.ResponseViewFootprint;

import java.math.BigDecimal;

/**
 * 
 * 描述：浏览足迹业务接口类 
 */
public interface IViewFootprintBusiness {

	ResponseContent collect(Long customerId, Long productId, BigDecimal salePrice);

	ResponseViewFootprint list(Long customerId, String terminalType);

	/**
	 * Takes a single Long, even though the parameter name is plural.
	 */
	ResponseContent delete(Long footprintIds);

	ResponseContent markReloadFromDb();
}
