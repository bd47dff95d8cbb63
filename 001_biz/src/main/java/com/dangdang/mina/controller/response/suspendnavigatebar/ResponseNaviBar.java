/*
 * Holds one barId and a list of TbSuspendNavigateBar rows; nothing here ties the id to an entry in
 * the list.
 */
package com.dangdang.mina.controller.response.suspendnavigatebar;

import com.dangdang.mina.db.entity.TbSuspendNavigateBar;

import java.util.List;

public class ResponseNaviBar {
    private Integer barId;
    /**
     * Returned as the same list reference that was set, possibly null.
     */
    private List<TbSuspendNavigateBar> bars;

    public Integer getBarId() {
        return barId;
    }

    public List<TbSuspendNavigateBar> getBars() {
        return bars;
    }

    public void setBarId(Integer barId) {
        this.barId = barId;
    }

    public void setBars(List<TbSuspendNavigateBar> bars) {
        this.bars = bars;
    }
}
