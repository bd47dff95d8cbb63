/*
 * Holds the paging block of the group-buy cart reply: total, page index, page size and page count.
 * Each value is set and read as given, with no check that the numbers agree with each other.
 */
package com.dangdang.mina.outer.service.entity;

/**
 * 拼团购物车接口响应实体类 分页信息
 */
public class PinTuanPage {
    /**
     * All four values are strings, so any arithmetic, such as page count from total and page size,
     * first needs parsing.
     */
    private String total;
    private String page_index;
    private String page_size;
    private String page_count;

    public String getTotal() {
        return total;
    }

    public String getPage_index() {
        return page_index;
    }

    public String getPage_size() {
        return page_size;
    }

    public String getPage_count() {
        return page_count;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setPage_index(String page_index) {
        this.page_index = page_index;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public void setPage_count(String page_count) {
        this.page_count = page_count;
    }

    /**
     * Puts each field in single quotes, so a field that was never set shows up as 'null' in the
     * output.
     */
    @Override
    public String toString() {
        return "PinTuanPage{" +
                "total='" + total + '\'' +
                ", page_index='" + page_index + '\'' +
                ", page_size='" + page_size + '\'' +
                ", page_count='" + page_count + '\'' +
                '}';
    }
}
