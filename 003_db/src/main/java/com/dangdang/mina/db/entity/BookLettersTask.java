/*
 * Row-shaped holder with ids, order keys, platform and terminal text, user content, a JSON string
 * and two timestamps, all stored as given. Nothing here parses taskData, so it stays raw text and
 * a malformed value is not detected by this class.
 */
package com.dangdang.mina.db.entity;

import java.util.Date;

/**
 * 书信会员任务
 */
public class BookLettersTask {

    private Long id;

    /**
     * custId, orderId and orderNo are independent fields; nothing here checks that orderNo matches
     * orderId.
     */
    private Long custId;

    private Long orderId;

    private String orderNo;

    /**
     * platform and terminal are free strings with no fixed set of values in this class.
     */
    private String platform;

    private String terminal;

    /**
     * 用户填写的书信内容
     */
    private String content;

    /**
     * 书信数据，BookLetterTaskData 的 JSON 文本
     */
    private String taskData;

    /**
     * Date is mutable and the getters return the stored object, so changing a returned Date
     * changes this task's timestamp too.
     */
    private Date creationDate;

    private Date lastChangedDate;

    public Long getId() {
        return id;
    }

    public Long getCustId() {
        return custId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPlatform() {
        return platform;
    }

    public String getTerminal() {
        return terminal;
    }

    public String getContent() {
        return content;
    }

    public String getTaskData() {
        return taskData;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public Date getLastChangedDate() {
        return lastChangedDate;
    }

    /**
     * Each setter assigns whatever it receives, null included, with no check.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setCustId(Long custId) {
        this.custId = custId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTaskData(String taskData) {
        this.taskData = taskData;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public void setLastChangedDate(Date lastChangedDate) {
        this.lastChangedDate = lastChangedDate;
    }
}
