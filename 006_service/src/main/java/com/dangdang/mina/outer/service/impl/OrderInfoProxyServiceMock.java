/*
 * Stands in for the order-info service by inventing orders instead of looking anything up. The
 * constructor fills five product templates. Each getOrderInfo call returns an order with the
 * requested id, the current time as creation date, and three templates picked at random.
 */
package com.dangdang.mina.outer.service.impl;

import com.dangdang.mina.outer.service.IOrderInfoProxyService;
import com.dangdang.mina.outer.service.entity.OrderInfo;
import com.dangdang.mina.outer.service.entity.OrderProduct;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.math.RandomUtils;

public class OrderInfoProxyServiceMock implements IOrderInfoProxyService{
	
	/**
	 * Templates carry only id and category path, and the same instances are shared by every
	 * generated order.
	 */
	List<OrderProduct> productTemplateArray = new ArrayList<>();
	public OrderInfoProxyServiceMock(){
		OrderProduct product = new OrderProduct();
		product.setProductId(20418033L);
		product.setCategoryPath("01.43.52.00.00.00");
		productTemplateArray.add(product);
		
		product = new OrderProduct();
		product.setProductId(23058756L);
		product.setCategoryPath("01.43.52.00.00.00");
		productTemplateArray.add(product);
		
		product = new OrderProduct();
		product.setProductId(21005473L);
		product.setCategoryPath("01.43.52.00.00.00");
		productTemplateArray.add(product);
		
		product = new OrderProduct();
		product.setProductId(22862060L);
		product.setCategoryPath("01.43.52.00.00.00");		
		productTemplateArray.add(product);
		
		product = new OrderProduct();
		product.setProductId(22800647L);
		product.setCategoryPath("01.43.52.00.00.00");	
		productTemplateArray.add(product);
	}

    private OrderInfo createRandomOrder(Long orderId){
		OrderInfo order = new OrderInfo();
		order.setOrderId(orderId);
		order.setOrderCreationDate(new Date());
		List<OrderProduct> productArray = new ArrayList<>();
		// nextInt(5) yields 0 to 4, matching the five templates; the draws are independent, so one
		// product can appear two or three times.
		productArray.add(productTemplateArray.get(RandomUtils.nextInt(5)));
		productArray.add(productTemplateArray.get(RandomUtils.nextInt(5)));
		productArray.add(productTemplateArray.get(RandomUtils.nextInt(5)));
		order.setProducts(productArray);
		return order;
	}

	/**
	 * custId is ignored, and repeated calls for one orderId return different random orders.
	 */
	public OrderInfo getOrderInfo(Long custId, Long orderId) {

		return createRandomOrder(orderId);
	}

}
