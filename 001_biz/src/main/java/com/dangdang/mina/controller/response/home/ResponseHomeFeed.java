/*
 * One block of home feed data: a type code, a row value, a more-pages flag and a product list, all
 * stored and returned as set, with no logic between them.
 */
package com.dangdang.mina.controller.response.home;

import java.util.List;

public class ResponseHomeFeed {

    private Integer type;

    private Integer row;

    private Boolean hasMore;

    private List<FeedProduct> products;

    public Integer getType() {
        return type;
    }

    public Integer getRow() {
        return row;
    }

    public Boolean getHasMore() {
        return hasMore;
    }

    /**
     * Returns the list reference itself, not a copy, so changes made through it show in this
     * object; null until setProducts runs.
     */
    public List<FeedProduct> getProducts() {
        return products;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setRow(Integer row) {
        this.row = row;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setProducts(List<FeedProduct> products) {
        this.products = products;
    }
}
