/*
 * Static helpers for product lists and image addresses: one indexes products by id, and two
 * overloads build a product's image URL from its ids, image count, version and size code. The URL
 * overloads share one rule: when the product has no images of its own and a nonzero main product
 * id, the main product's image is used instead. Both spread images over hosts and folders by
 * taking the chosen id modulo 10, 99 and 37.
 */
package com.dangdang.mina.outer.service.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;

public class ProductHelper {
    private static String IMAGE_DOMAIN = "http://img3x";
    private static String DD_DOMAIN = ".ddimg.cn/";
    private static String IMAGE_N = "-1_";
    private static String IMAGE_SUFFIX = ".jpg";

    /**
     * A null or empty list returns the shared MapUtils.EMPTY_MAP, which is unmodifiable, so
     * callers must not add to the result; when two products share an id the one later in the list
     * wins.
     */
    public static Map<Long, Product> mapProductById (List<Product> productList) {
        if (CollectionUtils.isEmpty(productList)) {
            return MapUtils.EMPTY_MAP;
        }

        Map<Long, Product> productMap = new HashMap<Long, Product>();
        for (Product p : productList) {
            productMap.put(p.getId(), p);
        }

        return productMap;
    }

    /**
     * The id and main product id are read as Long and compared to 0 by unboxing, so a product with
     * a null main id fails here. Worked example: id 12345 gives host digit 12345 % 10 = 5, folders
     * 12345 % 99 = 69 and 12345 % 37 = 24, and with code b and version 0 the name is
     * 12345-1_b.jpg; version 3 makes it 12345-1_b_3.jpg.
     */
    public static String getProductPicUrl(Product prod, int imageVersion, String code){
        Long mainProductId = prod.getMainProductId();
        Long productId = prod.getId();
        int numImages = prod.getNumImages();
        if (numImages == 0 && mainProductId != 0){
            // 先寻找主商品图片
            return IMAGE_DOMAIN + mainProductId % 10 + DD_DOMAIN + mainProductId % 99 + '/' + mainProductId % 37 + '/' + mainProductId +
                    IMAGE_N + code + (imageVersion == 0 ? "" : "_" + imageVersion) + IMAGE_SUFFIX;
        }else {
            return IMAGE_DOMAIN + productId % 10 + DD_DOMAIN + productId % 99 + '/' + productId % 37 + '/' + productId +
                    IMAGE_N + code + (imageVersion == 0 ? "" : "_" + imageVersion) + IMAGE_SUFFIX;
        }
    }

    /**
     * Same rule as the Product overload, taking the three values directly; callers with ids
     * already in hand can use it without building a Product.
     */
    public static String getProductPicUrl(Long mainProductId, Long productId, int numImages, int imageVersion, String code){
        if (numImages == 0 && mainProductId != 0){
            // 先寻找主商品图片
            return IMAGE_DOMAIN + mainProductId % 10 + DD_DOMAIN + mainProductId % 99 + '/' + mainProductId % 37 + '/' + mainProductId +
                    IMAGE_N + code + (imageVersion == 0 ? "" : "_" + imageVersion) + IMAGE_SUFFIX;
        }else {
            return IMAGE_DOMAIN + productId % 10 + DD_DOMAIN + productId % 99 + '/' + productId % 37 + '/' + productId +
                    IMAGE_N + code + (imageVersion == 0 ? "" : "_" + imageVersion) + IMAGE_SUFFIX;
        }
    }
}
