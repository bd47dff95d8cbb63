/*
 * Holds one icon entry of index decoration data: a title, image and link as strings. It has no
 * toString override, so it prints as the class name and hash code.
 */
package com.dangdang.mina.outer.service.entity;

public class IndexIconData {
    private String icon_title;
    private String icon_img;
    private String icon_link;

    public String getIcon_title() {
        return icon_title;
    }

    public String getIcon_img() {
        return icon_img;
    }

    public String getIcon_link() {
        return icon_link;
    }

    public void setIcon_title(String icon_title) {
        this.icon_title = icon_title;
    }

    public void setIcon_img(String icon_img) {
        this.icon_img = icon_img;
    }

    public void setIcon_link(String icon_link) {
        this.icon_link = icon_link;
    }
}
