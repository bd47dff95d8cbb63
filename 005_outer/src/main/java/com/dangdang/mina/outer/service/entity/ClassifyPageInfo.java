/*
 * Holds a category-channel page response: result code, message, API path in self, and a content
 * payload typed as Object. The page body's structure is not fixed here, so readers must cast or
 * convert it. The fields match ClassifyInfo, minus content_specail.
 */
package com.dangdang.mina.outer.service.entity;

/**
 * 分类频道Page页面信息
 */
public class ClassifyPageInfo {
    private String result_code;//	接口返回状态码
    private String error_message;//	返回消息
    private String self;//	当前访问的API路径
    private Object content;//	内容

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
}
