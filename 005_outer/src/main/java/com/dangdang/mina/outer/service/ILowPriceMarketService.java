/*
 * Builds a loosely typed key-value map of low-price market categories for one product.
 */
package com.dangdang.mina.outer.service;

import com.dangdang.mina.outer.service.entity.Product;

import java.util.Map;

public interface ILowPriceMarketService {

    public Map<String, Object> getLowPriceMarketCatList(Product product) ;

}
