/*
 * Records new-customer coupon receipts and reads them back. Both reads take a loosely typed
 * parameter map, so the key names must match what the implementation expects.
 */
package com.dangdang.mina.db.service;

import com.dangdang.mina.db.entity.TbNewCustCouponReceive;

import java.util.List;
import java.util.Map;

public interface INewCustCouponReceiveService {

    /**
     * 新增
     * @param tbNewCustCouponReceive
     */
    Integer insertOne(TbNewCustCouponReceive tbNewCustCouponReceive);

    /**
     * 根据条件查询已领取的记录
     * @param map
     * @return
     */
    List<TbNewCustCouponReceive> selectReceivedByMap(Map<String, Object> map);

    /**
     * 根据条件查询已领取的记录
     * @param queryParamsMap
     * @return
     */
    List<TbNewCustCouponReceive> selectReceivedByCustId(Map<String, Object> queryParamsMap);
}
