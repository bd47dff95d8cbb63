/*
 * One tab entry of four strings, with a quoted field dump in toString; no field is checked or
 * parsed here.
 */
package com.dangdang.mina.outer.service.entity;

/**
 * 弹窗Banner-促销折扣角标实体类
 */
public class NineNinePackagesContentData {
    private String tab_name;
    private String tab_img;
    private String tab_color;
    /**
     * Stored as one String, with no splitting or parsing in this class; it is null until set.
     */
    private String product_ids;

    @Override
    public String toString() {
        // Each value is quoted, so an empty tab shows as '' while an unset one shows as 'null'.
        return "NineNinePackagesContentData{" +
                "tab_name='" + tab_name + '\'' +
                ", tab_img='" + tab_img + '\'' +
                ", tab_color='" + tab_color + '\'' +
                ", product_ids='" + product_ids + '\'' +
                '}';
    }

    public String getTab_name() {
        return tab_name;
    }

    public String getTab_img() {
        return tab_img;
    }

    public String getTab_color() {
        return tab_color;
    }

    public String getProduct_ids() {
        return product_ids;
    }

    public void setTab_name(String tab_name) {
        this.tab_name = tab_name;
    }

    public void setTab_img(String tab_img) {
        this.tab_img = tab_img;
    }

    public void setTab_color(String tab_color) {
        this.tab_color = tab_color;
    }

    public void setProduct_ids(String product_ids) {
        this.product_ids = product_ids;
    }
}
