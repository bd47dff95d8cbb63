/*
 * Holds one tab setting for a page: a page id, a tab name, a hot-source flag, free-form tab info,
 * a delete flag and two dates, set and read through plain accessors.
 */
package com.dangdang.mina.db.entity;

import java.util.Date;

/**
 * 发现频道，标签设置接口
 */
public class TbClassifyConfig {
    private Long id;

    private Long pageId;

    private String tabName;

    /**
     * This is an Integer, not a boolean, so it may be null or any int value.
     */
    private Integer isHotSource;

    /**
     * tabInfo is a single String, and this class does no parsing of it.
     */
    private String tabInfo;

    private Integer isDelete;

    /**
     * The date fields here are named creationDate and lastChangedDate, unlike createDate in
     * TbActivityResult and createTime in TbClockCoupon.
     */
    private Date creationDate;

    private Date lastChangedDate;

    public Long getId() {
        return id;
    }

    public Long getPageId() {
        return pageId;
    }

    public String getTabName() {
        return tabName;
    }

    public Integer getIsHotSource() {
        return isHotSource;
    }

    public String getTabInfo() {
        return tabInfo;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public Date getLastChangedDate() {
        return lastChangedDate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPageId(Long pageId) {
        this.pageId = pageId;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setIsHotSource(Integer isHotSource) {
        this.isHotSource = isHotSource;
    }

    public void setTabInfo(String tabInfo) {
        this.tabInfo = tabInfo;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public void setLastChangedDate(Date lastChangedDate) {
        this.lastChangedDate = lastChangedDate;
    }
}
