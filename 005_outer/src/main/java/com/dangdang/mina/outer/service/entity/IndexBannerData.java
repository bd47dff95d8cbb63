/*
 * Holds one banner's image and link within index decoration data, carried in
 * IndexDecorationInfoData.banner_data.
 */
package com.dangdang.mina.outer.service.entity;

/**
 * IndexBanner分类导读
 */
public class IndexBannerData {
    private String banner_img;
    private String banner_link;

    @Override
    public String toString() {
        // Used when IndexDecorationInfoData prints its list, since a List's string form calls each
        // element's toString; a null field prints as 'null' in quotes.
        return "IndexBannerData{" +
                "banner_img='" + banner_img + '\'' +
                ", banner_link='" + banner_link + '\'' +
                '}';
    }

    public String getBanner_img() {
        return banner_img;
    }

    public String getBanner_link() {
        return banner_link;
    }

    public void setBanner_img(String banner_img) {
        this.banner_img = banner_img;
    }

    public void setBanner_link(String banner_link) {
        this.banner_link = banner_link;
    }
}
