/*
 * Holds one exchange record: a customer id, a coupon apply id, the amount exchanged, a note and
 * two timestamps, with plain accessors only.
 */
package com.dangdang.mina.db.entity;

import java.math.BigDecimal;
import java.sql.Timestamp;

public class TbClockExchangeLog {
		
	private Long id;
	private Long custId;
	/**
	 * This is a Long, the same type as applyId in TbClockCoupon, so the two can be matched with
	 * equals.
	 */
	private	Long	couponApplyId;
	/**
	 * Compare amounts with compareTo rather than equals, because BigDecimal.equals also checks
	 * scale and treats 1.0 and 1.00 as different.
	 */
	private BigDecimal exchangeMoney;
	private String note;
	private Timestamp createTime;
	private Timestamp lastChangedTime;
	public Long getId() {
		return id;
	}
	public Long getCustId() {
		return custId;
	}
	public Long getCouponApplyId() {
		return couponApplyId;
	}
	public BigDecimal getExchangeMoney() {
		return exchangeMoney;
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
	public void setCustId(Long custId) {
		this.custId = custId;
	}
	public void setCouponApplyId(Long couponApplyId) {
		this.couponApplyId = couponApplyId;
	}
	public void setExchangeMoney(BigDecimal exchangeMoney) {
		this.exchangeMoney = exchangeMoney;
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
