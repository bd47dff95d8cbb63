/*
 * Carries clock money change log rows together with two separate counts, which nothing here ties
 * to the size of the list.
 */
package com.dangdang.mina.controller.response.clock;

import com.dangdang.mina.db.entity.TbClockMoneyChangeLog;

import java.util.List;

public class ClockMoneyRecordInfo {
    private List<TbClockMoneyChangeLog> records;
    /**
     * A boxed Integer, so it reads null when unset; it is not computed from records.
     */
    private Integer recordCount;
    /**
     * Counted apart from recordCount; this class sets neither count.
     */
    private Integer helpRecordCount;

    public List<TbClockMoneyChangeLog> getRecords() {
        return records;
    }

    public Integer getRecordCount() {
        return recordCount;
    }

    public Integer getHelpRecordCount() {
        return helpRecordCount;
    }

    public void setRecords(List<TbClockMoneyChangeLog> records) {
        this.records = records;
    }

    public void setRecordCount(Integer recordCount) {
        this.recordCount = recordCount;
    }

    public void setHelpRecordCount(Integer helpRecordCount) {
        this.helpRecordCount = helpRecordCount;
    }
}
