/*
 * Wraps one CouponBindData payload, readable through getData but with no setter.
 */
package com.dangdang.mina.outer.service.entity;

/**
 * 绑定优惠券接口响应实体类
 */
public class CouponBind {
    private CouponBindData data;

    public CouponBindData getData() {
        return data;
    }
}
