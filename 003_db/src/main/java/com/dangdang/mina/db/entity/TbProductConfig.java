/*
 * Holds one product configuration record: its own id, the product id it belongs to, a delete flag
 * and creation and last-change times, with plain getters and setters and no checks or defaults.
 */
package com.dangdang.mina.db.entity;

import java.util.Date;

/**
 * 商品配置表
 */
public class TbProductConfig {

    private Long id;

    private Long productId;

    /**
     * An Integer, so it may be null as well as any flag value; nothing in this class restricts it.
     */
    private Integer isDelete;

    private Date creationDate;

    private Date lastChangedDate;

    public Long getId() {
        return id;
    }

    public Long getProductId() {
        return productId;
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

    public void setProductId(Long productId) {
        this.productId = productId;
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
