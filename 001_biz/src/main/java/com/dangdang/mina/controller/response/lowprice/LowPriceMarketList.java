package com.dangdang.mina.controller.response.lowprice;

import com.dangdang.mina.controller.response.home.FeedProduct;

import java.util.List;
import java.util.Map;

/**
 * The data of ILowPriceMarketBusiness.list: the configured categories and one page of products at their lowest price.
 */
public class LowPriceMarketList {

    /** Rows of the db category list: catId, catName, catPath, sortNum. */
    private List<Map<String, Object>> categories;

    private Integer pageNum;

    private Integer pageSize;

    private Boolean hasMore;

    private List<FeedProduct> products;

    public List<Map<String, Object>> getCategories() {
        return categories;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Boolean getHasMore() {
        return hasMore;
    }

    public List<FeedProduct> getProducts() {
        return products;
    }

    public void setCategories(List<Map<String, Object>> categories) {
        this.categories = categories;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setProducts(List<FeedProduct> products) {
        this.products = products;
    }
}
