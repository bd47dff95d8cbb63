/*
 * Holds a customer id, a scope id and a score, set and read through plain accessors with no
 * checks.
 */
package com.dangdang.mina.db.entity;

public class CustScope {
	
    /**
     * Unset fields read 0, never null, since all three fields are primitives.
     */
    private long custId;

    private int scopeId;

    private int scopeAvScore;

	public void setCustId(long custId) {
		this.custId = custId;
	}

	public void setScopeId(int scopeId) {
		this.scopeId = scopeId;
	}

	public void setScopeAvScore(int scopeAvScore) {
		this.scopeAvScore = scopeAvScore;
	}

	public long getCustId() {
		return custId;
	}

	public int getScopeId() {
		return scopeId;
	}

	public int getScopeAvScore() {
		return scopeAvScore;
	}
	
	
}
