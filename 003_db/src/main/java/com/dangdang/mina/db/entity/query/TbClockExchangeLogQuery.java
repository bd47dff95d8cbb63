/*
 * Query filter for exchange log rows that adds id, customer, coupon apply id and a today-only
 * switch to the paging fields inherited from BasePaginationQuery.
 */
package com.dangdang.mina.db.entity.query;

/**
 * 优惠券兑换记录实体
 */
public class TbClockExchangeLogQuery extends BasePaginationQuery {

    /**
     * 主键
     */
    private Long id;

    /**
     * 用户接口募码
     */
    private Long custId;

    /**
     * 券接口募码
     */
    private Long couponApplyId;

    /**
     * 是否只获取一天的数据，true-是
     */
    private Boolean isToday;

    public Long getId() {
        return id;
    }

    public Long getCustId() {
        return custId;
    }

    public Long getCouponApplyId() {
        return couponApplyId;
    }

    /**
     * Returns the boxed Boolean as stored, so null leaves the today-only switch unset rather than
     * false.
     */
    public Boolean getIsToday() {
        return isToday;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCustId(Long custId) {
        this.custId = custId;
    }

    public void setCouponApplyId(Long couponApplyId) {
        this.couponApplyId = couponApplyId;
    }

    public void setIsToday(Boolean isToday) {
        this.isToday = isToday;
    }
}
