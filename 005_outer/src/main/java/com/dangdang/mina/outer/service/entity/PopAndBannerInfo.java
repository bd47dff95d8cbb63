/*
 * Response holder with a result code, an error message, a self string and a list of
 * PopAndBannerData entries; toString prints the list through each entry's quoted field dump.
 */
package com.dangdang.mina.outer.service.entity;

import java.util.List;

public class PopAndBannerInfo {
    private String result_code;
    private String error_message;
    private String self;
    /**
     * The list is stored and returned as the same instance, so edits by any holder of it are
     * visible here, and null and empty stay distinct.
     */
    private List<PopAndBannerData> content;

    public String getResult_code() {
        return result_code;
    }

    public String getError_message() {
        return error_message;
    }

    public String getSelf() {
        return self;
    }

    public List<PopAndBannerData> getContent() {
        return content;
    }

    public void setResult_code(String result_code) {
        this.result_code = result_code;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public void setSelf(String self) {
        this.self = self;
    }

    public void setContent(List<PopAndBannerData> content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "PopAndBannerInfo{" +
                "result_code='" + result_code + '\'' +
                ", error_message='" + error_message + '\'' +
                ", self='" + self + '\'' +
                ", content=" + content +
                '}';
    }
}
