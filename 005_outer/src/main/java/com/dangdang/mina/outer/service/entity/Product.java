/*
 * Carries one product's details: ids, type, shop and medium codes, sale and presale flags,
 * subsidy, price, stock text, promotions, sale attributes, category, outlet limits, template,
 * author and comment data. It is a mutable bean filled field by field through setters. Only nine
 * values can be read back here (id, mainProductId, name, numImages, price, promotions, hasSubsidy,
 * category, authorName); the rest are write-only in this class. Object fields left unset stay
 * null, and numeric and boolean ones stay at zero or false.
 */
package com.dangdang.mina.outer.service.entity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 商品信息, built from the product API and cached in Redis and Ehcache.
 */
public class Product {
    private long id;//商品ID
    private long mainProductId;//主商品ID, 0 when the product has none
    private String name;
    private int productType;
    private int shopId;
    private int productMedium;
    private int mediumScopeId;
    private boolean promoOrderExcept;
    private boolean skuPromo;
    private int preSale;//是否预售
    private int preType;//预售类型
    private int isOverseas;//是否国外仓
    private int activityType;//活动类型
    /**
     * Kept as text, like displayStatus and isCatalogProduct, so any check on these flags has to
     * compare strings, not booleans.
     */
    private String isDirectBuy;
    private String displayStatus;
    private String isCatalogProduct;
    private int numImages;
    private int supportSevenDays;
    /**
     * Set apart from subsidyAmt; nothing here links the flag to the amount, so a true flag can sit
     * next to a null amount.
     */
    private boolean hasSubsidy;
    /**
     * BigDecimal keeps the amount exact; compare values with compareTo, since equals also checks
     * scale, and 2.0 does not equal 2.00.
     */
    private BigDecimal subsidyAmt;
    private int limitBuyNum;
    private Price price;
    private String stockStr;//raw JSON text of the stock node
    /**
     * getPromotions hands out this same list, so a caller that edits it changes the product
     * itself.
     */
    private List<Promotion> promotions;
    private List<SaleAttribute> saleAttributes;//销售属性
    private Category category;//商品类目
    /**
     * Separate from limitBuyNum; this class picks neither limit over the other, and both are zero
     * when unset.
     */
    private int outletsLimitBuyNum;
    /**
     * The setter stores the Date object it is given, so later changes to that object by the caller
     * show up here.
     */
    private Date outletsEndTime;
    private String templateId;
    private String authorName;
    private ProductCommentInfo commentInfo;

    public long getId() {
        return id;
    }

    public long getMainProductId() {
        return mainProductId;
    }

    public int getNumImages() {
        return numImages;
    }

    public Price getPrice() {
        return price;
    }

    public List<Promotion> getPromotions() {
        return promotions;
    }

    public boolean isHasSubsidy() {
        return hasSubsidy;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMainProductId(long mainProductId) {
        this.mainProductId = mainProductId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setProductMedium(int productMedium) {
        this.productMedium = productMedium;
    }

    public void setMediumScopeId(int mediumScopeId) {
        this.mediumScopeId = mediumScopeId;
    }

    public void setPromoOrderExcept(boolean promoOrderExcept) {
        this.promoOrderExcept = promoOrderExcept;
    }

    public void setSkuPromo(boolean skuPromo) {
        this.skuPromo = skuPromo;
    }

    public void setPreSale(int preSale) {
        this.preSale = preSale;
    }

    public void setPreType(int preType) {
        this.preType = preType;
    }

    public void setIsOverseas(int isOverseas) {
        this.isOverseas = isOverseas;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setIsDirectBuy(String isDirectBuy) {
        this.isDirectBuy = isDirectBuy;
    }

    public void setDisplayStatus(String displayStatus) {
        this.displayStatus = displayStatus;
    }

    public void setIsCatalogProduct(String isCatalogProduct) {
        this.isCatalogProduct = isCatalogProduct;
    }

    public void setNumImages(int numImages) {
        this.numImages = numImages;
    }

    public void setSupportSevenDays(int supportSevenDays) {
        this.supportSevenDays = supportSevenDays;
    }

    public void setHasSubsidy(boolean hasSubsidy) {
        this.hasSubsidy = hasSubsidy;
    }

    public void setSubsidyAmt(BigDecimal subsidyAmt) {
        this.subsidyAmt = subsidyAmt;
    }

    public void setLimitBuyNum(int limitBuyNum) {
        this.limitBuyNum = limitBuyNum;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public void setStockStr(String stockStr) {
        this.stockStr = stockStr;
    }

    public void setPromotions(List<Promotion> promotions) {
        this.promotions = promotions;
    }

    public void setSaleAttributes(List<SaleAttribute> saleAttributes) {
        this.saleAttributes = saleAttributes;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public Category getCategory() {
        return category;
    }

    public void setOutletsLimitBuyNum(int outletsLimitBuyNum) {
        this.outletsLimitBuyNum = outletsLimitBuyNum;
    }

    public void setOutletsEndTime(Date outletsEndTime) {
        this.outletsEndTime = outletsEndTime;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setCommentInfo(ProductCommentInfo commentInfo) {
        this.commentInfo = commentInfo;
    }
}
