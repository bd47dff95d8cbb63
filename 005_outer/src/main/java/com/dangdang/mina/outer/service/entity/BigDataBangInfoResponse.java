/*
 * Holds one BigDataBang reply as a plain bean: a result code, an error message, a self string and
 * one BigDataBangInfo payload. Each field is null until its setter runs, so a caller must check
 * content before reading it.
 */
package com.dangdang.mina.outer.service.entity;

/**
 * BigDataBang接口响应实体类
 */
public class BigDataBangInfoResponse {
    /**
     * Kept as text rather than a number, so a check against a success code has to be a string
     * comparison.
     */
    private String result_code;
    private String error_message;
    private String self;
    private BigDataBangInfo content;

    public String getResult_code() {
        return result_code;
    }

    public String getError_message() {
        return error_message;
    }

    public String getSelf() {
        return self;
    }

    public BigDataBangInfo getContent() {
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

    public void setContent(BigDataBangInfo content) {
        this.content = content;
    }
}
