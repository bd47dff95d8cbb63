/*
 * Records one opening of an envelope: the envelope, activity and customer ids, a nickname, the
 * platform, the owner, push and return flags, the applied id, type and money, and the creation and
 * change dates. Each field has a getter and a setter, and the class has no other logic.
 */
package com.dangdang.mina.db.entity;

import java.math.BigDecimal;
import java.util.Date;

public class TbRedOpenEnvelope {
	private Long id;

    private Long envelopeId;

    private Long activityId;

    private Long custId;

    private String nickname;

    private Integer platform;

    /**
     * isOwner, isPush and isReturnCoupon are Integer flags with no boolean conversion here, and
     * they start null, so testing isOwner == 1 on an unset record throws NullPointerException.
     */
    private Integer isOwner;

    /**
     * Long here, while TbNewCustCouponReceive keeps applyId as Integer, so moving the value
     * between them needs intValue(), which silently drops bits above the low 32.
     */
    private Long applyId;

    private Long applyType;

    /**
     * BigDecimal equals also compares scale, so 1.0 and 1.00 are not equal by equals even though
     * compareTo returns 0; compare amounts with compareTo.
     */
    private BigDecimal applyMoney;

    private Integer isPush;

    private Integer isReturnCoupon;

    private Date creationDate;

    private Date lastChangedDate;

	public Long getId() {
		return id;
	}

	public Long getEnvelopeId() {
		return envelopeId;
	}

	public Long getActivityId() {
		return activityId;
	}

	public Long getCustId() {
		return custId;
	}

	public String getNickname() {
		return nickname;
	}

	public Integer getPlatform() {
		return platform;
	}

	public Integer getIsOwner() {
		return isOwner;
	}

	public Long getApplyId() {
		return applyId;
	}

	public Long getApplyType() {
		return applyType;
	}

	public BigDecimal getApplyMoney() {
		return applyMoney;
	}

	public Integer getIsPush() {
		return isPush;
	}

	public Integer getIsReturnCoupon() {
		return isReturnCoupon;
	}

	public Date getCreationDate() {
		return creationDate;
	}

	public Date getLastChangedDate() {
		return lastChangedDate;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setEnvelopeId(Long envelopeId) {
		this.envelopeId = envelopeId;
	}

	public void setActivityId(Long activityId) {
		this.activityId = activityId;
	}

	public void setCustId(Long custId) {
		this.custId = custId;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPlatform(Integer platform) {
		this.platform = platform;
	}

	public void setIsOwner(Integer isOwner) {
		this.isOwner = isOwner;
	}

	public void setApplyId(Long applyId) {
		this.applyId = applyId;
	}

	public void setApplyType(Long applyType) {
		this.applyType = applyType;
	}

	public void setApplyMoney(BigDecimal applyMoney) {
		this.applyMoney = applyMoney;
	}

	public void setIsPush(Integer isPush) {
		this.isPush = isPush;
	}

	public void setIsReturnCoupon(Integer isReturnCoupon) {
		this.isReturnCoupon = isReturnCoupon;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	public void setLastChangedDate(Date lastChangedDate) {
		this.lastChangedDate = lastChangedDate;
	}

}
