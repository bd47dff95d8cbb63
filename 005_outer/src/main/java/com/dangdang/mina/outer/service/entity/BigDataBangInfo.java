/*
 * Holds one ranking list from the big-data ranking interface: its English and Chinese names, a
 * total count, and the ranked products as BigDataBangInfoData items.
 */
package com.dangdang.mina.outer.service.entity;

import java.util.List;

/**
 * BigDataBang接口
 */
public class BigDataBangInfo {
    private String bang_en_name;//	String	热销榜英文缩写：bestselling，飙升榜英文缩写：soaring
    private String bang_cn_name;//	String	榜单中文名称，如“热销榜”，“飙升榜”
    /**
     * An int, so a count that was never set reads as 0 rather than null.
     */
    private int allcount;//	Number	指定榜单总商品数量
    /**
     * Null until set; getData returns this same list, so changes made through it show up in this
     * object.
     */
    private List<BigDataBangInfoData> data;//	data	Array	指定榜单商品信息

    public String getBang_en_name() {
        return bang_en_name;
    }

    public String getBang_cn_name() {
        return bang_cn_name;
    }

    public int getAllcount() {
        return allcount;
    }

    public List<BigDataBangInfoData> getData() {
        return data;
    }

    public void setBang_en_name(String bang_en_name) {
        this.bang_en_name = bang_en_name;
    }

    public void setBang_cn_name(String bang_cn_name) {
        this.bang_cn_name = bang_cn_name;
    }

    public void setAllcount(int allcount) {
        this.allcount = allcount;
    }

    public void setData(List<BigDataBangInfoData> data) {
        this.data = data;
    }
}
