/*
 * Carries the string parameters of a products-by-promotion query (promotion id, domain, pid,
 * cusid, udid, ps), stored and returned as given with no checks or defaults.
 */
package com.dangdang.mina.outer.service.entity;

public class ProductByPromotionIdRequest{
    private String promotion_id;
    private String domain;
    private String pid;
    private String cusid;
    private String udid;
    private String ps;
    /**
     * Accessor names keep the field's underscore, so bean-style mapping sees a property named
     * promotion_id.
     */
    public String getPromotion_id() {
        return promotion_id;
    }
    public String getDomain() {
        return domain;
    }
    public String getPid() {
        return pid;
    }
    public String getCusid() {
        return cusid;
    }
    public String getUdid() {
        return udid;
    }
    public String getPs() {
        return ps;
    }
    public void setPromotion_id(String promotion_id) {
        this.promotion_id = promotion_id;
    }
    public void setDomain(String domain) {
        this.domain = domain;
    }
    public void setPid(String pid) {
        this.pid = pid;
    }
    public void setCusid(String cusid) {
        this.cusid = cusid;
    }
    public void setUdid(String udid) {
        this.udid = udid;
    }
    public void setPs(String ps) {
        this.ps = ps;
    }
    
}
