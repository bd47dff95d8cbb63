/*
 * Two paging inputs for reading rows in batches; both are wrappers with no default, so they start
 * null.
 */
package com.dangdang.mina.db.entity;

public class DataBatchQuery {

    /**
     * 起始用户id（不含），按 cust_id 分批读取
     */
    private Long startId;

    /**
     * 每批条数
     */
    private Integer batchSize;

    public Long getStartId() {
        return startId;
    }

    public Integer getBatchSize() {
        return batchSize;
    }

    public void setStartId(Long startId) {
        this.startId = startId;
    }

    /**
     * Nothing here checks that batchSize is positive or that startId is set.
     */
    public void setBatchSize(Integer batchSize) {
        this.batchSize = batchSize;
    }
}
