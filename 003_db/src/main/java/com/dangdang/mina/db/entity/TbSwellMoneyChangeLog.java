/*
 * Holds one money change record as a mutable bean. It records the customer it belongs to, an
 * optional friend, a numeric change type, the amount, an expiry flag, a note and two timestamps.
 * Each accessor only reads or writes its own field, with no checks, so any field may be null.
 */
package com.dangdang.mina.db.entity;

import java.math.BigDecimal;
import java.sql.Timestamp;

public class TbSwellMoneyChangeLog {
    private Long id;

    private Long custId;

    private Long friendCustId;

    private Integer changeType;

    /**
     * BigDecimal keeps the amount as an exact decimal value rather than a binary floating point
     * one.
     */
    private BigDecimal money;

    /**
     * An Integer code rather than a boolean; callers set its values, and none are checked here.
     */
    private Integer isExpire;

    private String note;

    private Timestamp createTime;

    private Timestamp lastChangedTime;

    public Long getId() {
        return id;
    }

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

    public Integer getIsExpire() {
        return isExpire;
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

    public void setFriendCustId(Long friendCustId) {
        this.friendCustId = friendCustId;
    }

    public void setChangeType(Integer changeType) {
        this.changeType = changeType;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public void setIsExpire(Integer isExpire) {
        this.isExpire = isExpire;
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
