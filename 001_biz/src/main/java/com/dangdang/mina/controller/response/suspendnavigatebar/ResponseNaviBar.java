package com.dangdang.mina.controller.response.suspendnavigatebar;

import com.dangdang.mina.db.entity.TbSuspendNavigateBar;

import java.util.Date;
import java.util.List;

public class ResponseNaviBar {
    private Long id;
    private Integer barId;
    private Integer position;
    private String label;
    private String labelUrl;
    private String iconUrl;
    private Integer isDelete;
    private Date createDate;
    private Date lastChangedDate;
    private List<TbSuspendNavigateBar> bars;

    public Long getId() {
        return id;
    }

    public Integer getBarId() {
        return barId;
    }

    public Integer getPosition() {
        return position;
    }

    public String getLabel() {
        return label;
    }

    public String getLabelUrl() {
        return labelUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public Date getLastChangedDate() {
        return lastChangedDate;
    }

    public List<TbSuspendNavigateBar> getBars() {
        return bars;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setBarId(Integer barId) {
        this.barId = barId;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLabelUrl(String labelUrl) {
        this.labelUrl = labelUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setLastChangedDate(Date lastChangedDate) {
        this.lastChangedDate = lastChangedDate;
    }

    public void setBars(List<TbSuspendNavigateBar> bars) {
        this.bars = bars;
    }
}
