/*
 * Holds one banner entry: a group type, a sort number, description, image URL, link, a time
 * window, a delete marker and audit dates. It only stores values; nothing here filters, orders or
 * validates banners.
 */
package com.dangdang.mina.db.entity;

import java.util.Date;

/**
 * 搜索页面推荐位banner配置
 */
public class TbBannerConfig {

    private Long id;

    /**
     * groupType is an Integer with no allowed values listed here; entries sharing a groupType are
     * separate objects with nothing linking them.
     */
    private Integer groupType;

    /**
     * sortNum is only stored; nothing here sorts by it or rejects equal or null values.
     */
    private Integer sortNum;

    private String bannerDesc;

    private String bannerImg;

    private String bannerLink;

    /**
     * startTime and endTime are not compared with each other or with the current time here, so an
     * entry whose endTime precedes its startTime is accepted.
     */
    private Date startTime;

    private Date endTime;

    /**
     * Integer marker, not a boolean, so null and any number are accepted.
     */
    private Integer isDelete;

    private Date creationDate;

    private Date lastChangedDate;

    public Long getId() {
        return id;
    }

    public Integer getGroupType() {
        return groupType;
    }

    public Integer getSortNum() {
        return sortNum;
    }

    public String getBannerDesc() {
        return bannerDesc;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public String getBannerLink() {
        return bannerLink;
    }

    /**
     * Returns the stored Date object; since Date is mutable, changing the result changes this
     * entry's start time.
     */
    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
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

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public void setSortNum(Integer sortNum) {
        this.sortNum = sortNum;
    }

    public void setBannerDesc(String bannerDesc) {
        this.bannerDesc = bannerDesc;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public void setBannerLink(String bannerLink) {
        this.bannerLink = bannerLink;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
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
