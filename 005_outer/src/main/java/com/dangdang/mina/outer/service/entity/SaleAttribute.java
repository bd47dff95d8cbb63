/*
 * Holds one sale attribute's name, its value and a separate self value. There are only setters, so
 * nothing here reads the values back or ties the two values together.
 */
package com.dangdang.mina.outer.service.entity;

/**
 * 商品销售属性
 */
public class SaleAttribute {
    private String attributeName;
    private String attributeValue;
    private String selfAttributeValue;

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }

    public void setSelfAttributeValue(String selfAttributeValue) {
        this.selfAttributeValue = selfAttributeValue;
    }
}
