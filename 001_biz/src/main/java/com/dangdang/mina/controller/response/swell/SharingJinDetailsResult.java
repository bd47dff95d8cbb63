/*
 * A total count beside one list of TbSwellMoneyChangeLog rows.
 */
package com.dangdang.mina.controller.response.swell;

import com.dangdang.mina.db.entity.TbSwellMoneyChangeLog;

import java.util.List;

public class SharingJinDetailsResult {
    /**
     * Set on its own, not derived from list.size(), so it can differ from the number of rows in
     * list; null until setTotal runs.
     */
    private Integer total;
    private List<TbSwellMoneyChangeLog> list;

    public Integer getTotal() {
        return total;
    }

    public List<TbSwellMoneyChangeLog> getList() {
        return list;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setList(List<TbSwellMoneyChangeLog> list) {
        this.list = list;
    }
}
