/*
 * Serializable pair of an int limit and a map of String keys to String values. The int starts at 0
 * and the map at null; getVdo returns the stored map itself, so changes through it reach this
 * object.
 */
package com.dangdang.mina.outer.service.entity;

import java.io.Serializable;
import java.util.Map;

public class Vdo implements Serializable{
	private static final long serialVersionUID = 8572938978020206789L;
	private int limit_number;
	private Map<String, String> vdo;
	public int getLimit_number() {
		return limit_number;
	}
	public void setLimit_number(int limit_number) {
		this.limit_number = limit_number;
	}
	public Map<String, String> getVdo() {
		return vdo;
	}
	public void setVdo(Map<String, String> vdo) {
		this.vdo = vdo;
	}
	@Override
	public String toString() {
		return "Vdo [limit_number=" + limit_number + ", vdo=" + vdo + "]";
	}
}
