/*
 * Serializable value object for one parsed promotion: identity, type, shop, name, purchase limit
 * and active time window, plus the flags and strings that shape how the discount applies.
 * PromotionParser.parsePromotionItem fills it from JSON and returns it only when the current time
 * lies inside the start and end dates. The promotion's steps are held in units, keyed by the same
 * keys as the promo_info JSON object, and can be re-keyed by step through
 * PromotionParser.mapPromoUnitWithStepKey. The setters store values as given with no checks.
 */
package com.dangdang.mina.outer.service.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

public class Promotion implements Serializable {
    private static final long serialVersionUID = 5141262959977794557L;
    private long id;
    
    /**
     * Boxed while its accessors use int, so it starts as null and getType must only be called
     * after setType.
     */
    private Integer type;
    
    private int shopId;
    
    // 是否要自动滚动
    private boolean isAutoRoll;
    
    //滚动优惠最大次数
    private BigDecimal rollEnjoyMaxLimit;

    private String name;

    private int limitNumber;

    private Date startTime;

    private Date endTime;
    
    //Vdo Id为key
    private Map<String, Vdo> vdos;
    
    //活动单元Id为key
    private Map<String, PromotionUnit> units;
    
    private String couponSendType;
    
    private boolean thisIsSkuPromo;//是否是sku级别活动
    /**
     * The parser sets this true only when islocal_delivery is present and equals 1.
     */
    private boolean localDelivery;
    
    /**
     * limitScope and overlayStrategy are kept as the raw strings read from limit_scope and
     * overlay_strategy; nothing here interprets them.
     */
    private String limitScope;
    
    private String overlayStrategy;
    
    public boolean isLocalDelivery() {
        return localDelivery;
    }

    public void setLocalDelivery(boolean localDelivery) {
        this.localDelivery = localDelivery;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Unboxes the Integer field, so calling it before setType throws NullPointerException.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public boolean isAutoRoll() {
        return isAutoRoll;
    }

    public void setAutoRoll(boolean isAutoRoll) {
        this.isAutoRoll = isAutoRoll;
    }

    public BigDecimal getRollEnjoyMaxLimit() {
        return rollEnjoyMaxLimit;
    }

    public void setRollEnjoyMaxLimit(BigDecimal rollEnjoyMaxLimit) {
        this.rollEnjoyMaxLimit = rollEnjoyMaxLimit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLimitNumber() {
        return limitNumber;
    }

    public void setLimitNumber(int limitNumber) {
        this.limitNumber = limitNumber;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Map<String, Vdo> getVdos() {
        return vdos;
    }

    /**
     * Stores the caller's map itself, so later changes to that map show through this promotion.
     */
    public void setVdos(Map<String, Vdo> vdos) {
        this.vdos = vdos;
    }

    public Map<String, PromotionUnit> getUnits() {
        return units;
    }

    /**
     * Keeps the map reference passed in; the parser always passes a map, empty when promo_info has
     * no object entries.
     */
    public void setUnits(Map<String, PromotionUnit> units) {
        this.units = units;
    }

    public boolean isThisIsSkuPromo() {
        return thisIsSkuPromo;
    }

    public void setThisIsSkuPromo(boolean thisIsSkuPromo) {
        this.thisIsSkuPromo = thisIsSkuPromo;
    }

    public String getLimitScope() {
        return limitScope;
    }

    public void setLimitScope(String limitScope) {
        this.limitScope = limitScope;
    }

    public String getOverlayStrategy() {
        return overlayStrategy;
    }

    public void setOverlayStrategy(String overlayStrategy) {
        this.overlayStrategy = overlayStrategy;
    }

    /**
     * Nested vdos and units appear through their own toString output.
     */
    @Override
    public String toString() {
        return "Promotion [id=" + id + ", type=" + type + ", shopId=" + shopId + ", isAutoRoll=" + isAutoRoll
                + ", rollEnjoyMaxLimit=" + rollEnjoyMaxLimit + ", name=" + name + ", limitNumber=" + limitNumber
                + ", startTime=" + startTime + ", endTime=" + endTime + ", vdos=" + vdos + ", units=" + units
                + ", couponSendType=" + couponSendType + ", thisIsSkuPromo=" + thisIsSkuPromo + ", limitScope="
                + limitScope + ", overlayStrategy=" + overlayStrategy + "]";
    }

    public String getCouponSendType() {
        return couponSendType;
    }

    public void setCouponSendType(String couponSendType) {
        this.couponSendType = couponSendType;
    }

}
