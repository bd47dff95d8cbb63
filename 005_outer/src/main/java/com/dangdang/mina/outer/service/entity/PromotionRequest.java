/*
 * Carries the parameters of a promotion query as a mutable bean: a user id, a device id, a
 * timestamp and a time code, plus three client fields that start with defaults. Every field is a
 * String with a plain getter and setter, and nothing is checked or derived, so callers fill what
 * they need before the object is read.
 */
package com.dangdang.mina.outer.service.entity;

public class PromotionRequest {
    private String permanentId;//用户id
    private String udid;

    private String timestamp;
    private String timeCode;

    /**
     * These three fields start with fixed defaults, so a caller that never calls their setters
     * still sends them; passing null to a setter replaces the default with null.
     */
    private String clientVersion = "1.0";
    private String userClient = "mina";
    private String imageSize = "b";


    public String getPermanentId() {
        return permanentId;
    }

    public String getUdid() {
        return udid;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTimeCode() {
        return timeCode;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public String getUserClient() {
        return userClient;
    }

    public String getImageSize() {
        return imageSize;
    }

    public void setPermanentId(String permanentId) {
        this.permanentId = permanentId;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTimeCode(String timeCode) {
        this.timeCode = timeCode;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setUserClient(String userClient) {
        this.userClient = userClient;
    }

    public void setImageSize(String imageSize) {
        this.imageSize = imageSize;
    }
}
