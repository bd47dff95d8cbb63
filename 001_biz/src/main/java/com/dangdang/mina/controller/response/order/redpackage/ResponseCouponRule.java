package com.dangdang.mina.controller.response.order.redpackage;

import com.dangdang.mina.outer.service.entity.OrderShareActivityInfo;

/**
 * The order-share activity's rules and share info, as the outer API gives them.
 */
public class ResponseCouponRule extends OrderShareActivityInfo {
}
