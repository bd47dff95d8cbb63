package com.dangdang.mina.outer.service;

import com.dangdang.mina.outer.service.entity.Product;

import java.math.BigDecimal;

/**
 *
 * 商品价格相关信息
 *
 */
public interface IProductPriceService {

	/**
	 * 获取商品最低价格
	 * @param product
	 * @return
	 */
	BigDecimal getProductMinimumPrice(Product product);

	/**
	 * 获取商品展示价格
	 * @param product
	 * @return
	 */
	BigDecimal getProductShowPrice(Product product);
}
