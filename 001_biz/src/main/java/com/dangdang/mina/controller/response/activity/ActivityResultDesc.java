/*
 * Carries one activity result's description string to the client through a plain getter and
 * setter.
 */
package com.dangdang.mina.controller.response.activity;

/**
 * The description of a result, tb_activity_result.result_desc.
 */
public class ActivityResultDesc {
    private String resultDesc;

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }
}
