/*
 * Holds the result of a verification code request: the code text plus integer status and error
 * codes. The codes are Integer wrappers, so an absent value stays null rather than becoming 0.
 */
package com.dangdang.mina.outer.service.entity;

public class SmsVcodeResponse {
    private String sms_vcode;
    private Integer statusCode;
    private Integer errorCode;

    @Override
    public String toString() {
        // Puts single quotes even around the two Integer codes, so a status of 0 prints as '0' and
        // a missing one as 'null'.
        return "SmsVcodeResponse{" +
                "sms_vcode='" + sms_vcode + '\'' +
                ", statusCode='" + statusCode + '\'' +
                ", errorCode='" + errorCode + '\'' +
                '}';
    }

    public String getSms_vcode() {
        return sms_vcode;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setSms_vcode(String sms_vcode) {
        this.sms_vcode = sms_vcode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }
}
