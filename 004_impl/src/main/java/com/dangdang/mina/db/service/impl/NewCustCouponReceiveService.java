/*
 * Records new-customer coupon receipts and queries them with caller-built parameter maps, all
 * through the DAO.
 */
package com.dangdang.mina.db.service.impl;

import com.dangdang.mina.db.dao.ITbNewCustCouponReceiveDao;
import com.dangdang.mina.db.entity.TbNewCustCouponReceive;
import com.dangdang.mina.db.service.INewCustCouponReceiveService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 新用户优惠券领取记录Service
 *
 */
@Service
public class NewCustCouponReceiveService implements INewCustCouponReceiveService {

	@Autowired
	private ITbNewCustCouponReceiveDao tbNewCustCouponReceiveDao;

	@Override
	public Integer insertOne(TbNewCustCouponReceive tbNewCustCouponReceive) {
		// Returns the DAO's Integer unchanged, so its meaning is whatever the DAO's insert
		// reports.
		return tbNewCustCouponReceiveDao.insertOne(tbNewCustCouponReceive);
	}

	@Override
	public List<TbNewCustCouponReceive> selectReceivedByMap(
			Map<String, Object> map) {
		// The caller's map sets the filters; the key names must match the DAO query.
		return tbNewCustCouponReceiveDao.selectReceivedByMap(map);
	}

	@Override
	public List<TbNewCustCouponReceive> selectReceivedByCustId(
			Map<String, Object> map) {
		// Despite the name, the method takes a map, so the customer id must go inside it under the
		// key the DAO reads.
		return tbNewCustCouponReceiveDao.selectReceivedByCustId(map);
	}

	public void setTbNewCustCouponReceiveDao(
			ITbNewCustCouponReceiveDao tbNewCustCouponReceiveDao) {
		this.tbNewCustCouponReceiveDao = tbNewCustCouponReceiveDao;
	}

	

}
