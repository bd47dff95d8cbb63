/*
 * Pairs a single banner with a list of data entries, and the setters store the given references
 * unchanged.
 */
package com.dangdang.mina.outer.service.entity;

import java.util.List;

/**
 * 弹窗Banner-促销折扣角标实体类
 */
public class NineNinePackagesContent{
    private NineNinePackagesContentBanner banner;
    private List<NineNinePackagesContentData> data;

    @Override
    public String toString() {
        // banner has no toString override, so it prints in Object's default class-name-and-hash
        // form, while each data entry prints its own field dump.
        return "NineNinePackagesContent{" +
                "banner=" + banner +
                ", data=" + data +
                '}';
    }

    public NineNinePackagesContentBanner getBanner() {
        return banner;
    }

    public List<NineNinePackagesContentData> getData() {
        return data;
    }

    public void setBanner(NineNinePackagesContentBanner banner) {
        this.banner = banner;
    }

    public void setData(List<NineNinePackagesContentData> data) {
        this.data = data;
    }
}
