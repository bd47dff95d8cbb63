/*
 * Maps fixed product type codes to kinds such as gift (1), bind (9), outlets (88), flash buy (89)
 * and the pair 90/91, and marks a category path as a book when it starts with 01.
 */
package com.dangdang.mina.outer.service.entity;

import org.apache.commons.lang3.StringUtils;

public class ProductTypeDefination {
    public static boolean isGift(int productType) {
        return productType == 1;
    }

    public static boolean isOutlets(int productType) {
        return productType == 88;
    }

    public static boolean isZWorthyBuy(int productType) {
        return productType == 90 || productType == 91;
    }

    public static boolean isFlashBuy(int productType) {
        return productType == 89;
    }

    /**
     * True for any code from 88 to 91, because it also accepts both ZWorthyBuy codes, not only
     * outlets and flash buy.
     */
    public static boolean isOutletsOrFlashBuy(int productType) {
        return isFlashBuy(productType) || isOutlets(productType) || isZWorthyBuy(productType);
    }

    public static boolean isBindProduct(int productType) {
        return 9 == productType;
    }

    public static boolean isLivingVirtual(int shopType) {
        return shopType == 24;
    }

    /**
     * Null, empty and whitespace-only paths return false before startsWith is reached; a path such
     * as 01.02 counts as a book, 1.02 does not.
     */
    public static boolean isBookByCategory(String categoryPath) {
        if(StringUtils.isBlank(categoryPath)) {
            return false;
        }
        return categoryPath.startsWith("01");
    }
}
