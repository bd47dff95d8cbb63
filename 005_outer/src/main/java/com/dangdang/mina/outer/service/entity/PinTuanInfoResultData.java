/*
 * Pairs the list of PinTuanInfo entries with a PinTuanPage value. Both are kept by reference and
 * printed by toString through their own toString methods.
 */
package com.dangdang.mina.outer.service.entity;

import java.util.List;

/**
 * 拼团购物车接口响应实体返回值类
 */
public class PinTuanInfoResultData {
    private List<PinTuanInfo> list;
    private PinTuanPage page;

    public List<PinTuanInfo> getList() {
        return list;
    }

    public PinTuanPage getPage() {
        return page;
    }

    public void setList(List<PinTuanInfo> list) {
        this.list = list;
    }

    public void setPage(PinTuanPage page) {
        this.page = page;
    }

    @Override
    public String toString() {
        // The list renders each PinTuanInfo's full field dump, so this string grows long for large
        // lists.
        return "PinTuanInfoResultData{" +
                "list=" + list +
                ", page=" + page +
                '}';
    }
}
