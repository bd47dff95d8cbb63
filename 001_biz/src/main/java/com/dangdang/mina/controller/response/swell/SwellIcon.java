/*
 * An image URL with a link, stored and returned unchanged; either may be null.
 */
package com.dangdang.mina.controller.response.swell;

public class SwellIcon {
    private String img;
    private String link;

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
