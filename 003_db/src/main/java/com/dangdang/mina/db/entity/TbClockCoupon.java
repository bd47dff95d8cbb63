/*
 * Holds one coupon setting: an apply id, a start and end date, an exchange amount, a daily
 * quantity, a redirect link, a delete flag, a note and two timestamps. The validity window uses
 * java.util.Date, while the record times use java.sql.Timestamp, which extends Date and also keeps
 * nanoseconds.
 */
package com.dangdang.mina.db.entity;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

public class TbClockCoupon {
	
	private Long id;
	private	Long	applyId;
	private Date startDate;
	private Date endDate;
	private BigDecimal exchangeMoney;
	/**
	 * This is an Integer here, whereas the field of the same name in TbActivityCouponConfig is a
	 * Long, so copying between them needs a conversion and a null check.
	 */
	private Integer maxDayQuantity;
	private String redirectUrl;
	private Integer isDelete;
	private String note;
	/**
	 * The setter takes a Timestamp, so a plain Date must be wrapped first, for example with new
	 * Timestamp(date.getTime()).
	 */
	private Timestamp createTime;
	private Timestamp lastChangedTime;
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
	public Integer getMaxDayQuantity() {
		return maxDayQuantity;
	}
	public String getRedirectUrl() {
		return redirectUrl;
	}
	public Integer getIsDelete() {
		return isDelete;
	}
	public String getNote() {
		return note;
	}
	public Timestamp getCreateTime() {
		return createTime;
	}
	public Timestamp getLastChangedTime() {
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
	public void setMaxDayQuantity(Integer maxDayQuantity) {
		this.maxDayQuantity = maxDayQuantity;
	}
	public void setRedirectUrl(String redirectUrl) {
		this.redirectUrl = redirectUrl;
	}
	public void setIsDelete(Integer isDelete) {
		this.isDelete = isDelete;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}
	public void setLastChangedTime(Timestamp lastChangedTime) {
		this.lastChangedTime = lastChangedTime;
	}
	

}
