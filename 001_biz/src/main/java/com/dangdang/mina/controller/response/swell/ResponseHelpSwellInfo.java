/*
 * Four values stored and read independently: a code, a money amount, an image URL and a link.
 */
package com.dangdang.mina.controller.response.swell;

import java.math.BigDecimal;

public class ResponseHelpSwellInfo {
    private String code;
    /**
     * Exact decimal amount; it is null, not zero, when never set, so callers adding to it need a
     * null check first.
     */
    private BigDecimal money;
    private String imgUrl;
    /**
     * Stored as given; nothing here checks the format of the link or of imgUrl.
     */
    private String link;

    public String getCode() {
        return code;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLink() {
        return link;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
