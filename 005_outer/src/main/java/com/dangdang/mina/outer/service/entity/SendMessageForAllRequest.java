/*
 * Holds one broadcast message as a mutable bean of eight Strings: app id, topic, tips, content, a
 * jump target and three keywords. Nothing is validated; each setter stores its argument, null
 * included, and each getter returns it unchanged.
 */
package com.dangdang.mina.outer.service.entity;

/**
 *  消息推送对象类
 */
public class SendMessageForAllRequest {
    //appId
    private String appId ;
    //消息的类型
    private String topic ;
    // 消息小标题
    private String tips ;
    //消息内容
    private String content ;
    //页面信息
    private String jump ;
    //关键词1
    private String keyword1 ;
    //关键词2
    private String keyword2 ;
    //关键词3
    private String keyword3 ;

    @Override
    public String toString() {
        // Lists all eight fields in declaration order with each value inside single quotes, so an
        // unset field appears as the text null between quotes rather than being left out.
        return "SendMessageForAllRequest{" +
                "appId='" + appId + '\'' +
                ", topic='" + topic + '\'' +
                ", tips='" + tips + '\'' +
                ", content='" + content + '\'' +
                ", jump='" + jump + '\'' +
                ", keyword1='" + keyword1 + '\'' +
                ", keyword2='" + keyword2 + '\'' +
                ", keyword3='" + keyword3 + '\'' +
                '}';
    }

    /**
     * Getters have no fallback values: a field never set reads back as null, so code that builds
     * the outgoing message sees exactly what the caller stored.
     */
    public String getAppId() {
        return appId;
    }

    public String getTopic() {
        return topic;
    }

    public String getTips() {
        return tips;
    }

    public String getContent() {
        return content;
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
     * Setters accept any value and keep no relation between fields; the three keywords are
     * independent, and setting keyword2 does not require keyword1.
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setContent(String content) {
        this.content = content;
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
