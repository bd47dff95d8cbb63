/*
 * Order record with primitive ids and status, a creation Date, two BigDecimal amounts and a list
 * of OrderProduct lines. Every accessor stores or returns the reference as is, and no total is
 * computed from the lines.
 */
package com.dangdang.mina.outer.service.entity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 *
 * 订单信息
 *
 */
public class OrderInfo {

    /**
     * The primitive long and ints below default to 0 when never set, so 0 cannot be told apart
     * from a missing value.
     */
    private long orderId;//	订单主单号	long
    private int orderStatus;//	订单状态	订单状态
    private int shopId;//	当当店铺ID	int
    private int shopType;//	店铺类型	int
    /**
     * Date is mutable and kept by reference, so altering the returned object alters this order's
     * value too.
     */
    private Date orderCreationDate;//	下单时间	Datetime
    /**
     * These are two separate amounts, and nothing here ties totalPrice or paidAmount to the sum of
     * products.
     */
    private BigDecimal totalPrice;//	支付商品金额	BigDecimal
    private BigDecimal paidAmount;//	 实支付金额
    private List<OrderProduct> products;//	商品列表


    public long getOrderId() {
        return orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getShopId() {
        return shopId;
    }

    public int getShopType() {
        return shopType;
    }

    public Date getOrderCreationDate() {
        return orderCreationDate;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public BigDecimal getPaidAmount() {
        return paidAmount;
    }

    public List<OrderProduct> getProducts() {
        return products;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public void setOrderCreationDate(Date orderCreationDate) {
        this.orderCreationDate = orderCreationDate;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setPaidAmount(BigDecimal paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setProducts(List<OrderProduct> products) {
        this.products = products;
    }
}
