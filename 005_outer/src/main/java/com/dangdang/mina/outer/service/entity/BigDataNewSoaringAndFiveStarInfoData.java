/*
 * Pairs one product id with its rank, both strings, inside a BigDataNewSoaringAndFiveStarInfo
 * list. Sorting by rank as text would put "10" before "2", so parse it first.
 */
package com.dangdang.mina.outer.service.entity;

/**
 * bigdata 新品飙升接口data返回值实体类
 */
public class BigDataNewSoaringAndFiveStarInfoData {

    private String product_id;	    // [ String ] 商品ID
    private String rank;	        //[ String ] 当前排名


    public String getProduct_id() {
        return product_id;
    }

    public String getRank() {
        return rank;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }
}
