/*
 * Declares inserting one TbNewCustCouponReceive with an Integer result, and two list reads that
 * both take map criteria despite their differing names.
 */
package com.dangdang.mina.db.dao;

import com.dangdang.mina.db.entity.TbNewCustCouponReceive;

import java.util.List;
import java.util.Map;

public interface ITbNewCustCouponReceiveDao {

    Integer insertOne(TbNewCustCouponReceive tbNewCustCouponReceive);

    List<TbNewCustCouponReceive> selectReceivedByMap(Map<String, Object> map);

    List<TbNewCustCouponReceive> selectReceivedByCustId(Map<String, Object> pMap);

}
