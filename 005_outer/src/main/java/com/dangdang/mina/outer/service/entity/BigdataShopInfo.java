/*
 * Holds one reply of the bigdata shop query: result code, error message and self as text, plus a
 * payload whose type is not fixed. Values are set and read through plain setters and getters with
 * no checks.
 */
package com.dangdang.mina.outer.service.entity;

/**
 * bigdata 店铺数据接口响应实体类
 * content is left untyped, as in ClassifyInfo; callers must cast or convert it themselves.
 */
public class BigdataShopInfo {
    private String result_code;
    private String error_message;
    private String self;
    private Object content;

    public String getResult_code() {
        return result_code;
    }

    public String getError_message() {
        return error_message;
    }

    public String getSelf() {
        return self;
    }

    /**
     * The return type is Object, so the compiler does no type check here; a wrong cast fails only
     * at runtime with ClassCastException.
     */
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
