/*
 * Wraps one rule string, returned exactly as set and null by default.
 */
package com.dangdang.mina.controller.response.swell;

public class ResponseRuleInfo {
    private String rule;

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }
}
