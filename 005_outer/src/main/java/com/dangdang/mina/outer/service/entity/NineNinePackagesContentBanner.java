/*
 * Holds one banner image string; with no toString, enclosing dumps show only its identity form.
 */
package com.dangdang.mina.outer.service.entity;

/**
 * 弹窗Banner-促销折扣角标实体类
 */
public class NineNinePackagesContentBanner {
    private String banner_img;

    public String getBanner_img() {
        return banner_img;
    }

    public void setBanner_img(String banner_img) {
        this.banner_img = banner_img;
    }
}
