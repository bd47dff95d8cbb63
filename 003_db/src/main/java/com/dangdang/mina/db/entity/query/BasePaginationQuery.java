/*
 * Base for paged queries: carries the page number and page size and derives the row offset a
 * mapper skips.
 */
package com.dangdang.mina.db.entity.query;

/**
 * 分页查询基类
 */
public class BasePaginationQuery {

    /**
     * 页码，从1开始；为空时按第1页计算
     */
    private Integer pageNo;

    /**
     * 每页条数，-1表示不限制条数
     */
    private Integer pageSize;

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    /**
     * 供mapper分页使用：(pageNo-1)*pageSize
     */
    public Integer getOffset() {
        int page = pageNo == null ? 1 : pageNo;
        // Example: pageNo 3 and pageSize 20 give (3-1)*20 = 40; pageSize is unboxed here, so it
        // must be set before this is called.
        return (page - 1) * pageSize;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
