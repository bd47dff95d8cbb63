/*
 * Reads activity coupon config rows, either as the full list with no filter or as a single row
 * selected by a map of query parameters.
 */
package com.dangdang.mina.db.service;

import com.dangdang.mina.db.entity.TbActivityCouponConfig;

import java.util.List;
import java.util.Map;

public interface ITbActivityCouponConfigService {
    /**
     * 获取优惠券
     * @return
     */
    List<TbActivityCouponConfig> selectCouponList();

    /**
     * 根据参数获得优惠券信息
     * @param map
     * @return
     */
    TbActivityCouponConfig selectByApplyIdAndType(Map<String, Object> map);
}
