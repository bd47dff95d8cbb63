/*
 * Flat record for one group-buy product entry, holding 28 fields: 26 Strings, one Integer image
 * version and a list of PinTuanPageImageVersion. The accessors only store and return references.
 * toString renders every field in declaration order, so it gives a full text dump of one entry.
 */
package com.dangdang.mina.outer.service.entity;

import java.util.List;

/**
 * 拼团购物车接口
 */
public class PinTuanInfo {
    /**
     * The ids are Strings, so comparisons use equals rather than numeric comparison, and "007" and
     * "7" count as different values here.
     */
    private String product_id;
    private String activity_id;
    private String product_name;
    private String product_subname;
    /**
     * This is the only boxed numeric field. It is separate from img_version below, and nothing
     * here keeps the two consistent.
     */
    private Integer image_version;
    /**
     * The three price values are text, and no parsing, rounding or ordering between them is
     * enforced, so a caller converting "19.9" to BigDecimal must handle null and malformed input
     * itself.
     */
    private String original_price;
    private String sale_price;
    private String price;
    /**
     * Counts and limits are Strings as well, so a missing value is null and an unparsed value such
     * as "" passes through unchanged.
     */
    private String member_num;
    private String member_buy_limit_num;
    private String tuan_limit_num;
    /**
     * Priority is text, so sorting entries by it as strings puts "10" before "9"; numeric sorting
     * needs parsing first.
     */
    private String priority;
    /**
     * The dates are raw strings in whatever form was stored, and nothing here parses them or
     * checks that start precedes end.
     */
    private String start_date;
    private String end_date;
    private String category_path;
    /**
     * A flag kept as a String, and this class does not check its accepted values.
     */
    private String is_display_list;
    private String shop_id;
    /**
     * The rating and review figures below are Strings too, so an average such as "4.5" must be
     * parsed by the caller before any arithmetic.
     */
    private String rate;
    private String total_review_count;
    private String total_crazy_count;
    private String average_score;
    private String join_number;
    /**
     * A list of image version records kept by reference; it may be null, empty or shared with the
     * caller.
     */
    private List<PinTuanPageImageVersion> img_version;
    /**
     * Status values are free text here, with no set of accepted codes.
     */
    private String stock_status;
    private String display_status;
    private String is_catalog_product;
    /**
     * Another string id held independently of product_id; nothing here relates one to the other.
     */
    private String main_product_id;
    /**
     * A String, while the image fields inside img_version entries are Integers, and nothing links
     * the two.
     */
    private String num_images;

    public String getProduct_id() {
        return product_id;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_subname() {
        return product_subname;
    }

    public Integer getImage_version() {
        return image_version;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getPrice() {
        return price;
    }

    public String getMember_num() {
        return member_num;
    }

    public String getMember_buy_limit_num() {
        return member_buy_limit_num;
    }

    public String getTuan_limit_num() {
        return tuan_limit_num;
    }

    public String getPriority() {
        return priority;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getCategory_path() {
        return category_path;
    }

    public String getIs_display_list() {
        return is_display_list;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getRate() {
        return rate;
    }

    public String getTotal_review_count() {
        return total_review_count;
    }

    public String getTotal_crazy_count() {
        return total_crazy_count;
    }

    public String getAverage_score() {
        return average_score;
    }

    public String getJoin_number() {
        return join_number;
    }

    /**
     * Returns the live list, so callers that add or remove entries change this object's state.
     */
    public List<PinTuanPageImageVersion> getImg_version() {
        return img_version;
    }

    public String getStock_status() {
        return stock_status;
    }

    public String getDisplay_status() {
        return display_status;
    }

    public String getIs_catalog_product() {
        return is_catalog_product;
    }

    public String getMain_product_id() {
        return main_product_id;
    }

    public String getNum_images() {
        return num_images;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_subname(String product_subname) {
        this.product_subname = product_subname;
    }

    /**
     * Takes a boxed Integer, so passing null clears the value, and callers unboxing the getter's
     * result must check for null first.
     */
    public void setImage_version(Integer image_version) {
        this.image_version = image_version;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setMember_num(String member_num) {
        this.member_num = member_num;
    }

    public void setMember_buy_limit_num(String member_buy_limit_num) {
        this.member_buy_limit_num = member_buy_limit_num;
    }

    public void setTuan_limit_num(String tuan_limit_num) {
        this.tuan_limit_num = tuan_limit_num;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setCategory_path(String category_path) {
        this.category_path = category_path;
    }

    public void setIs_display_list(String is_display_list) {
        this.is_display_list = is_display_list;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setTotal_review_count(String total_review_count) {
        this.total_review_count = total_review_count;
    }

    public void setTotal_crazy_count(String total_crazy_count) {
        this.total_crazy_count = total_crazy_count;
    }

    public void setAverage_score(String average_score) {
        this.average_score = average_score;
    }

    public void setJoin_number(String join_number) {
        this.join_number = join_number;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setImg_version(List<PinTuanPageImageVersion> img_version) {
        this.img_version = img_version;
    }

    public void setStock_status(String stock_status) {
        this.stock_status = stock_status;
    }

    public void setDisplay_status(String display_status) {
        this.display_status = display_status;
    }

    public void setIs_catalog_product(String is_catalog_product) {
        this.is_catalog_product = is_catalog_product;
    }

    public void setMain_product_id(String main_product_id) {
        this.main_product_id = main_product_id;
    }

    public void setNum_images(String num_images) {
        this.num_images = num_images;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes while image_version and img_version are not.
        // Null values print as null, and img_version elements fall back to Object's default form
        // because PinTuanPageImageVersion defines no toString.
        return "PinTuanInfo{" +
                "product_id='" + product_id + '\'' +
                ", activity_id='" + activity_id + '\'' +
                ", product_name='" + product_name + '\'' +
                ", product_subname='" + product_subname + '\'' +
                ", image_version=" + image_version +
                ", original_price='" + original_price + '\'' +
                ", sale_price='" + sale_price + '\'' +
                ", price='" + price + '\'' +
                ", member_num='" + member_num + '\'' +
                ", member_buy_limit_num='" + member_buy_limit_num + '\'' +
                ", tuan_limit_num='" + tuan_limit_num + '\'' +
                ", priority='" + priority + '\'' +
                ", start_date='" + start_date + '\'' +
                ", end_date='" + end_date + '\'' +
                ", category_path='" + category_path + '\'' +
                ", is_display_list='" + is_display_list + '\'' +
                ", shop_id='" + shop_id + '\'' +
                ", rate='" + rate + '\'' +
                ", total_review_count='" + total_review_count + '\'' +
                ", total_crazy_count='" + total_crazy_count + '\'' +
                ", average_score='" + average_score + '\'' +
                ", join_number='" + join_number + '\'' +
                ", img_version=" + img_version +
                ", stock_status='" + stock_status + '\'' +
                ", display_status='" + display_status + '\'' +
                ", is_catalog_product='" + is_catalog_product + '\'' +
                ", main_product_id='" + main_product_id + '\'' +
                ", num_images='" + num_images + '\'' +
                '}';
    }
}
