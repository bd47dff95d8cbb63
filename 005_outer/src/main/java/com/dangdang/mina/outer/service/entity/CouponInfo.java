/*
 * Wraps a list of CouponInfoData entries, readable through getData but with no setter.
 */
package com.dangdang.mina.outer.service.entity;

import java.util.List;

/**
 * 优惠券批次查询接口响应实体类
 */
public class CouponInfo {
    private List<CouponInfoData> data;

    public List<CouponInfoData> getData() {
        return data;
    }
}
