/*
 * A page of hot promotions: a page number, a hasMore flag and the items, each a promotion with its
 * time window, coupon usability and products. Item and Product are static nested classes, so they
 * can be built without an outer instance.
 */
package com.dangdang.mina.controller.response.home;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ResponseCouponFeed {
    /**
     * Boxed, so it reads null when unset; nothing here checks it against hasMore or the item
     * count.
     */
    private Integer pageNo;
    /**
     * Primitive, so it reads false unless it is set.
     */
    private boolean hasMore;
    private List<Item> items;

    public Integer getPageNo() {
        return pageNo;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    /**
     * One hot promotion. usable is null when the customer's coupon counts could not be asked.
     */
    public static class Item {
        private Long promotionId;
        private String name;
        private Integer type;
        /**
         * An Integer, while promotion and product ids are Long values.
         */
        private Integer shopId;
        private String activitySerialNum;
        private String image;
        /**
         * Date is mutable and the getters return the stored object, so changing a returned Date
         * changes this item.
         */
        private Date startTime;
        private Date endTime;
        /**
         * Exposed as getUsable rather than isUsable because it is a boxed Boolean; callers must
         * check it for null before unboxing, or a NullPointerException is thrown.
         */
        private Boolean usable;
        /**
         * Products shown under this promotion; it stays null unless it is set.
         */
        private List<Product> products;

        public Long getPromotionId() {
            return promotionId;
        }

        public String getName() {
            return name;
        }

        public Integer getType() {
            return type;
        }

        public Integer getShopId() {
            return shopId;
        }

        public String getActivitySerialNum() {
            return activitySerialNum;
        }

        public String getImage() {
            return image;
        }

        public Date getStartTime() {
            return startTime;
        }

        public Date getEndTime() {
            return endTime;
        }

        public Boolean getUsable() {
            return usable;
        }

        public List<Product> getProducts() {
            return products;
        }

        public void setPromotionId(Long promotionId) {
            this.promotionId = promotionId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setShopId(Integer shopId) {
            this.shopId = shopId;
        }

        public void setActivitySerialNum(String activitySerialNum) {
            this.activitySerialNum = activitySerialNum;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setStartTime(Date startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(Date endTime) {
            this.endTime = endTime;
        }

        public void setUsable(Boolean usable) {
            this.usable = usable;
        }

        public void setProducts(List<Product> products) {
            this.products = products;
        }
    }

    /**
     * A slim product row for a promotion, with an Integer shopId like Item's and an exact
     * BigDecimal sale price.
     */
    public static class Product {
        private Long productId;
        private String productName;
        private Integer shopId;
        private BigDecimal salePrice;

        public Long getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public Integer getShopId() {
            return shopId;
        }

        public BigDecimal getSalePrice() {
            return salePrice;
        }

        public void setProductId(Long productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setShopId(Integer shopId) {
            this.shopId = shopId;
        }

        public void setSalePrice(BigDecimal salePrice) {
            this.salePrice = salePrice;
        }
    }
}
