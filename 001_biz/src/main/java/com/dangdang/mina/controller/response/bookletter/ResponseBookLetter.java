package com.dangdang.mina.controller.response.bookletter;

import com.dangdang.mina.biz.entity.BookLetterTaskData.BookItem;

import java.util.List;

public class ResponseBookLetter {
    private String nickName;
    private String headImageUrl;
    private String buyTime;
    private String maxim;
    private String qrCodeUrl;
    private String bottomText;
    private List<BookItem> bookContents;

    public String getNickName() {
        return nickName;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public String getMaxim() {
        return maxim;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getBottomText() {
        return bottomText;
    }

    public List<BookItem> getBookContents() {
        return bookContents;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public void setMaxim(String maxim) {
        this.maxim = maxim;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    public void setBookContents(List<BookItem> bookContents) {
        this.bookContents = bookContents;
    }
}
