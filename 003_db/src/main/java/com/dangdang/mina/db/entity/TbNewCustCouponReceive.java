package com.dangdang.mina.db.entity;

import java.util.Date;

/**
 * 领券记录对象
 *
 */
public class TbNewCustCouponReceive {
    /**
     * Every field is a boxed type and starts as null. Callers that unbox custId, activityId or
     * applyId must check for null first, or they get a NullPointerException.
     */
    private Long id;
    private Long custId;
    private Long activityId;
    /**
     * applyId is an Integer here, while TbRedOpenEnvelope holds its applyId as a Long. Copying a
     * value from there to here needs an explicit narrowing conversion.
     */
    private Integer applyId;
    private String mobilePhone;
    /**
     * The Date getters and setters pass the same mutable object through, so changing a returned
     * Date changes this record.
     */
    private Date creationDate;
    private Date lastChangedDate;


    /**
     * Getter Method
     *
     * @return id
     */
    public Long getId() {
        return this.id;
    }

    /**
     * Getter Method
     *
     * @return custId
     */
    public Long getCustId() {
        return this.custId;
    }

    /**
     * Getter Method
     *
     * @return activityId
     */
    public Long getActivityId() {
        return this.activityId;
    }

    /**
     * Getter Method
     *
     * @return applyId
     */
    public Integer getApplyId() {
        return this.applyId;
    }

    /**
     * Getter Method
     *
     * @return mobilePhone
     */
    public String getMobilePhone() {
        return this.mobilePhone;
    }

    /**
     * Getter Method
     *
     * @return creationDate
     */
    public Date getCreationDate() {
        return this.creationDate;
    }

    /**
     * Getter Method
     *
     * @return lastChangedDate
     */
    public Date getLastChangedDate() {
        return this.lastChangedDate;
    }


    /**
     * Setter Method
     *
     * @param id
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Setter Method
     *
     * @param custId
     */
    public void setCustId(Long custId) {
        this.custId = custId;
    }

    /**
     * Setter Method
     *
     * @param activityId
     */
    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    /**
     * Setter Method
     *
     * @param applyId
     */
    public void setApplyId(Integer applyId) {
        this.applyId = applyId;
    }

    /**
     * Setter Method
     *
     * @param mobilePhone
     */
    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    /**
     * Setter Method
     *
     * @param creationDate
     */
    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    /**
     * Setter Method
     *
     * @param lastChangedDate
     */
    public void setLastChangedDate(Date lastChangedDate) {
        this.lastChangedDate = lastChangedDate;
    }
}
