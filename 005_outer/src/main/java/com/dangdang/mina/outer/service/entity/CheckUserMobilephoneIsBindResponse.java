/*
 * Holds the result of a mobile-phone binding check: the phone string plus Integer status and error
 * codes.
 */
package com.dangdang.mina.outer.service.entity;

public class CheckUserMobilephoneIsBindResponse {
    private String mobile_phone;
    /**
     * Both codes start at -3 rather than null, so a response whose codes were never set still
     * reads -3. Callers cannot tell that case from a -3 that was actually received.
     */
    private Integer statusCode = -3;
    private Integer errorCode = -3;


    @Override
    public String toString() {
        // The Integer codes are quoted too, so an unset statusCode prints as statusCode='-3'.
        return "CheckUserMobilephoneIsBindResponse{" +
                "mobile_phone='" + mobile_phone + '\'' +
                ", statusCode='" + statusCode + '\'' +
                ", errorCode='" + errorCode + '\'' +
                '}';
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }
}
