/*
 * Collects the query parameters for a ranking request as twelve String fields with getters and
 * setters. Numeric values such as page, pagesize, min_prix and max_prix therefore travel as text
 * and are never range-checked here. Each field starts null and stays null unless its setter is
 * called. Nothing in the class fills in defaults or checks that fields which belong together, like
 * min_prix and max_prix, are consistent.
 */
package com.dangdang.mina.outer.service.entity;

/**
 * BigDataBangInfo请求对象
 */
public class BigDataBangInfoRequest {
    private String method;
    private String bangname;
    private String cat_path;
    private String type;
    private String range;
    /**
     * A String, unlike the Integer page in BigDataNewSoaringAndFiveStarInfoRequest, so values such
     * as "0" or "abc" pass through unchecked.
     */
    private String page;
    private String pagesize;
    private String format;
    /**
     * No check keeps min_prix at or below max_prix; "100" and "20" would both be stored as given.
     */
    private String min_prix;
    private String max_prix;
    private String ranktype;
    private String req_from;

    public String getMethod() {
        return method;
    }

    public String getBangname() {
        return bangname;
    }

    public String getCat_path() {
        return cat_path;
    }

    public String getType() {
        return type;
    }

    public String getRange() {
        return range;
    }

    public String getPage() {
        return page;
    }

    public String getPagesize() {
        return pagesize;
    }

    public String getFormat() {
        return format;
    }

    public String getMin_prix() {
        return min_prix;
    }

    public String getMax_prix() {
        return max_prix;
    }

    public String getRanktype() {
        return ranktype;
    }

    public String getReq_from() {
        return req_from;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setBangname(String bangname) {
        this.bangname = bangname;
    }

    public void setCat_path(String cat_path) {
        this.cat_path = cat_path;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setMin_prix(String min_prix) {
        this.min_prix = min_prix;
    }

    public void setMax_prix(String max_prix) {
        this.max_prix = max_prix;
    }

    public void setRanktype(String ranktype) {
        this.ranktype = ranktype;
    }

    public void setReq_from(String req_from) {
        this.req_from = req_from;
    }
}
