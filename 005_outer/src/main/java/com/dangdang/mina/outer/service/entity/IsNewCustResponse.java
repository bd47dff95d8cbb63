/*
 * Plain response holder: a nested ResponseData carries an integer flag, and the outer object adds
 * a code, message, subcode, submessage and elapsed value. Every member is a simple getter or
 * setter, with no validation or copying.
 */
package com.dangdang.mina.outer.service.entity;

public class IsNewCustResponse {
    private ResponseData responseData;
    private Long elapsed;
    private Integer code;
    private String msg;
    /**
     * Primitive int, so unlike the Integer code it reads 0 when never set rather than null.
     */
    private int subcode;
    private String submsg;

    /**
     **********内部实体类
     **********/
    public static class ResponseData {
        /**
         * Package-private and boxed, so it is null until set, and same-package code can read it
         * directly without the getter.
         */
        Integer isNewCust;

        public Integer getIsNewCust() {
            return isNewCust;
        }

        public void setIsNewCust(Integer isNewCust) {
            this.isNewCust = isNewCust;
        }
    }

    /**
     **********get set
     **********/
    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getSubcode() {
        return subcode;
    }

    public String getSubmsg() {
        return submsg;
    }

    public Long getElapsed() {
        return elapsed;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSubcode(int subcode) {
        this.subcode = subcode;
    }

    public void setSubmsg(String submsg) {
        this.submsg = submsg;
    }

    public void setElapsed(Long elapsed) {
        this.elapsed = elapsed;
    }

    public void setResponseData(ResponseData responseData) {
        this.responseData = responseData;
    }
}
