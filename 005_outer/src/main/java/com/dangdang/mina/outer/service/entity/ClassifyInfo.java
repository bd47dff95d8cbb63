/*
 * Holds a category-channel list response: status code, message, API path, a content payload, and a
 * second payload in content_specail. Both payloads are typed as Object.
 */
package com.dangdang.mina.outer.service.entity;

/**
 * 分类频道List信息
 */
public class ClassifyInfo {
    private String result_code;//	接口返回状态码
    private String error_message;//	返回消息
    private String self;//	当前访问的API路径
    private Object content;//	内容
    /**
     * Typed as Object like content, so it accepts any value and a reader must cast or convert it.
     * It stays null unless set.
     */
    private Object content_specail;

    public String getResult_code() {
        return result_code;
    }

    public String getError_message() {
        return error_message;
    }

    public String getSelf() {
        return self;
    }

    public Object getContent() {
        return content;
    }

    public Object getContent_specail() {
        return content_specail;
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

    public void setContent(Object content) {
        this.content = content;
    }

    public void setContent_specail(Object content_specail) {
        this.content_specail = content_specail;
    }
}
