package com.dangdang.mina.controller.response.order.redpackage;

import com.dangdang.mina.outer.service.entity.OrderShareCouponInfo;

/**
 * The coupons awarded for an order share, or the code of the refusal.
 */
public class ResponseAwardCoupon extends OrderShareCouponInfo {
}
