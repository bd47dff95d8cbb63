/*
 * Holds one rule text together with two Integer order values, a note and two timestamps.
 */
package com.dangdang.mina.db.entity;

import java.sql.Timestamp;

public class TbClockRule {

	private Long id;
	/**
	 * The class implements no Comparable, so ordering by these values falls to the caller, which
	 * must handle null. For example, sorting by orderNum and then by subOrderNum puts (1,2) before
	 * (2,1).
	 */
	private Integer orderNum;
	private Integer subOrderNum;
	private String ruleDesc;
	private String note;
	private Timestamp createTime;
	private Timestamp lastChangedTime;

	public Long getId() {
		return id;
	}

	public Integer getOrderNum() {
		return orderNum;
	}

	public Integer getSubOrderNum() {
		return subOrderNum;
	}

	public String getRuleDesc() {
		return ruleDesc;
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

	public void setOrderNum(Integer orderNum) {
		this.orderNum = orderNum;
	}

	public void setSubOrderNum(Integer subOrderNum) {
		this.subOrderNum = subOrderNum;
	}

	public void setRuleDesc(String ruleDesc) {
		this.ruleDesc = ruleDesc;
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
