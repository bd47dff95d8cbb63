/*
 * Pairs a title with a page_id, both strings with no checks, set and read through plain accessors.
 */
package com.dangdang.mina.outer.service.entity;

public class ClassifyInfoContent {
    private String title;
    private String page_id;

    public String getTitle() {
        return title;
    }

    public String getPage_id() {
        return page_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }
}
