/*
 * Holds one result of the new, soaring and five-star product lookup: the total as a string and a
 * list of product ids paired with ranks.
 */
package com.dangdang.mina.outer.service.entity;

import java.util.List;

/**
 * bigdata 新品飙升接口data返回值实体类
 */
public class BigDataNewSoaringAndFiveStarInfo {

    /**
     * A String, so comparing it with product_ids.size() needs a parse first.
     */
    private String total;	            // 商品结果总数
    private List<BigDataNewSoaringAndFiveStarInfoData> product_ids; //包含rank信息的商品id


    public String getTotal() {
        return total;
    }

    public List<BigDataNewSoaringAndFiveStarInfoData> getProduct_ids() {
        return product_ids;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setProduct_ids(List<BigDataNewSoaringAndFiveStarInfoData> product_ids) {
        this.product_ids = product_ids;
    }
}
