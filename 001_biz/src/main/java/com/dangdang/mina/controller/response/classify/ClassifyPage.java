package com.dangdang.mina.controller.response.classify;

import java.util.List;

/**
 * A classify page's layout as the classify page API gives it (hence its field names), each floor
 * with its products.
 */
public class ClassifyPage {
    private String page_id;
    private String title;
    private List<ClassifyFloor> floors;

    public String getPage_id() {
        return page_id;
    }

    public String getTitle() {
        return title;
    }

    public List<ClassifyFloor> getFloors() {
        return floors;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFloors(List<ClassifyFloor> floors) {
        this.floors = floors;
    }
}
