/*
 * Query filter for coupon rows that adds id, apply id, a delete flag and a time-validity flag to
 * the paging fields inherited from BasePaginationQuery.
 */
package com.dangdang.mina.db.entity.query;

/**
 * 当当闹钟礼包活动优惠券实体
 */
public class TbClockCouponQuery extends BasePaginationQuery {

    /**
     * 主键
     */
    private Long id;

    /**
     * 券接口募码
     */
    private Long applyId;

    /**
     * 是否被删除
     */
    private Integer isDelete;

    /**
     * 过期时间是否失效：1是0不
     */
    private Boolean isTimeValid;

    public Long getId() {
        return id;
    }

    public Long getApplyId() {
        return applyId;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    /**
     * Returns the boxed flag as stored; null leaves it unset, unlike a primitive boolean, which
     * would default to false.
     */
    public Boolean getIsTimeValid() {
        return isTimeValid;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setApplyId(Long applyId) {
        this.applyId = applyId;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsTimeValid(Boolean isTimeValid) {
        this.isTimeValid = isTimeValid;
    }
}
