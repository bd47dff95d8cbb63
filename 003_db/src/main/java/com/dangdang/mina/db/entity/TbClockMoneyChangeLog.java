/*
 * Holds one money change entry: a customer id, a second customer id, a change type, an amount, a
 * note, an expiry flag and two timestamps.
 */
package com.dangdang.mina.db.entity;

import java.math.BigDecimal;
import java.sql.Timestamp;

public class TbClockMoneyChangeLog {
		
	
	/**
	 * No id field is declared, so nothing in an instance tells apart two entries that hold the
	 * same values.
	 */
	private Long custId;
	private Long friendCustId;
	/**
	 * The change type is an Integer code with no range check.
	 */
	private Integer changeType;
	/**
	 * The sign of the amount is not checked, so any value, whether positive, zero or negative, is
	 * kept.
	 */
	private BigDecimal money;
	private String note;
	private Integer isExpire;
	private Timestamp createTime;
	private Timestamp lastChangedTime;
	public Long getCustId() {
		return custId;
	}
	public Long getFriendCustId() {
		return friendCustId;
	}
	public Integer getChangeType() {
		return changeType;
	}
	public BigDecimal getMoney() {
		return money;
	}
	public String getNote() {
		return note;
	}
	public Integer getIsExpire() {
		return isExpire;
	}
	public Timestamp getCreateTime() {
		return createTime;
	}
	public Timestamp getLastChangedTime() {
		return lastChangedTime;
	}
	public void setCustId(Long custId) {
		this.custId = custId;
	}
	public void setFriendCustId(Long friendCustId) {
		this.friendCustId = friendCustId;
	}
	public void setChangeType(Integer changeType) {
		this.changeType = changeType;
	}
	public void setMoney(BigDecimal money) {
		this.money = money;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public void setIsExpire(Integer isExpire) {
		this.isExpire = isExpire;
	}
	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}
	public void setLastChangedTime(Timestamp lastChangedTime) {
		this.lastChangedTime = lastChangedTime;
	}

}
