/*
 * Top-level holder for a result code, an error message, a self string and one
 * NineNinePackagesContent. toString calls into the content's own toString, so one call gives a
 * single nested text dump.
 */
package com.dangdang.mina.outer.service.entity;

/**
 * 弹窗Banner-促销折扣角标实体类
 */
public class NineNinePackages {
    private String result_code;
    private String error_message;
    private String self;
    /**
     * Held by reference: the setter keeps the caller's object, so later changes to that object
     * show through this holder.
     */
    private NineNinePackagesContent content;

    @Override
    public String toString() {
        // Null fields print as the word null, and string fields are wrapped in single quotes.
        return "NineNinePackages{" +
                "result_code='" + result_code + '\'' +
                ", error_message='" + error_message + '\'' +
                ", self='" + self + '\'' +
                ", content=" + content +
                '}';
    }

    public String getResult_code() {
        return result_code;
    }

    public String getError_message() {
        return error_message;
    }

    public String getSelf() {
        return self;
    }

    public NineNinePackagesContent getContent() {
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

    public void setContent(NineNinePackagesContent content) {
        this.content = content;
    }
}
