/*
 * Carries one ranked product inside a BigDataBangInfo list: its id, its current and previous rank,
 * and sales, time-on-list, review-count and score values. The last four of these are kept as
 * strings.
 */
package com.dangdang.mina.outer.service.entity;

/**
 * BigDataBang接口返回的Data数据
 */
public class BigDataBangInfoData {
    private String product_id;//	商品ID
    private int rank;//		当前排名
    /**
     * Like rank, this is an int, so a missing value reads as 0 and cannot be told apart from a
     * real 0.
     */
    private int pre_rank;
    /**
     * This and the three fields below are strings, so no number check happens here and a caller
     * must parse them before doing arithmetic; a score like "4.5" stays text.
     */
    private String sale_qty;
    private String time_in_bang;
    private String total_review_count;//商品累计评论数
    private String average_score;//商品评分

    public String getProduct_id() {
        return product_id;
    }

    public int getRank() {
        return rank;
    }

    public int getPre_rank() {
        return pre_rank;
    }

    public String getSale_qty() {
        return sale_qty;
    }

    public String getTime_in_bang() {
        return time_in_bang;
    }

    public String getTotal_review_count() {
        return total_review_count;
    }

    public String getAverage_score() {
        return average_score;
    }


    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setPre_rank(int pre_rank) {
        this.pre_rank = pre_rank;
    }

    public void setSale_qty(String sale_qty) {
        this.sale_qty = sale_qty;
    }

    public void setTime_in_bang(String time_in_bang) {
        this.time_in_bang = time_in_bang;
    }

    public void setTotal_review_count(String total_review_count) {
        this.total_review_count = total_review_count;
    }

    public void setAverage_score(String average_score) {
        this.average_score = average_score;
    }
}
