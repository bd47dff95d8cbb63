/*
 * Holds one key-value setting: a key name, its value and a description as Strings, plus a note and
 * two timestamps.
 */
package com.dangdang.mina.db.entity;

import java.sql.Timestamp;

public class TbClockValueConfig {

	/**
	 * There is no id field, so keyName is the only field that names the entry.
	 */
	private String keyName;
	/**
	 * The value is kept as text, so a number such as "30" must be parsed by whoever reads it, and
	 * a malformed string fails at that point, not here.
	 */
	private String keyValue;
	private String keyDesc;
	private String note;
	private Timestamp createTime;
	private Timestamp lastChangedTime;
	public String getKeyName() {
		return keyName;
	}
	public String getKeyValue() {
		return keyValue;
	}
	public String getKeyDesc() {
		return keyDesc;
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
	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}
	public void setKeyValue(String keyValue) {
		this.keyValue = keyValue;
	}
	public void setKeyDesc(String keyDesc) {
		this.keyDesc = keyDesc;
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
