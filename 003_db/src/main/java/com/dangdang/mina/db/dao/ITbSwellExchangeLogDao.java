package com.dangdang.mina.db.dao;

import com.dangdang.mina.db.entity.TbSwellExchangeLog;

import java.util.List;
import java.util.Map;

/** 
 * 肿胀值兑换dao
 *
 */
public interface ITbSwellExchangeLogDao {

    /** 
     * 判断当天是否领取
     * @return List<TbSwellExchangeLog> 
     */
    List<TbSwellExchangeLog> sameDayIsReceive(Map<String,Object> map);

    /** 
     * 根据custID及applyId查询数据
     * @return int
     */
    int getCountByCustIDOrCouponApplyId(Map<String,Object> map);

    /**
     * 查询兑换是否成功
     */
    int getCountExchangeSuccess(Map<String,Object> map);

    
    /** 
     * 插入数据
     * @param tbSwellExchangeLog 领取优惠券数据对象
     * @return int
     */
    int insertSelective(TbSwellExchangeLog tbSwellExchangeLog);


}
