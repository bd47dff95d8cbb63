/*
 * Logs one exchange: the customer, the coupon apply id, the exchanged amount, a note, and the
 * creation and change times. The setters come before the getters, but each pair simply stores and
 * returns one field.
 */
package com.dangdang.mina.db.entity;

import java.math.BigDecimal;
import java.util.Date;

public class TbSwellExchangeLog {

	private Long id;
	private Long custId;
	private Long couponApplyId;
	/**
	 * Kept as BigDecimal, so adding amounts with add keeps exact decimals, and 0.1 plus 0.2 gives
	 * exactly 0.3, unlike double arithmetic.
	 */
	private BigDecimal exchangeMoney;
	private String note;
	private Date createTime;
	private Date lastChangedTime;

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

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setLastChangedTime(Date lastChangedTime) {
		this.lastChangedTime = lastChangedTime;
	}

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

	public Date getCreateTime() {
		return createTime;
	}

	public Date getLastChangedTime() {
		return lastChangedTime;
	}

}
