/*
 * Holds one coupon configuration record: an apply id, a date window, an exchange amount, a daily
 * quantity, a delete flag, a type, a note and two record times. Setters store what they are given
 * without checks, and getters hand the same objects back.
 */
package com.dangdang.mina.db.entity;

import java.math.BigDecimal;
import java.util.Date;

public class TbActivityCouponConfig {
	
	private Long id;
	private Long applyId;
	/**
	 * Nothing here ties startDate to endDate, so an end before the start is accepted. The Date
	 * objects are kept by reference, so changing one after setting it changes this record too.
	 */
	private Date startDate;
	private Date endDate;
	/**
	 * BigDecimal keeps the amount exact, so 0.10 stays 0.10 rather than becoming a nearby binary
	 * fraction.
	 */
	private BigDecimal exchangeMoney;
	private Long maxDayQuantity;
	private Integer isDelete;
	private Integer activityType;
	private String note;
	private Date createTime;
	private Date lastChangedTime;
	
	public Long getId() {
		return id;
	}
	public Long getApplyId() {
		return applyId;
	}
	public Date getStartDate() {
		return startDate;
	}
	public Date getEndDate() {
		return endDate;
	}
	public BigDecimal getExchangeMoney() {
		return exchangeMoney;
	}
	public Long getMaxDayQuantity() {
		return maxDayQuantity;
	}
	public Integer getIsDelete() {
		return isDelete;
	}
	public Integer getActivityType() {
		return activityType;
	}
	public String getNote() {
		return note;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public Date getLastChangedTime() {
		return lastChangedTime;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setApplyId(Long applyId) {
		this.applyId = applyId;
	}
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	public void setExchangeMoney(BigDecimal exchangeMoney) {
		this.exchangeMoney = exchangeMoney;
	}
	public void setMaxDayQuantity(Long maxDayQuantity) {
		this.maxDayQuantity = maxDayQuantity;
	}
	public void setIsDelete(Integer isDelete) {
		this.isDelete = isDelete;
	}
	public void setActivityType(Integer activityType) {
		this.activityType = activityType;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public void setLastChangedTime(Date lastChangedTime) {
		this.lastChangedTime = lastChangedTime;
	}
	
	
	

}
