/*
 * Holds a share image URL and share text, stored and returned unchanged; both are null until set.
 */
package com.dangdang.mina.controller.response.swell;

public class ResponseShareInfo {
    /**
     * Nothing here checks that the URL is well formed.
     */
    private String shareImgUrl;
    private String shareWord;

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public String getShareWord() {
        return shareWord;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    public void setShareWord(String shareWord) {
        this.shareWord = shareWord;
    }
}
