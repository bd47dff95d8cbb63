package com.dangdang.mina.db.dao;

import com.dangdang.mina.db.entity.TbClockCoupon;
import com.dangdang.mina.db.entity.query.TbClockCouponQuery;

import java.util.List;

/**
 * Dao--ClockCoupon.
 */
public interface IClockCouponDao {

    /**
     * 插入新clockCoupon.
     *
     * @param clockCoupon 实体ClockCoupon
     * @return Integer 影响条数
     */
    Integer insertNewClockCoupon(TbClockCoupon clockCoupon);

    /**
     * 根据Id更新clockCoupon.
     *
     * @param clockCoupon 实体ClockCoupon
     * @return Integer 影响条数
     */
    Integer updateClockCouponById(TbClockCoupon clockCoupon);

    /**
     * 根据Id删除clockCoupon.
     *
     * @param id Long
     * @return Integer 影响条数
     */
    Integer deleteClockCouponById(Long id);

    /**
     * 根据Query查询clockCoupon列表.
     *
     * @param query 查询Query
     * @return List<TbClockCoupon> 查询结果列表
     */
    List<TbClockCoupon> selectClockCouponByQuery(TbClockCouponQuery query);

}
