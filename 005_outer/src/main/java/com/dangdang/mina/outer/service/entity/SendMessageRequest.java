/*
 * Holds one message request with fourteen String fields: template id, app id, topic, tips,
 * customer id, template name, push key, operating system, content, expiry, jump target and three
 * keywords. It is a plain mutable bean with no checks: each setter stores its argument and each
 * getter returns it unchanged, null included.
 */
package com.dangdang.mina.outer.service.entity;

/**
 *  消息推送对象类
 */
public class SendMessageRequest {
    //消息模板
    private String wx_tpl_id ;
    //appId
    private String app_id ;
    //消息的类型
    private String topic ;
    // 消息小标签
    private String tips ;
    //客户id
    private String cust_id ;
    //消息模板
    private String msg_template ;
    //百度推送的key
    private String bd_key;
    //操作系统: Android iOS
    private String os;
    //消息内容
    private String content ;
    //优惠券过期时间
    private String exp_time ;
    //点击跳转
    private String jump ;
    //微信关键字1
    private String keyword1 ;
    //微信关键字2
    private String keyword2 ;
    //微信关键字3
    private String keyword3 ;

    @Override
    public String toString() {
        // Each printed value sits inside single quotes, so an unset field appears as the text null
        // between quotes and a value with leading or trailing spaces shows them.
        return "SendMessageRequest{" +
                "wx_tpl_id='" + wx_tpl_id + '\'' +
                ", app_id='" + app_id + '\'' +
                ", topic='" + topic + '\'' +
                ", tips='" + tips + '\'' +
                ", cust_id='" + cust_id + '\'' +
                ", msg_template='" + msg_template + '\'' +
                ", bd_key='" + bd_key + '\'' +
                ", os='" + os + '\'' +
                ", content='" + content + '\'' +
                ", exp_time='" + exp_time + '\'' +
                ", keyword1='" + keyword1 + '\'' +
                ", keyword2='" + keyword2 + '\'' +
                ", keyword3='" + keyword3 + '\'' +
                '}';
    }

    /**
     * wx_tpl_id and msg_template are separate fields; both are kept exactly as given, and neither
     * is filled from the other when one is missing.
     */
    public String getWx_tpl_id() {
        return wx_tpl_id;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getTopic() {
        return topic;
    }

    public String getTips() {
        return tips;
    }

    public String getCust_id() {
        return cust_id;
    }

    public String getMsg_template() {
        return msg_template;
    }

    public String getBd_key() {
        return bd_key;
    }

    /**
     * os is free text; nothing restricts it to particular values, so spelling and case are
     * whatever the caller passes in.
     */
    public String getOs() {
        return os;
    }

    public String getContent() {
        return content;
    }

    /**
     * The expiry is stored as text, so no date format is enforced here, and comparing two expiries
     * as Strings orders them by characters rather than by date unless the caller parses them
     * first.
     */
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

    /**
     * Setters overwrite the stored value unconditionally; calling one twice keeps only the second
     * value.
     */
    public void setWx_tpl_id(String wx_tpl_id) {
        this.wx_tpl_id = wx_tpl_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public void setMsg_template(String msg_template) {
        this.msg_template = msg_template;
    }

    public void setBd_key(String bd_key) {
        this.bd_key = bd_key;
    }

    public void setOs(String os) {
        this.os = os;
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
}
