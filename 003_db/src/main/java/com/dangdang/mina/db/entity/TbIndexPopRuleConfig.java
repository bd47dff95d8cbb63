/*
 * Holds one popup rule: a popup id and name, a display window, a rule code, an image, a target
 * page name and link, a status, a delete flag and two dates. Besides plain accessors, it overrides
 * toString so the whole state can be read as one line.
 */
package com.dangdang.mina.db.entity;

import java.util.Date;

/**
 * 首页弹窗捡漏奖励接口
 */
public class TbIndexPopRuleConfig {
    private Long id;

    private Long popId;

    private String popName;

    /**
     * popStartDate and popEndDate are kept as given, and nothing here checks that the start comes
     * first. The setters keep the caller's Date objects rather than copies.
     */
    private Date popStartDate;

    private Date popEndDate;

    /**
     * popRule is a nullable Integer code with no range check.
     */
    private Integer popRule;

    private String popImage;

    private String pageName;

    private String pageUrl;

    /**
     * status and isDelete are two separate nullable Integers, and this class does not relate them.
     */
    private Integer status;

    private Integer isDelete;

    private Date creationDate;

    private Date lastChangedDate;

    /**
     * Lists all thirteen fields in declaration order, wrapping String fields in single quotes and
     * leaving the others bare. Values are joined by string concatenation, so null prints as null:
     * id=5 and popName=null give TbIndexPopRuleConfig{id=5, popId=..., popName='null', ...}. Dates
     * print through Date.toString, which depends on the default time zone.
     */
    @Override
    public String toString() {
        return "TbIndexPopRuleConfig{" +
                "id=" + id +
                ", popId=" + popId +
                ", popName='" + popName + '\'' +
                ", popStartDate=" + popStartDate +
                ", popEndDate=" + popEndDate +
                ", popRule=" + popRule +
                ", popImage='" + popImage + '\'' +
                ", pageName='" + pageName + '\'' +
                ", pageUrl='" + pageUrl + '\'' +
                ", status=" + status +
                ", isDelete=" + isDelete +
                ", creationDate=" + creationDate +
                ", lastChangedDate=" + lastChangedDate +
                '}';
    }

    public Long getId() {
        return id;
    }

    public Long getPopId() {
        return popId;
    }

    public String getPopName() {
        return popName;
    }

    public Date getPopStartDate() {
        return popStartDate;
    }

    public Date getPopEndDate() {
        return popEndDate;
    }

    public Integer getPopRule() {
        return popRule;
    }

    public String getPopImage() {
        return popImage;
    }

    public String getPageName() {
        return pageName;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public Integer getStatus() {
        return status;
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

    public void setPopId(Long popId) {
        this.popId = popId;
    }

    public void setPopName(String popName) {
        this.popName = popName;
    }

    public void setPopStartDate(Date popStartDate) {
        this.popStartDate = popStartDate;
    }

    public void setPopEndDate(Date popEndDate) {
        this.popEndDate = popEndDate;
    }

    public void setPopRule(Integer popRule) {
        this.popRule = popRule;
    }

    public void setPopImage(String popImage) {
        this.popImage = popImage;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setStatus(Integer status) {
        this.status = status;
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
