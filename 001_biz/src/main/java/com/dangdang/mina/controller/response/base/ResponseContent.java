/*
 * A reply envelope returned by the business calls: a status code string, a message and a payload
 * of any type.
 */
package com.dangdang.mina.controller.response.base;

public class ResponseContent {
    /**
     * The code of a call that succeeded; the other codes name what was refused.
     */
    public static final String CODE_SUCCESS = "0";

    private String code;
    private String message;
    /**
     * Any object or null; for example, collect puts the new footprint id here and markReloadFromDb
     * leaves it null.
     */
    private Object data;

    /**
     * Leaves code, message and data null until the setters run.
     */
    public ResponseContent() {
    }

    public ResponseContent(String code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
