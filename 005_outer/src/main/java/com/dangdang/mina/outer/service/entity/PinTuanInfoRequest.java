/*
 * Request parameters for a paged list query: sort type, display flag, page index and size, and
 * result format. All are held as Strings, with no defaults or bounds.
 */
package com.dangdang.mina.outer.service.entity;

/**
 * 拼团购物车请求入参
 */
public class PinTuanInfoRequest {
    private String sortType;
    private String isDisplayList;
    /**
     * Page index and size are text, and nothing here checks that they are numeric or positive, so
     * a caller building a query passes them on as given.
     */
    private String pageIndex;
    private String pageSize;
    private String result_format;

    public String getSortType() {
        return sortType;
    }

    public String getIsDisplayList() {
        return isDisplayList;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getResult_format() {
        return result_format;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setIsDisplayList(String isDisplayList) {
        this.isDisplayList = isDisplayList;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setResult_format(String result_format) {
        this.result_format = result_format;
    }
}
