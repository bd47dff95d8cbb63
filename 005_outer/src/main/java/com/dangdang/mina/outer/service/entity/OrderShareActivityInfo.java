/*
 * Result holder pairing an error code and message with rule text and with banner, redirect and
 * share strings. All seven fields are plain strings, set and read as given.
 */
package com.dangdang.mina.outer.service.entity;

/**
 *
 * 订单分享红包
 *
 */
public class OrderShareActivityInfo {

    /**
     * The fields are package-private, so same-package code may read or write them directly without
     * the accessors.
     */
    String errorCode;
    String errorMessage;
    String rules;
    String bannerUrl;
    /**
     * redirectURL uses a capitalised URL while bannerUrl and shareUrl use Url, and each accessor
     * name follows its field exactly.
     */
    String redirectURL;
    String shareUrl;
    String shareTitle;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getRules() {
        return rules;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getRedirectURL() {
        return redirectURL;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setRedirectURL(String redirectURL) {
        this.redirectURL = redirectURL;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }
}
