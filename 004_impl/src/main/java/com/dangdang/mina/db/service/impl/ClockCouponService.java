/*
 * Lists clock coupons by filling in a fixed query object and running it through the DAO.
 */
package com.dangdang.mina.db.service.impl;

import com.dangdang.mina.db.dao.IClockCouponDao;
import com.dangdang.mina.db.entity.TbClockCoupon;
import com.dangdang.mina.db.entity.query.TbClockCouponQuery;
import com.dangdang.mina.db.service.IClockCouponService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ClockCouponService implements IClockCouponService{
	@Autowired
	private IClockCouponDao clockCouponDao;
	
	@Override
	public List<TbClockCoupon> getClockCouponList(){
		// Every call sets the same three filters, so results change only as the data and the
		// current time change.
		TbClockCouponQuery tbClockCouponQuery = new TbClockCouponQuery();
		tbClockCouponQuery.setPageSize(-1);// 不限制条数
		tbClockCouponQuery.setIsDelete(0);// 未删除
		tbClockCouponQuery.setIsTimeValid(true);// 判断时间
		return clockCouponDao.selectClockCouponByQuery(tbClockCouponQuery);
	}

	public void setClockCouponDao(IClockCouponDao clockCouponDao) {
		this.clockCouponDao = clockCouponDao;
	}
	
	
	
}
