/*
 * Holds a category id and its path; the path has a getter but the id has none, so the id can be
 * set but not read back through this class.
 */
package com.dangdang.mina.outer.service.entity;

/**
 * 商品类目
 */
public class Category {
    private long categoryId;
    private String categoryPath;

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryPath(String categoryPath) {
        this.categoryPath = categoryPath;
    }

    public String getCategoryPath() {
        return categoryPath;
    }
}
