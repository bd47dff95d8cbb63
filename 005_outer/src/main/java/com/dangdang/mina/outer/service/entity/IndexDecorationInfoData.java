/*
 * Groups the index page's banner list and icon list, made of IndexBannerData and IndexIconData
 * items.
 */
package com.dangdang.mina.outer.service.entity;

import java.util.List;

public class IndexDecorationInfoData {
    private List<IndexBannerData> banner_data;
    private List<IndexIconData> icon_data;

    @Override
    public String toString() {
        // Printing relies on each element's toString. IndexIconData has no override, so its
        // entries print as class name and hash code.
        return "IndexDecorationInfoData{" +
                "banner_data=" + banner_data +
                ", icon_data=" + icon_data +
                '}';
    }

    public List<IndexBannerData> getBanner_data() {
        return banner_data;
    }

    public List<IndexIconData> getIcon_data() {
        return icon_data;
    }

    public void setBanner_data(List<IndexBannerData> banner_data) {
        this.banner_data = banner_data;
    }

    public void setIcon_data(List<IndexIconData> icon_data) {
        this.icon_data = icon_data;
    }
}
