/*
 * Maps a user record between JSON and Java through Gson: each of the twelve String fields carries
 * a SerializedName giving its JSON key, so keys such as cust_id and permanent_id fill camel-case
 * fields such as custId and permanentId. The getters and setters only store and return values.
 */
package com.dangdang.mina.outer.service.entity;

import com.google.gson.annotations.SerializedName;

public class UserInfo {
    /**
     * Keys that equal their field name, such as sid, email and phone, would map the same way
     * without the annotation; with it, renaming a Java field leaves the JSON key unchanged.
     */
    @SerializedName("sid")
    private String sid;
    @SerializedName("cust_id")
    private String custId;
    /**
     * The JSON key is all lower case while the field is nickName; Gson matches keys by exact name,
     * so a payload sending nickName would leave this field null.
     */
    @SerializedName("nickname")
    private String nickName;
    /**
     * Same rule as nickname: only the lower-case key viptype fills vipType.
     */
    @SerializedName("viptype")
    private String vipType;
    @SerializedName("email")
    private String email;
    @SerializedName("phone")
    private String phone;
    @SerializedName("display_id")
    private String displayId;
    @SerializedName("token_id")
    private String tokenId;
    @SerializedName("permanent_id")
    private String permanentId;
    @SerializedName("trace_id")
    private String traceId;
    @SerializedName("cart_id")
    private String cartId;
    @SerializedName("union_id")
    private String unionId;

    @Override
    public String toString() {
        // Builds the text with one StringBuilder chain, labeling values with Java field names
        // rather than JSON keys and appending them without quotes, so a null field prints as the
        // bare word null.
        return new StringBuilder().append("[sid=").append(this.sid).append(", ").append("custId=").append(this.custId).append(", ").append("nickName=").append(this.nickName).append(", ").append("phone=").append(this.phone).append(", ").append("displayId=").append(this.displayId).append(", ").append("tokenId=").append(this.tokenId).append(", ").append("permanentId=").append(this.permanentId).append(", ").append("traceId=").append(this.traceId).append(", ").append("cartId=").append(this.cartId).append(", ").append("unionId=").append(this.unionId).append("]").toString();
    }

    /**
     * Getters return the stored String or null; none of them supplies a default.
     */
    public String getSid() {
        return this.sid;
    }

    public String getCustId() {
        return this.custId;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getVipType() {
        return this.vipType;
    }

    public String getEmail() {
        return this.email;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getDisplayId() {
        return this.displayId;
    }

    public String getTokenId() {
        return this.tokenId;
    }

    public String getPermanentId() {
        return this.permanentId;
    }

    public String getTraceId() {
        return this.traceId;
    }

    public String getCartId() {
        return this.cartId;
    }

    public String getUnionId() {
        return this.unionId;
    }

    /**
     * Gson fills fields directly by reflection when parsing, so these setters run only when Java
     * code calls them.
     */
    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setPermanentId(String permanentId) {
        this.permanentId = permanentId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
