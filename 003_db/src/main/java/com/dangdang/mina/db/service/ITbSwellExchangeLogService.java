package com.dangdang.mina.db.service;

import com.dangdang.mina.db.entity.TbSwellExchangeLog;

import java.util.List;
import java.util.Map;

/**
 * Exchange log access by primary key, with insertSelective and updateByPrimaryKeySelective
 * alongside insert and updateByPrimaryKey. The count methods return a primitive int, never null,
 * and take their filters by map key. sameDayIsReceive returns a list, not a single row.
 */
public interface ITbSwellExchangeLogService {

    /**
     * 兑换逻辑1获取用户当日是否兑换优惠券并成功isReceive=1
     * @param custId
     * @param couponApplyId
     * @return
     */
    List<TbSwellExchangeLog> sameDayIsReceive(Long custId, Long couponApplyId);

    /**
     * 根据map获取用户总共优惠券兑换次数
     * @param map
     * @return
     */
    int getCountByCustIDOrCouponApplyId(Map<String, Object> map);

    /**
     * 根据map获取用户当日兑换优惠券总次数
     * @param map
     * @return
     */
    int getCountExchangeSuccess(Map<String, Object> map);

    /**
     * @param id
     * @return
     */
    int deleteByPrimaryKey(Long id);

    /**
     * @param record
     * @return
     */
    int insert(TbSwellExchangeLog record);

    /**
     * @param record
     * @return
     */
    int insertSelective(TbSwellExchangeLog record);

    /**
     * @param id
     * @return
     */
    TbSwellExchangeLog selectByPrimaryKey(Long id);

    /**
     * @param record
     * @return
     */
    int updateByPrimaryKeySelective(TbSwellExchangeLog record);

    /**
     * @param record
     * @return
     */
    int updateByPrimaryKey(TbSwellExchangeLog record);
}
