/*
 * Declares a no-argument list of TbActivityCouponConfig records and a single-record lookup from
 * map criteria.
 */
package com.dangdang.mina.db.dao;

import com.dangdang.mina.db.entity.TbActivityCouponConfig;

import java.util.List;
import java.util.Map;

public interface ITbActivityCouponConfigDao {
    List<TbActivityCouponConfig> selectCouponList();

    TbActivityCouponConfig selectByApplyIdAndType(Map<String,Object> map);
}
