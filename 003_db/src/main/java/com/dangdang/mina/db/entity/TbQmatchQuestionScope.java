/*
 * Holds one quiz question scope: its id, a display name and a buyDirect text value, with plain
 * accessors and no logic.
 */
package com.dangdang.mina.db.entity;

public class TbQmatchQuestionScope {

    /**
     * 题库分区id，即 TbQmatchQuestions.scopeId
     */
    private Integer id;

    private String scopeName;

    /**
     * Stored as free text; this class sets no format for it.
     */
    private String buyDirect;

    public Integer getId() {
        return id;
    }

    public String getScopeName() {
        return scopeName;
    }

    public String getBuyDirect() {
        return buyDirect;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setScopeName(String scopeName) {
        this.scopeName = scopeName;
    }

    public void setBuyDirect(String buyDirect) {
        this.buyDirect = buyDirect;
    }
}
