/*
 * Carries a banner string, a tab list, a page position, a more-pages flag and a product list as
 * plain fields. Getters return exactly what the setters stored, nulls included, and no field is
 * checked against another.
 */
package com.dangdang.mina.controller.response.ninenine;

import com.dangdang.mina.biz.bean.ninenine.NineNineContentDataBean;
import com.dangdang.mina.controller.response.home.FeedProduct;

import java.util.List;

/**
 * The data of INineNineBusiness.getProductInfos: the 9.9 page's banner and tabs, and one page of its products.
 */
public class NineNineProductInfos {

    private String banner;

    private List<NineNineContentDataBean> tabs;

    /**
     * Integer wrappers, so pageNo and pageSize are null rather than 0 when never set, and nothing
     * here checks that they are positive.
     */
    private Integer pageNo;

    private Integer pageSize;

    private Boolean hasMore;

    private List<FeedProduct> products;

    public String getBanner() {
        return banner;
    }

    /**
     * Returns the stored tabs list itself, not a copy; the same holds for getProducts, so edits
     * through either result change this object.
     */
    public List<NineNineContentDataBean> getTabs() {
        return tabs;
    }

    public Integer getPageNo() {
        return pageNo;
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

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setTabs(List<NineNineContentDataBean> tabs) {
        this.tabs = tabs;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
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
