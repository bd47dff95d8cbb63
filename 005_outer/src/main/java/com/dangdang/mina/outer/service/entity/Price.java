/*
 * Holds the price data for one product: the constructor fixes the product id and the sale price,
 * and every other amount is filled in afterwards through setters. VIP prices and VIP discounts
 * each pair a validity flag with three tier values. The grouped setters setVipPrice and
 * setVipDiscount write a flag and its three values in one call, while the single-field setters can
 * still overwrite any one of them later. The three point values can only be written together
 * through setProductPoints. Every BigDecimal field except salePrice stays null until a setter
 * fills it.
 */
package com.dangdang.mina.outer.service.entity;

import java.math.BigDecimal;

public class Price {
	private static final long serialVersionUID = 8518299353189859619L;
		
	private long productId; //商品编号
	private BigDecimal originalPrice;  //商品原价
	private BigDecimal salePrice;//到手价[页面价格]
	private BigDecimal discount;//折扣
	
	private boolean vip;   //VIP是否有效
	private BigDecimal vipPrice1; //普通vip会员价
	private BigDecimal vipPrice2; //普通至尊vip会员价
	private BigDecimal vipPrice3; //银牌vip会员价
	
	private boolean vipDiscount;//VIP折扣是否有效
	private BigDecimal vipDiscount1; //普通vip会员折扣
	private BigDecimal vipDiscount2; //普通至尊vip会员折扣
	private BigDecimal vipDiscount3; //银牌vip会员折扣
	
	private int productPoints; //积分-银牌会员
	private int productPointsGold; //积分-普通会员
	private int productPointsDiamond;  //积分-钻石会员
	
	private boolean isShopVIP; //是否是特价店VIP减免
	
	private BigDecimal mobileExclusivePrice;   //移动端专享价
	private BigDecimal entranceDiscountPrice;   //入口折扣价
	
	/**
	 * Only the product id and sale price are required up front; a null salePrice is stored as
	 * given, and the object does no arithmetic or checks of its own.
	 */
	public Price(long productId,BigDecimal salePrice){
		this.productId=productId;
		this.salePrice=salePrice;
	}
	
	/**
	 * Writes the flag and all three tier prices in one call; passing false still stores the three
	 * prices passed in, nothing is cleared.
	 */
	public void setVipPrice(boolean vip, BigDecimal vipPrice1, BigDecimal vipPrice2,
			BigDecimal vipPrice3) {
		this.vip = vip;
		this.vipPrice1 = vipPrice1;
		this.vipPrice2 = vipPrice2;
		this.vipPrice3 = vipPrice3;
	}

	/**
	 * Overloaded by setVipDiscount(boolean) below, which changes only the flag and leaves the
	 * three discount values as they were.
	 */
	public void setVipDiscount(boolean vipDiscount, BigDecimal vipDiscount1, BigDecimal vipDiscount2,
			BigDecimal vipDiscount3) {
		this.vipDiscount = vipDiscount;
		this.vipDiscount1 = vipDiscount1;
		this.vipDiscount2 = vipDiscount2;
		this.vipDiscount3 = vipDiscount3;
	}

	public long getProductId() {
		return productId;
	}
	public void setProductId(long productId) {
		this.productId = productId;
	}
	public BigDecimal getOriginalPrice() {
		return originalPrice;
	}
	public void setOriginalPrice(BigDecimal originalPrice) {
		this.originalPrice = originalPrice;
	}
	public BigDecimal getSalePrice() {
		return salePrice;
	}
	public void setSalePrice(BigDecimal salePrice) {
		this.salePrice = salePrice;
	}
	public boolean isVip() {
		return vip;
	}
	public void setVip(boolean vip) {
		this.vip = vip;
	}
	public BigDecimal getVipPrice1() {
		return vipPrice1;
	}
	public void setVipPrice1(BigDecimal vipPrice1) {
		this.vipPrice1 = vipPrice1;
	}
	public BigDecimal getVipPrice2() {
		return vipPrice2;
	}
	public void setVipPrice2(BigDecimal vipPrice2) {
		this.vipPrice2 = vipPrice2;
	}
	public BigDecimal getVipPrice3() {
		return vipPrice3;
	}
	public void setVipPrice3(BigDecimal vipPrice3) {
		this.vipPrice3 = vipPrice3;
	}
	public boolean isVipDiscount() {
		return vipDiscount;
	}
	/**
	 * Flag-only overload: the three tier discounts set earlier through the four-argument version
	 * keep their values.
	 */
	public void setVipDiscount(boolean vipDiscount) {
		this.vipDiscount = vipDiscount;
	}
	public BigDecimal getVipDiscount2() {
		return vipDiscount2;
	}
	public void setVipDiscount2(BigDecimal vipDiscount2) {
		this.vipDiscount2 = vipDiscount2;
	}
	public BigDecimal getVipDiscount3() {
		return vipDiscount3;
	}
	public void setVipDiscount3(BigDecimal vipDiscount3) {
		this.vipDiscount3 = vipDiscount3;
	}
	public BigDecimal getVipDiscount1() {
		return vipDiscount1;
	}
	public void setVipDiscount1(BigDecimal vipDiscount1) {
		this.vipDiscount1 = vipDiscount1;
	}
	
	
	
	public int getProductPoints() {
		return productPoints;
	}

	/**
	 * The only way to set points, and all three are replaced at once, so a caller changing one
	 * value must pass the current other two, read back through getProductPoints,
	 * getProductPointsGold and getProductPointsDiamond.
	 */
	public void setProductPoints(int productPoints, int productPointsGold, int productPointsDiamond) {
		this.productPoints = productPoints;
		this.productPointsGold=productPointsGold;
		this.productPointsDiamond=productPointsDiamond;
	}

	public int getProductPointsGold() {
		return productPointsGold;
	}

	public int getProductPointsDiamond() {
		return productPointsDiamond;
	}

	public BigDecimal getDiscount() {
		return discount;
	}

	public void setDiscount(BigDecimal discount) {
		this.discount = discount;
	}

	public boolean isShopVIP() {
		return isShopVIP;
	}

	/**
	 * The setter drops the field's "is" prefix, so bean-style tools see this pair as a boolean
	 * property named shopVIP.
	 */
	public void setShopVIP(boolean isShopVIP) {
		this.isShopVIP = isShopVIP;
	}

	public BigDecimal getMobileExclusivePrice() {
		return mobileExclusivePrice;
	}

	public void setMobileExclusivePrice(BigDecimal mobileExclusivePrice) {
		this.mobileExclusivePrice = mobileExclusivePrice;
	}

	public BigDecimal getEntranceDiscountPrice() {
		return entranceDiscountPrice;
	}

	public void setEntranceDiscountPrice(BigDecimal entranceDiscountPrice) {
		this.entranceDiscountPrice = entranceDiscountPrice;
	}

	@Override
	public String toString() {
		return "Price [productId=" + productId + ", originalPrice=" + originalPrice + ", salePrice=" + salePrice
				+ ", discount=" + discount + ", vip=" + vip + ", vipPrice1=" + vipPrice1 + ", vipPrice2=" + vipPrice2
				+ ", vipPrice3=" + vipPrice3 + ", vipDiscount=" + vipDiscount + ", vipDiscount1=" + vipDiscount1
				+ ", vipDiscount2=" + vipDiscount2 + ", vipDiscount3=" + vipDiscount3 + ", productPoints="
				+ productPoints + ", productPointsGold=" + productPointsGold + ", productPointsDiamond="
				+ productPointsDiamond + ", isShopVIP=" + isShopVIP + ", mobileExclusivePrice=" + mobileExclusivePrice
				+ "]";
	}
}
