/*
 * Enumerates the outer APIs that can be named in a DowngradeableAPI annotation, each with a fixed
 * description label. The constant itself is the identity used by the annotation, while the
 * description is only stored by the constructor and handed back by getDesc.
 */
package com.dangdang.mina.outer.downgrade;

public enum EAPIDowngradeable {
    AB_TEST_API							("abTest API"),
    PIM_NEW_PROD						("店铺新品 API"),
    PRODUCT_RELATION                    ("虚拟捆绑PIM接口API"),
    PROMO_SHARED_RELATION				("促销关系API"),
    PRODUCT_API_SKU						("单品API分色分码API"),
    COUPON_LIST                         ("礼券API(自营)"),
    COUPON_LIST_SHOP                    ("礼券API(商家)"),
    WAREHOUSE_API                       ("全站配置-仓库信息"),
    WISH_REDUCED_PRICE                  ("收藏变价API"),
    WISHLIST                            ("加入收藏API"),
    SHOP_VIP                            ("店铺VIP API"),
    PUSH_ORDER_REFERER                  ("推送订单来源 API"),
    MERGE_ORDER_TRACE                   ("购物车合并轨迹 API"),
    SHOP_GUARANTEE                      ("商家服务保障API"),
    LOCAL_WAREHOUSE_API                 ("城市本地仓API"),
    COUPON_USE_NUM_API                  ("优惠券领用数量查询API"),
    IMG_VERSION_API                     ("商品主图图片版本API"),
    PRODUCT_STOCK_FROM_DELIVERY_API     ("配货库存API"),
    COUPON_LIST_API                     ("优惠券信息查询api"),
    HOME_FEED_BANG_INFO_API             ("首页feed榜单信息api"),
    HOME_FEED_NINE_NINE_INFO_API        ("首页feed 9.9信息api"),
    HOME_FEED_PIN_TUAN_INFO_API         ("首页feed拼团信息api"),
    HOME_FEED_SECKILL_INFO_API          ("首页feed秒杀信息api"),
    HOME_FEED_FIVESTARS_NEWSOARING_INFO_API   (" 首页feed五星图书榜和飙升榜api");


    /**
     * Set once by the constructor and never reassigned; the last constant's label begins with a
     * space, which is kept as written.
     */
    private String desc;

    EAPIDowngradeable(String desc) {
        this.desc = desc;
    }

    /**
     * Returns the label exactly as passed in the constant list above, with no trimming or
     * translation.
     */
    public String getDesc(){
        return desc;
    }
}
