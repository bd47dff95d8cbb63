/*
 * Holds one banner's display data as strings: image, link, description, time window, group and
 * sort number. It gives banners a natural order by their numeric sort_num, so a list of them can
 * be sorted with Collections.sort or kept in a sorted collection. Every field is a plain String
 * set through a setter. Nothing is checked on the way in; only sort_num is ever parsed, and only
 * when two banners are compared.
 */
package com.dangdang.mina.outer.service.entity;

import java.util.Comparator;

/**
 * Banner 信息
 */
public class  Banner implements Comparable<Banner> {
    private String grouptype;
    /**
     * Held as a String; compareTo orders it as a number.
     */
    private String sort_num;
    private String banner_desc;
    private String banner_img;
    private String banner_link;
    /**
     * start_time and end_time stay as raw strings; nothing in this class parses them or checks
     * that one precedes the other.
     */
    private String start_time;
    private String end_time;
    private String excel_to_search;
    private String if_uploadexcel;

    /**
     * Orders by sort_num as a number, so "2" sorts before "10"; a banner without one sorts last.
     */
    @Override
    public int compareTo(Banner o) {
        // Both sort_num values are parsed again on each compare. One that is empty or not a whole
        // number, such as "1.5", makes Integer.valueOf throw NumberFormatException, which aborts
        // the whole sort. Two nulls compare equal, and "-3" parses to -3 and sorts first.
        return Comparator.nullsLast(Comparator.<String, Integer>comparing(Integer::valueOf)).compare(getSort_num(), o.getSort_num());
    }

    @Override
    public String toString() {
        // Each field is wrapped in quotes, so a null banner_img prints as banner_img='null' and
        // cannot be told apart from the text "null".
        return "Banner{" +
                "grouptype='" + grouptype + '\'' +
                ", sort_num='" + sort_num + '\'' +
                ", banner_desc='" + banner_desc + '\'' +
                ", banner_img='" + banner_img + '\'' +
                ", banner_link='" + banner_link + '\'' +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", excel_to_search='" + excel_to_search + '\'' +
                ", if_uploadexcel='" + if_uploadexcel + '\'' +
                '}';
    }

    public String getGrouptype() {
        return grouptype;
    }

    public String getSort_num() {
        return sort_num;
    }

    public String getBanner_desc() {
        return banner_desc;
    }

    public String getBanner_img() {
        return banner_img;
    }

    public String getBanner_link() {
        return banner_link;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getExcel_to_search() {
        return excel_to_search;
    }

    public String getIf_uploadexcel() {
        return if_uploadexcel;
    }

    public void setGrouptype(String grouptype) {
        this.grouptype = grouptype;
    }

    public void setSort_num(String sort_num) {
        this.sort_num = sort_num;
    }

    public void setBanner_desc(String banner_desc) {
        this.banner_desc = banner_desc;
    }

    public void setBanner_img(String banner_img) {
        this.banner_img = banner_img;
    }

    public void setBanner_link(String banner_link) {
        this.banner_link = banner_link;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setExcel_to_search(String excel_to_search) {
        this.excel_to_search = excel_to_search;
    }

    public void setIf_uploadexcel(String if_uploadexcel) {
        this.if_uploadexcel = if_uploadexcel;
    }
}
