/*
 * Pairs the list of classify tabs with one special block, both of types from the outer service, in
 * a single reply.
 */
package com.dangdang.mina.controller.response.classify;

import com.dangdang.mina.outer.service.entity.ClassifyInfoContent;
import com.dangdang.mina.outer.service.entity.ClassifyInfoContentSpecail;

import java.util.List;

/**
 * The data of IClassifyInfoBusiness.getClassifyInfo: the classify tabs and the special block.
 */
public class ClassifyInfoResult {
    private List<ClassifyInfoContent> tabs;
    /**
     * One block rather than a list; it stays null unless it is set.
     */
    private ClassifyInfoContentSpecail special;

    public List<ClassifyInfoContent> getTabs() {
        return tabs;
    }

    public ClassifyInfoContentSpecail getSpecial() {
        return special;
    }

    public void setTabs(List<ClassifyInfoContent> tabs) {
        this.tabs = tabs;
    }

    public void setSpecial(ClassifyInfoContentSpecail special) {
        this.special = special;
    }
}
