/*
 * Declares the clock-in calls: rule and entry data, money totals and records, and clock-in
 * actions, each returning ResponseContent.
 */
package com.dangdang.mina.biz;

import com.dangdang.mina.controller.response.base.ResponseContent;

/**
 * @ClassName IClockBusiness
 */

public interface IClockBusiness {
	
	public ResponseContent getClockRule();
	
	public ResponseContent getClockInlet(Long customerId);
	
	public ResponseContent statClockMoney(Long customerId);
	
	public ResponseContent getTodayClockMoneyRecord(Long customerId);
	
	/**
	 * Records are paged by pageNo and pageSize.
	 */
	public ResponseContent getClockMoneyRecord(Long customerId, Integer pageNo, Integer pageSize);
	
	public ResponseContent selfClockAction(Long customerId);
	
	/**
	 * Unlike selfClockAction, also takes platform, terminal and channel.
	 */
	public ResponseContent helpClockAction(Long customerId, String platform, String terminal, String channel);

}
