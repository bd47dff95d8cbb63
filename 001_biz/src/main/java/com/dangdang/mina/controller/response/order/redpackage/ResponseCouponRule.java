package com.dangdang.mina.controller.response.order.redpackage;

public class ResponseCouponRule {
    private String errorCode;
    private String errorMessage;
    private String rules;
    private String bannerUrl;
    private String redirectURL;
    private String shareUrl;
    private String shareTitle;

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
