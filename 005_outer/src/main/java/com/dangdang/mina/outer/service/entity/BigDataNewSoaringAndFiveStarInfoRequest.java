/*
 * Gathers the request parameters for the new, soaring and five-star product lookup: which list to
 * query, format, product path, paging and product type.
 */
package com.dangdang.mina.outer.service.entity;

/**
 * bigdata 新品飙升接口请求参数entity
 */
public class BigDataNewSoaringAndFiveStarInfoRequest {

    private String apiname;	//接口名称：只有五星品质(approvedbook)；只有新品上架(newbook)；只有飙升榜(soaringbook)
    private String apivie;
    private String format;
    private String path;//产品路径，多个用竖线分隔
    /**
     * page and pagesize are Integer objects, so an unset value is null rather than 0, and unboxing
     * it into an int throws NullPointerException.
     */
    private Integer page;//第几页
    private Integer pagesize;//每页大小
    private String type	;//book：图书；livex：服饰优品（文创）

    public String getApiname() {
        return apiname;
    }

    public String getApivie() {
        return apivie;
    }

    public String getFormat() {
        return format;
    }

    public String getPath() {
        return path;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getPagesize() {
        return pagesize;
    }

    public String getType() {
        return type;
    }

    public void setApiname(String apiname) {
        this.apiname = apiname;
    }

    public void setApivie(String apivie) {
        this.apivie = apivie;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPagesize(Integer pagesize) {
        this.pagesize = pagesize;
    }

    public void setType(String type) {
        this.type = type;
    }
}
