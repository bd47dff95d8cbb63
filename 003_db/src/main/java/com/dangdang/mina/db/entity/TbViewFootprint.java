/*
 * Holds one browsing footprint: which customer viewed which product, the sale price at that time,
 * a logical delete flag and the creation and last-change times. In ContentDbTest, listByCustId
 * returns these beans newest last_changed_date first and leaves out rows whose is_delete is 1.
 */
package com.dangdang.mina.db.entity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 浏览足迹
 */
public class TbViewFootprint {

    private Long id;

    private Long custId;

    private Long productId;

    /**
     * BigDecimal keeps the price exact, for example the 9.90 that ContentDbTest inserts.
     */
    private BigDecimal salePrice;

    private Integer isDelete;

    private Date creationDate;

    private Date lastChangedDate;

    public Long getId() {
        return id;
    }

    public Long getCustId() {
        return custId;
    }

    public Long getProductId() {
        return productId;
    }

    public BigDecimal getSalePrice() {
        return salePrice;
    }

    public Integer getIsDelete() {
        return isDelete;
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

    public void setCustId(Long custId) {
        this.custId = custId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setSalePrice(BigDecimal salePrice) {
        this.salePrice = salePrice;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public void setLastChangedDate(Date lastChangedDate) {
        this.lastChangedDate = lastChangedDate;
    }
}
