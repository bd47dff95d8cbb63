/*
 * Mutable holder for one book letter's data: the user's nickname and avatar link, buy time, maxim,
 * QR code link, back-cover text, and a list of book entries, each with a name, author and image
 * address. Every setter stores its value as given and every getter returns it unchanged, with no
 * checks, so unset fields stay null.
 */
package com.dangdang.mina.biz.entity;

import java.util.List;

public class BookLetterTaskData {

    //用户的昵称
    private String nickName;
    //用户的头像链接
    private String headImageUrl;
    /**
     * Kept as a plain string; no date format is parsed or enforced here.
     */
    private String buyTime;
    private String maxim;
    //二维码链接
    private String qrCodeUrl;
    //封底文案
    private String bottomText;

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

    /**
     * Returns the same list reference given to setBookContents, so changes the caller makes to
     * that list show up here; null until set.
     */
    public List<BookItem> getBookContents() {
        return bookContents;
    }

    private List<BookItem> bookContents;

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

    /**
     * Static nested class, so entries can be built without an outer instance.
     */
    public static class BookItem {
        //书名
        private String bookName;
        //作者
        private String author;

        public String getBookName() {
            return bookName;
        }

        public String getAuthor() {
            return author;
        }

        public String getBookImageUrl() {
            return bookImageUrl;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setBookImageUrl(String bookImageUrl) {
            this.bookImageUrl = bookImageUrl;
        }

        //图片地址
        private String bookImageUrl;
    }
}
