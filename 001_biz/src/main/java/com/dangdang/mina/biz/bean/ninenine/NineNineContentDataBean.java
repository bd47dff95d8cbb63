/*
 * Holds one content tab: its name, image, colour string and a list of product ids. The getters and
 * setters do no checks.
 */
package com.dangdang.mina.biz.bean.ninenine;

import java.util.List;

public class NineNineContentDataBean {

    private String tabName;

    private String tabImg;

    private String tabColor;

    private List<Long> productIds;

    public String getTabName() {
        return tabName;
    }

    public String getTabImg() {
        return tabImg;
    }

    public String getTabColor() {
        return tabColor;
    }

    public List<Long> getProductIds() {
        return productIds;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setTabImg(String tabImg) {
        this.tabImg = tabImg;
    }

    public void setTabColor(String tabColor) {
        this.tabColor = tabColor;
    }

    /**
     * Stores the list reference as given, so later changes to the caller's list show up through
     * getProductIds; a null argument is kept as null.
     */
    public void setProductIds(List<Long> productIds) {
        this.productIds = productIds;
    }
}
