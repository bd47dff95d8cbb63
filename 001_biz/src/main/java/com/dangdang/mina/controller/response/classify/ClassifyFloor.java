package com.dangdang.mina.controller.response.classify;

import com.dangdang.mina.controller.response.home.FeedProduct;

import java.util.List;

/**
 * A floor of a classify page: its name and product ids as the API gives them, and those products
 * with name, price and image.
 */
public class ClassifyFloor {
    private String name;
    private String product_ids;
    private List<FeedProduct> products;

    public String getName() {
        return name;
    }

    public String getProduct_ids() {
        return product_ids;
    }

    public List<FeedProduct> getProducts() {
        return products;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProduct_ids(String product_ids) {
        this.product_ids = product_ids;
    }

    public void setProducts(List<FeedProduct> products) {
        this.products = products;
    }
}
