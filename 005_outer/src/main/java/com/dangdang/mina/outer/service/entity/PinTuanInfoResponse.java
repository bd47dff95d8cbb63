/*
 * Response wrapper holding one PinTuanInfoResultData and an error code string; toString nests the
 * result data's own dump.
 */
package com.dangdang.mina.outer.service.entity;

/**
 * 拼团购物车接口响应实体类
 */
public class PinTuanInfoResponse {
    /**
     * Null until set, and nothing here requires it when errorCode is present, so readers check
     * both.
     */
    private PinTuanInfoResultData result_data;
    private String errorCode;

    public PinTuanInfoResultData getResult_data() {
        return result_data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setResult_data(PinTuanInfoResultData result_data) {
        this.result_data = result_data;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "PinTuanInfoResponse{" +
                "result_data=" + result_data +
                ", errorCode='" + errorCode + '\'' +
                '}';
    }

}
