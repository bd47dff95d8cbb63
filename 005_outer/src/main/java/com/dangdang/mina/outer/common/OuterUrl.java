/*
 * Gathers the address and timeout of each outside service the proxy classes call. Spring creates
 * it as a configuration bean and fills every field from the outerUrlProp bean through a SpEL index
 * on the key named in each @Value, converting the text to int for timeout fields. Most services
 * get a String URL and an int timeout from two keys that share a prefix; some URLs have no timeout
 * here, and pageId is an extra setting for one call. Callers read values through the getters;
 * nothing is checked, defaulted or computed in this class.
 */
package com.dangdang.mina.outer.common;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

/**
 * 外部接口地址及超时配置
 * Each value comes from the outerUrlProp bean; timeouts are in milliseconds.
 */
@Configuration
public class OuterUrl {
    /**
     * PopAndBannerInfoProxyService.getBannerInfo
     */
    @Value("#{outerUrlProp['banner_url']}")
    private String bannerUrl;
    /**
     * Read from banner_timeout, which lacks the _api part most timeout keys have, so the
     * properties entry must use that exact name. The text must parse as a whole number: a
     * non-numeric value cannot become an int, and this bean then fails to be created.
     */
    @Value("#{outerUrlProp['banner_timeout']}")
    private int bannerTimeout;

    /**
     * PopAndBannerInfoProxyService.getPopInfo
     */
    @Value("#{outerUrlProp['pop_url']}")
    private String popUrl;
    /**
     * pop_timeout, like banner_timeout, has no _api part; it goes with popUrl, so banner and pop
     * calls can be timed separately.
     */
    @Value("#{outerUrlProp['pop_timeout']}")
    private int popTimeout;

    /**
     * BigDataProxyService.getBangInfo
     */
    @Value("#{outerUrlProp['big_data_bang_url']}")
    private String bigDataBangUrl;
    /**
     * Goes with bigDataBangUrl; this key pair is spelled big_data_, while the three big data
     * services below use bigdata_ with no underscore.
     */
    @Value("#{outerUrlProp['big_data_bang_api_timeout']}")
    private int bigDataBangApiTimeout;

    /**
     * BigDataProxyService.getNewSoaringOrFiveStars
     */
    @Value("#{outerUrlProp['bigdata_five_stars_new_soaring_url']}")
    private String bigdataFiveStarsNewSoaringUrl;
    /**
     * Paired with bigdataFiveStarsNewSoaringUrl through the shared key prefix
     * bigdata_five_stars_new_soaring.
     */
    @Value("#{outerUrlProp['bigdata_five_stars_new_soaring_api_timeout']}")
    private int bigdataFiveStarsNewSoaringApiTimeout;

    /**
     * BigDataProxyService.getBigHotSaleStore
     */
    @Value("#{outerUrlProp['bigdata_hot_sale_store_url']}")
    private String bigdataHotSaleStoreUrl;
    /**
     * Paired with bigdataHotSaleStoreUrl; as with the other pairs here, only the ending of the two
     * keys differs, so renaming one key without the other splits the pair.
     */
    @Value("#{outerUrlProp['bigdata_hot_sale_store_api_timeout']}")
    private int bigdataHotSaleStoreApiTimeout;

    /**
     * BigDataProxyService.getShopInfo
     */
    @Value("#{outerUrlProp['bigdata_shop_info_url']}")
    private String bigdataShopInfoUrl;
    /**
     * Timeout for the big data shop info call only; shopsApiUrl, used by
     * ShopProxyService.findShops, has no timeout field here.
     */
    @Value("#{outerUrlProp['bigdata_shop_info_api_timeout']}")
    private int bigdataShopInfoApiTimeout;

    /**
     * ClassifyPageInfoService.getClassifyInfo
     */
    @Value("#{outerUrlProp['classify_info_url']}")
    private String classifyInfoUrl;
    /**
     * For getClassifyInfo; the page info call below has its own key, so the two
     * ClassifyPageInfoService calls can be tuned apart.
     */
    @Value("#{outerUrlProp['classify_info_api_timeout']}")
    private int classifyInfoApiTimeout;

    /**
     * ClassifyPageInfoService.getClassifyPageInfo
     */
    @Value("#{outerUrlProp['classify_page_info_url']}")
    private String classifyPageInfoUrl;
    /**
     * Separate from classifyInfoApiTimeout even though both calls belong to the same service
     * class.
     */
    @Value("#{outerUrlProp['classify_page_info_api_timeout']}")
    private int classifyPageInfoApiTimeout;

    /**
     * CombineRelationProxyService.getCombineRelation (default timeout)
     */
    @Value("#{outerUrlProp['combine_relation_url']}")
    private String combineRelationUrl;

    /**
     * CouponInfoProxyService.bindCoupon
     */
    @Value("#{outerUrlProp['coupon_bind_url']}")
    private String couponBindUrl;
    /**
     * For the plain coupon bind; the red packet bind after it has its own URL and timeout.
     */
    @Value("#{outerUrlProp['coupon_bind_api_timeout']}")
    private int couponBindApiTimeout;

    /**
     * CouponInfoProxyService.bindCoupon4RedPacket
     */
    @Value("#{outerUrlProp['coupon_bind_red_package_url']}")
    private String couponBindRedPackageUrl;
    /**
     * The key is spelled red_package while the caller method says RedPacket; the field name
     * follows the key.
     */
    @Value("#{outerUrlProp['coupon_bind_red_package_api_timeout']}")
    private int couponBindRedPackageApiTimeout;

    /**
     * CouponInfoProxyService.getCoupon
     */
    @Value("#{outerUrlProp['coupon_info_url']}")
    private String couponInfoUrl;
    /**
     * Goes with couponInfoUrl for getCoupon; couponUseNumUrl, declared next, has no timeout field
     * here.
     */
    @Value("#{outerUrlProp['coupon_info_api_timeout']}")
    private int couponInfoApiTimeout;

    /**
     * CouponInfoProxyService.checkCouponUsableByCustId (default timeout)
     */
    @Value("#{outerUrlProp['coupon_use_num_url']}")
    private String couponUseNumUrl;

    /**
     * PinTuanInfoProxyService.getPinTuanInfo
     */
    @Value("#{outerUrlProp['find_pintuan_activitys_url']}")
    private String findPintuanActivitysUrl;
    /**
     * Key and field both keep the spelling activitys, so a renamed field would still have to read
     * this key.
     */
    @Value("#{outerUrlProp['find_pintuan_activitys_api_timeout']}")
    private int findPintuanActivitysApiTimeout;

    /**
     * SecKillProxyService.getSecKillActivity
     */
    @Value("#{outerUrlProp['find_sec_kill_activity_url']}")
    private String findSecKillActivityUrl;
    /**
     * Times the seckill activity lookup; the product list for an activity has its own timeout
     * next.
     */
    @Value("#{outerUrlProp['find_sec_kill_activity_api_timeout']}")
    private int findSecKillActivityApiTimeout;

    /**
     * SecKillProxyService.getActivityProducts
     */
    @Value("#{outerUrlProp['find_sec_kill_activity_products_url']}")
    private String findSecKillActivityProductsUrl;
    /**
     * Timeout for fetching the products of a seckill activity, set apart from the activity lookup
     * above.
     */
    @Value("#{outerUrlProp['find_sec_kill_activity_products_api_timeout']}")
    private int findSecKillActivityProductsApiTimeout;

    /**
     * IndexDecorationProxyService.getIndexData
     */
    @Value("#{outerUrlProp['get_index_data_url']}")
    private String getIndexDataUrl;
    /**
     * Because the field name starts with get, its accessors are getGetIndexDataApiTimeout and
     * setGetIndexDataApiTimeout.
     */
    @Value("#{outerUrlProp['get_index_data_api_timeout']}")
    private int getIndexDataApiTimeout;

    /**
     * PromotionService.getPromotion
     */
    @Value("#{outerUrlProp['get_promotion_url']}")
    private String getPromotionUrl;
    /**
     * The key get_promotion_timeout has no _api part; this field's accessors likewise carry a
     * doubled Get.
     */
    @Value("#{outerUrlProp['get_promotion_timeout']}")
    private int getPromotionTimeout;

    /**
     * ImgVersionProxyService (default timeout)
     */
    @Value("#{outerUrlProp['img_version_url']}")
    private String imgVersionUrl;

    /**
     * NineNineInfoProxyService.getPackages; pageId is sent as page_id for page type 2
     */
    @Value("#{outerUrlProp['ninenine_info_url']}")
    private String ninenineInfoUrl;
    /**
     * Used with ninenineInfoUrl; pageId, read next, is the other setting for the same call.
     */
    @Value("#{outerUrlProp['ninenine_info_api_timeout']}")
    private int ninenineInfoApiTimeout;
    /**
     * Kept as a String straight from page_id with no number conversion, so it stays the text
     * written in the properties.
     */
    @Value("#{outerUrlProp['page_id']}")
    private String pageId;

    /**
     * OrderInfoProxyService.getOrderInfo
     */
    @Value("#{outerUrlProp['order_detail_url']}")
    private String orderDetailUrl;
    /**
     * order_detail_timeout, another key without _api, goes with orderDetailUrl.
     */
    @Value("#{outerUrlProp['order_detail_timeout']}")
    private int orderDetailTimeout;

    /**
     * OrderShareCouponInfoProxyService.queryActivity
     */
    @Value("#{outerUrlProp['order_share_activity_url']}")
    private String orderShareActivityUrl;
    /**
     * For queryActivity; the award call below has its own key, so the two order-share calls are
     * timed apart.
     */
    @Value("#{outerUrlProp['order_share_activity_api_timeout']}")
    private int orderShareActivityApiTimeout;

    /**
     * OrderShareCouponInfoProxyService.awardCoupon
     */
    @Value("#{outerUrlProp['order_share_award_url']}")
    private String orderShareAwardUrl;
    /**
     * Read from order_share_award_api_timeout; its URL key order_share_award_url shares that
     * prefix.
     */
    @Value("#{outerUrlProp['order_share_award_api_timeout']}")
    private int orderShareAwardApiTimeout;

    /**
     * ShopProxyService.findShopNewProductId (its timeout is fixed in the caller)
     */
    @Value("#{outerUrlProp['pim_new_prod']}")
    private String pimNewProd;

    /**
     * ProductInfoProxyService.findProductsRaw
     */
    @Value("#{outerUrlProp['product_api']}")
    private String productApi;
    /**
     * The key product_api_timeout pairs with product_api, which has no _url ending.
     */
    @Value("#{outerUrlProp['product_api_timeout']}")
    private int productApiTimeout;

    /**
     * ProductRelationProxyService.findProductRelation (default timeout)
     */
    @Value("#{outerUrlProp['product_relation_url']}")
    private String productRelationUrl;

    /**
     * PromotionBaseInfoProxyService.getPromotionInfo
     */
    @Value("#{outerUrlProp['promo_base_info_url']}")
    private String promoBaseInfoUrl;
    /**
     * Goes with promoBaseInfoUrl through the shared promo_base_info prefix.
     */
    @Value("#{outerUrlProp['promo_base_info_api_timeout']}")
    private int promoBaseInfoApiTimeout;

    /**
     * SearchProxyService.getProductByPromotionId
     */
    @Value("#{outerUrlProp['search_product_by_promotion_id_url']}")
    private String searchProductByPromotionIdUrl;
    /**
     * Times the search for products by promotion id at searchProductByPromotionIdUrl.
     */
    @Value("#{outerUrlProp['search_product_by_promotion_id_api_timeout']}")
    private int searchProductByPromotionIdApiTimeout;

    /**
     * SendMessageProxyService.sendMessage
     */
    @Value("#{outerUrlProp['send_message_url']}")
    private String sendMessageUrl;
    /**
     * For sendMessage; the personal send below has its own timeout and the public send has none
     * here.
     */
    @Value("#{outerUrlProp['send_message_api_timeout']}")
    private int sendMessageApiTimeout;

    /**
     * SendMessageProxyService.sendMessagePerson
     */
    @Value("#{outerUrlProp['send_message_personal_url']}")
    private String sendMessagePersonalUrl;
    /**
     * Timeout for sendMessagePerson, separate from the one for sendMessage above.
     */
    @Value("#{outerUrlProp['send_message_personal_api_timeout']}")
    private int sendMessagePersonalApiTimeout;

    /**
     * SendMessageProxyService.sendMessageForAll (no timeout)
     */
    @Value("#{outerUrlProp['send_message_public_url']}")
    private String sendMessagePublicUrl;

    /**
     * ShopProxyService.findShops (default timeout)
     */
    @Value("#{outerUrlProp['shops_api_url']}")
    private String shopsApiUrl;

    /**
     * Getters hand back the injected value as stored; no default is applied here.
     */
    public String getBannerUrl() {
        return bannerUrl;
    }

    public int getBannerTimeout() {
        return bannerTimeout;
    }

    public String getPopUrl() {
        return popUrl;
    }

    public int getPopTimeout() {
        return popTimeout;
    }

    public String getBigDataBangUrl() {
        return bigDataBangUrl;
    }

    public int getBigDataBangApiTimeout() {
        return bigDataBangApiTimeout;
    }

    public String getBigdataFiveStarsNewSoaringUrl() {
        return bigdataFiveStarsNewSoaringUrl;
    }

    public int getBigdataFiveStarsNewSoaringApiTimeout() {
        return bigdataFiveStarsNewSoaringApiTimeout;
    }

    public String getBigdataHotSaleStoreUrl() {
        return bigdataHotSaleStoreUrl;
    }

    public int getBigdataHotSaleStoreApiTimeout() {
        return bigdataHotSaleStoreApiTimeout;
    }

    public String getBigdataShopInfoUrl() {
        return bigdataShopInfoUrl;
    }

    public int getBigdataShopInfoApiTimeout() {
        return bigdataShopInfoApiTimeout;
    }

    public String getClassifyInfoUrl() {
        return classifyInfoUrl;
    }

    public int getClassifyInfoApiTimeout() {
        return classifyInfoApiTimeout;
    }

    public String getClassifyPageInfoUrl() {
        return classifyPageInfoUrl;
    }

    public int getClassifyPageInfoApiTimeout() {
        return classifyPageInfoApiTimeout;
    }

    /**
     * No timeout getter pairs with this one; the combine relation call has only a URL in this
     * class.
     */
    public String getCombineRelationUrl() {
        return combineRelationUrl;
    }

    public String getCouponBindUrl() {
        return couponBindUrl;
    }

    public int getCouponBindApiTimeout() {
        return couponBindApiTimeout;
    }

    public String getCouponBindRedPackageUrl() {
        return couponBindRedPackageUrl;
    }

    public int getCouponBindRedPackageApiTimeout() {
        return couponBindRedPackageApiTimeout;
    }

    public String getCouponInfoUrl() {
        return couponInfoUrl;
    }

    public int getCouponInfoApiTimeout() {
        return couponInfoApiTimeout;
    }

    /**
     * Only the URL is held for the coupon use count call; there is no matching timeout getter.
     */
    public String getCouponUseNumUrl() {
        return couponUseNumUrl;
    }

    public String getFindPintuanActivitysUrl() {
        return findPintuanActivitysUrl;
    }

    public int getFindPintuanActivitysApiTimeout() {
        return findPintuanActivitysApiTimeout;
    }

    public String getFindSecKillActivityUrl() {
        return findSecKillActivityUrl;
    }

    public int getFindSecKillActivityApiTimeout() {
        return findSecKillActivityApiTimeout;
    }

    public String getFindSecKillActivityProductsUrl() {
        return findSecKillActivityProductsUrl;
    }

    public int getFindSecKillActivityProductsApiTimeout() {
        return findSecKillActivityProductsApiTimeout;
    }

    /**
     * The doubled Get comes from the field name getIndexDataUrl; the bean property is still
     * getIndexDataUrl.
     */
    public String getGetIndexDataUrl() {
        return getIndexDataUrl;
    }

    public int getGetIndexDataApiTimeout() {
        return getIndexDataApiTimeout;
    }

    /**
     * Same doubled Get as above, from the field getPromotionUrl.
     */
    public String getGetPromotionUrl() {
        return getPromotionUrl;
    }

    public int getGetPromotionTimeout() {
        return getPromotionTimeout;
    }

    /**
     * Only a URL is held for the image version call; no timeout getter goes with it.
     */
    public String getImgVersionUrl() {
        return imgVersionUrl;
    }

    public String getNinenineInfoUrl() {
        return ninenineInfoUrl;
    }

    public int getNinenineInfoApiTimeout() {
        return ninenineInfoApiTimeout;
    }

    /**
     * Returns the page_id text unchanged.
     */
    public String getPageId() {
        return pageId;
    }

    public String getOrderDetailUrl() {
        return orderDetailUrl;
    }

    public int getOrderDetailTimeout() {
        return orderDetailTimeout;
    }

    public String getOrderShareActivityUrl() {
        return orderShareActivityUrl;
    }

    public int getOrderShareActivityApiTimeout() {
        return orderShareActivityApiTimeout;
    }

    public String getOrderShareAwardUrl() {
        return orderShareAwardUrl;
    }

    public int getOrderShareAwardApiTimeout() {
        return orderShareAwardApiTimeout;
    }

    /**
     * The key pim_new_prod has no _url ending, and this class holds no timeout for it.
     */
    public String getPimNewProd() {
        return pimNewProd;
    }

    public String getProductApi() {
        return productApi;
    }

    public int getProductApiTimeout() {
        return productApiTimeout;
    }

    /**
     * Only the URL is held for the product relation call; there is no timeout getter for it.
     */
    public String getProductRelationUrl() {
        return productRelationUrl;
    }

    public String getPromoBaseInfoUrl() {
        return promoBaseInfoUrl;
    }

    public int getPromoBaseInfoApiTimeout() {
        return promoBaseInfoApiTimeout;
    }

    public String getSearchProductByPromotionIdUrl() {
        return searchProductByPromotionIdUrl;
    }

    public int getSearchProductByPromotionIdApiTimeout() {
        return searchProductByPromotionIdApiTimeout;
    }

    public String getSendMessageUrl() {
        return sendMessageUrl;
    }

    public int getSendMessageApiTimeout() {
        return sendMessageApiTimeout;
    }

    public String getSendMessagePersonalUrl() {
        return sendMessagePersonalUrl;
    }

    public int getSendMessagePersonalApiTimeout() {
        return sendMessagePersonalApiTimeout;
    }

    /**
     * The public send has a URL here but, unlike the other two sends, no timeout getter.
     */
    public String getSendMessagePublicUrl() {
        return sendMessagePublicUrl;
    }

    /**
     * Only the URL is held for findShops; bigdataShopInfoApiTimeout belongs to a different call.
     */
    public String getShopsApiUrl() {
        return shopsApiUrl;
    }

    /**
     * Field injection writes the private fields directly, not through these setters, so code added
     * to a setter would not run at startup; a setter call made later replaces the value for every
     * user of this shared bean.
     */
    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setBannerTimeout(int bannerTimeout) {
        this.bannerTimeout = bannerTimeout;
    }

    public void setPopUrl(String popUrl) {
        this.popUrl = popUrl;
    }

    public void setPopTimeout(int popTimeout) {
        this.popTimeout = popTimeout;
    }

    public void setBigDataBangUrl(String bigDataBangUrl) {
        this.bigDataBangUrl = bigDataBangUrl;
    }

    public void setBigDataBangApiTimeout(int bigDataBangApiTimeout) {
        this.bigDataBangApiTimeout = bigDataBangApiTimeout;
    }

    public void setBigdataFiveStarsNewSoaringUrl(String bigdataFiveStarsNewSoaringUrl) {
        this.bigdataFiveStarsNewSoaringUrl = bigdataFiveStarsNewSoaringUrl;
    }

    public void setBigdataFiveStarsNewSoaringApiTimeout(int bigdataFiveStarsNewSoaringApiTimeout) {
        this.bigdataFiveStarsNewSoaringApiTimeout = bigdataFiveStarsNewSoaringApiTimeout;
    }

    public void setBigdataHotSaleStoreUrl(String bigdataHotSaleStoreUrl) {
        this.bigdataHotSaleStoreUrl = bigdataHotSaleStoreUrl;
    }

    public void setBigdataHotSaleStoreApiTimeout(int bigdataHotSaleStoreApiTimeout) {
        this.bigdataHotSaleStoreApiTimeout = bigdataHotSaleStoreApiTimeout;
    }

    public void setBigdataShopInfoUrl(String bigdataShopInfoUrl) {
        this.bigdataShopInfoUrl = bigdataShopInfoUrl;
    }

    public void setBigdataShopInfoApiTimeout(int bigdataShopInfoApiTimeout) {
        this.bigdataShopInfoApiTimeout = bigdataShopInfoApiTimeout;
    }

    public void setClassifyInfoUrl(String classifyInfoUrl) {
        this.classifyInfoUrl = classifyInfoUrl;
    }

    public void setClassifyInfoApiTimeout(int classifyInfoApiTimeout) {
        this.classifyInfoApiTimeout = classifyInfoApiTimeout;
    }

    public void setClassifyPageInfoUrl(String classifyPageInfoUrl) {
        this.classifyPageInfoUrl = classifyPageInfoUrl;
    }

    public void setClassifyPageInfoApiTimeout(int classifyPageInfoApiTimeout) {
        this.classifyPageInfoApiTimeout = classifyPageInfoApiTimeout;
    }

    public void setCombineRelationUrl(String combineRelationUrl) {
        this.combineRelationUrl = combineRelationUrl;
    }

    public void setCouponBindUrl(String couponBindUrl) {
        this.couponBindUrl = couponBindUrl;
    }

    public void setCouponBindApiTimeout(int couponBindApiTimeout) {
        this.couponBindApiTimeout = couponBindApiTimeout;
    }

    public void setCouponBindRedPackageUrl(String couponBindRedPackageUrl) {
        this.couponBindRedPackageUrl = couponBindRedPackageUrl;
    }

    public void setCouponBindRedPackageApiTimeout(int couponBindRedPackageApiTimeout) {
        this.couponBindRedPackageApiTimeout = couponBindRedPackageApiTimeout;
    }

    public void setCouponInfoUrl(String couponInfoUrl) {
        this.couponInfoUrl = couponInfoUrl;
    }

    public void setCouponInfoApiTimeout(int couponInfoApiTimeout) {
        this.couponInfoApiTimeout = couponInfoApiTimeout;
    }

    public void setCouponUseNumUrl(String couponUseNumUrl) {
        this.couponUseNumUrl = couponUseNumUrl;
    }

    public void setFindPintuanActivitysUrl(String findPintuanActivitysUrl) {
        this.findPintuanActivitysUrl = findPintuanActivitysUrl;
    }

    public void setFindPintuanActivitysApiTimeout(int findPintuanActivitysApiTimeout) {
        this.findPintuanActivitysApiTimeout = findPintuanActivitysApiTimeout;
    }

    public void setFindSecKillActivityUrl(String findSecKillActivityUrl) {
        this.findSecKillActivityUrl = findSecKillActivityUrl;
    }

    public void setFindSecKillActivityApiTimeout(int findSecKillActivityApiTimeout) {
        this.findSecKillActivityApiTimeout = findSecKillActivityApiTimeout;
    }

    public void setFindSecKillActivityProductsUrl(String findSecKillActivityProductsUrl) {
        this.findSecKillActivityProductsUrl = findSecKillActivityProductsUrl;
    }

    public void setFindSecKillActivityProductsApiTimeout(int findSecKillActivityProductsApiTimeout) {
        this.findSecKillActivityProductsApiTimeout = findSecKillActivityProductsApiTimeout;
    }

    /**
     * Named setGetIndexDataUrl because the field itself begins with get.
     */
    public void setGetIndexDataUrl(String getIndexDataUrl) {
        this.getIndexDataUrl = getIndexDataUrl;
    }

    public void setGetIndexDataApiTimeout(int getIndexDataApiTimeout) {
        this.getIndexDataApiTimeout = getIndexDataApiTimeout;
    }

    public void setGetPromotionUrl(String getPromotionUrl) {
        this.getPromotionUrl = getPromotionUrl;
    }

    public void setGetPromotionTimeout(int getPromotionTimeout) {
        this.getPromotionTimeout = getPromotionTimeout;
    }

    public void setImgVersionUrl(String imgVersionUrl) {
        this.imgVersionUrl = imgVersionUrl;
    }

    public void setNinenineInfoUrl(String ninenineInfoUrl) {
        this.ninenineInfoUrl = ninenineInfoUrl;
    }

    public void setNinenineInfoApiTimeout(int ninenineInfoApiTimeout) {
        this.ninenineInfoApiTimeout = ninenineInfoApiTimeout;
    }

    /**
     * Replaces the page_id text used by the ninenine call.
     */
    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setOrderDetailUrl(String orderDetailUrl) {
        this.orderDetailUrl = orderDetailUrl;
    }

    public void setOrderDetailTimeout(int orderDetailTimeout) {
        this.orderDetailTimeout = orderDetailTimeout;
    }

    public void setOrderShareActivityUrl(String orderShareActivityUrl) {
        this.orderShareActivityUrl = orderShareActivityUrl;
    }

    public void setOrderShareActivityApiTimeout(int orderShareActivityApiTimeout) {
        this.orderShareActivityApiTimeout = orderShareActivityApiTimeout;
    }

    public void setOrderShareAwardUrl(String orderShareAwardUrl) {
        this.orderShareAwardUrl = orderShareAwardUrl;
    }

    public void setOrderShareAwardApiTimeout(int orderShareAwardApiTimeout) {
        this.orderShareAwardApiTimeout = orderShareAwardApiTimeout;
    }

    public void setPimNewProd(String pimNewProd) {
        this.pimNewProd = pimNewProd;
    }

    public void setProductApi(String productApi) {
        this.productApi = productApi;
    }

    public void setProductApiTimeout(int productApiTimeout) {
        this.productApiTimeout = productApiTimeout;
    }

    public void setProductRelationUrl(String productRelationUrl) {
        this.productRelationUrl = productRelationUrl;
    }

    public void setPromoBaseInfoUrl(String promoBaseInfoUrl) {
        this.promoBaseInfoUrl = promoBaseInfoUrl;
    }

    public void setPromoBaseInfoApiTimeout(int promoBaseInfoApiTimeout) {
        this.promoBaseInfoApiTimeout = promoBaseInfoApiTimeout;
    }

    public void setSearchProductByPromotionIdUrl(String searchProductByPromotionIdUrl) {
        this.searchProductByPromotionIdUrl = searchProductByPromotionIdUrl;
    }

    public void setSearchProductByPromotionIdApiTimeout(int searchProductByPromotionIdApiTimeout) {
        this.searchProductByPromotionIdApiTimeout = searchProductByPromotionIdApiTimeout;
    }

    public void setSendMessageUrl(String sendMessageUrl) {
        this.sendMessageUrl = sendMessageUrl;
    }

    public void setSendMessageApiTimeout(int sendMessageApiTimeout) {
        this.sendMessageApiTimeout = sendMessageApiTimeout;
    }

    public void setSendMessagePersonalUrl(String sendMessagePersonalUrl) {
        this.sendMessagePersonalUrl = sendMessagePersonalUrl;
    }

    public void setSendMessagePersonalApiTimeout(int sendMessagePersonalApiTimeout) {
        this.sendMessagePersonalApiTimeout = sendMessagePersonalApiTimeout;
    }

    public void setSendMessagePublicUrl(String sendMessagePublicUrl) {
        this.sendMessagePublicUrl = sendMessagePublicUrl;
    }

    public void setShopsApiUrl(String shopsApiUrl) {
        this.shopsApiUrl = shopsApiUrl;
    }
}
