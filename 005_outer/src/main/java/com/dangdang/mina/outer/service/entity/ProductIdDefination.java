/*
 * Classifies a product id by fixed numeric ranges: second-hand books, living items (split by
 * medium 24 or 25) and ebooks each own a band around 1.5 to 2.1 billion.
 */
package com.dangdang.mina.outer.service.entity;

public class ProductIdDefination {
    public static boolean isSecondHandBook(long productId) {
        return productId > 2000000000l && productId < 2100000000l || productId >= 1500000000l && productId < 1800000000l;
    }

    public static boolean isLivingVrital(long productId, int medium) {
        return isLiving(productId) && 24 == medium;
    }

    public static boolean isLivingEntity(long productId, int medium) {
        return isLiving(productId) && 25 == medium;
    }

    public static boolean isLiving(long productId) {
        return productId >= 1800000000l && productId < 1900000000l;
    }

    public static boolean isEbook(long productId) {
        // The upper bound is inclusive, so exactly 2000000000 counts as an ebook, while
        // isSecondHandBook starts strictly above it.
        return productId >= 1900000000l && productId <= 2000000000l;
    }
}
