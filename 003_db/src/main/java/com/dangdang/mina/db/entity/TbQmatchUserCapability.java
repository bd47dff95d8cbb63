/*
 * Pairs an id and a scope id with a score kept as a String, which nothing here parses or converts
 * to a number.
 */
package com.dangdang.mina.db.entity;

public class TbQmatchUserCapability {

    private Long id;
    private Integer scopeId;
    private String scopeAvScore;

    public Long getId() {
        return id;
    }

    public Integer getScopeId() {
        return scopeId;
    }

    public String getScopeAvScore() {
        return scopeAvScore;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setScopeId(Integer scopeId) {
        this.scopeId = scopeId;
    }

    public void setScopeAvScore(String scopeAvScore) {
        this.scopeAvScore = scopeAvScore;
    }
}
