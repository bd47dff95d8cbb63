/*
 * Holds one message aimed at a single customer, with fields for a push key and operating system,
 * and for a template id with three keywords and an emphasized keyword. It also carries customer
 * and app ids, a template name, topic, tips, result, content, expiry, jump target, and values for
 * using time, gift amount and time. All nineteen fields are Strings stored as given, so numbers
 * and times travel as text whose format is set by whoever fills them.
 */
package com.dangdang.mina.outer.service.entity;

/**
 *  消息推送对象类
 */
public class SendMessagePersonalRequest {
    //百度推送的key
    private String bd_key;
    //操作系统: Android iOS
    private String os;

    //消息模板
    private String wx_tpl_id;
    //appId
    private String app_id;
    //客户id
    private String cust_id;
    //消息模板
    private String msg_template;
    //业务类型
    private String topic;
    //提示语
    private String tips;
    //领取结果
    private String result;
    // 提示描述
    private String content;
    //有效期
    private String exp_time;
    //点击跳转
    private String jump;
    //微信关键字1
    private String keyword1;
    //微信关键字2
    private String keyword2;
    //微信关键字3
    private String keyword3;

    //微信强调关键字
    private String emphasis_keyword;
    //抵用金的使用时间
    private String usingTime;

    //金额大小
    private String giftMoney;

    /**
     * time has no stated format; like the other fields it is free text, and it is kept apart from
     * exp_time and usingTime, so setting one never changes the others.
     */
    private String time;

    /**
     * Getters hold no logic, so a value read back is the exact reference last stored, or null for
     * a field never set.
     */
    public String getBd_key() {
        return bd_key;
    }

    public String getOs() {
        return os;
    }

    public String getWx_tpl_id() {
        return wx_tpl_id;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getCust_id() {
        return cust_id;
    }

    public String getMsg_template() {
        return msg_template;
    }

    public String getTopic() {
        return topic;
    }

    public String getTips() {
        return tips;
    }

    public String getResult() {
        return result;
    }

    public String getContent() {
        return content;
    }

    public String getExp_time() {
        return exp_time;
    }

    public String getJump() {
        return jump;
    }

    public String getKeyword1() {
        return keyword1;
    }

    public String getKeyword2() {
        return keyword2;
    }

    public String getKeyword3() {
        return keyword3;
    }

    public String getEmphasis_keyword() {
        return emphasis_keyword;
    }

    public String getUsingTime() {
        return usingTime;
    }

    /**
     * The amount is kept as text, so any arithmetic needs the caller to parse it, and a value that
     * is not a number is not rejected here.
     */
    public String getGiftMoney() {
        return giftMoney;
    }

    public String getTime() {
        return time;
    }

    /**
     * Setters accept any value, null included, and this class marks no field as required, so any
     * check that a field is filled lies with the code that builds or sends the request.
     */
    public void setBd_key(String bd_key) {
        this.bd_key = bd_key;
    }

    public void setOs(String os) {
        this.os = os;
    }

    /**
     * wx_tpl_id and msg_template are separate fields; both are stored as given, and neither is
     * derived from or checked against the other.
     */
    public void setWx_tpl_id(String wx_tpl_id) {
        this.wx_tpl_id = wx_tpl_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public void setMsg_template(String msg_template) {
        this.msg_template = msg_template;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExp_time(String exp_time) {
        this.exp_time = exp_time;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }

    public void setKeyword1(String keyword1) {
        this.keyword1 = keyword1;
    }

    public void setKeyword2(String keyword2) {
        this.keyword2 = keyword2;
    }

    public void setKeyword3(String keyword3) {
        this.keyword3 = keyword3;
    }

    public void setEmphasis_keyword(String emphasis_keyword) {
        this.emphasis_keyword = emphasis_keyword;
    }

    public void setUsingTime(String usingTime) {
        this.usingTime = usingTime;
    }

    public void setGiftMoney(String giftMoney) {
        this.giftMoney = giftMoney;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // Builds the text through the getters rather than the fields, so an overriding getter in a
        // subclass changes the output; values are not quoted, so an unset field prints as the bare
        // word null.
        return "SendMessagePersonalRequest(bd_key=" + this.getBd_key() + ", os=" + this.getOs() + ", wx_tpl_id=" + this.getWx_tpl_id() + ", app_id=" + this.getApp_id() + ", cust_id=" + this.getCust_id() + ", msg_template=" + this.getMsg_template() + ", topic=" + this.getTopic() + ", tips=" + this.getTips() + ", result=" + this.getResult() + ", content=" + this.getContent() + ", exp_time=" + this.getExp_time() + ", jump=" + this.getJump() + ", keyword1=" + this.getKeyword1() + ", keyword2=" + this.getKeyword2() + ", keyword3=" + this.getKeyword3() + ", emphasis_keyword=" + this.getEmphasis_keyword() + ", usingTime=" + this.getUsingTime() + ", giftMoney=" + this.getGiftMoney() + ", time=" + this.getTime() + ")";
    }
}
