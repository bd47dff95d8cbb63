/*
 * Loads product details for a list of ids through up to three tiers, with each tier seeing only
 * the ids the earlier ones missed: an optional in-process Ehcache, then Redis, then the HTTP
 * product API. findProductsRaw turns the API response into one JSON string per product, using
 * either one synchronous request or parallel asynchronous batches. parseProductItem then builds a
 * Product from each string, reading most optional sections only when the matching expand code was
 * requested. Freshly fetched products are written back to Redis and, when enabled, to Ehcache, and
 * Redis hits are also copied into Ehcache. The cache switch, async switch, batch size, Redis
 * expiry and an Ehcache exclusion list are read from configuration groups on every call rather
 * than held in fields.
 */
package com.dangdang.mina.outer.service.impl;

import com.dangdang.config.service.zookeeper.ZookeeperConfigGroup;
import com.dangdang.gson.helper.JsonElementUtils;
import com.dangdang.gson.helper.JsonObjectUtils;
import com.dangdang.mina.outer.service.IProductInfoProxyService;
import com.dangdang.mina.outer.service.cache.ISerialization;
import com.dangdang.mina.outer.service.entity.Category;
import com.dangdang.mina.outer.service.entity.Price;
import com.dangdang.mina.outer.service.entity.Product;
import com.dangdang.mina.outer.service.entity.ProductCommentInfo;
import com.dangdang.mina.outer.service.entity.ProductIdDefination;
import com.dangdang.mina.outer.service.entity.Promotion;
import com.dangdang.mina.outer.service.entity.PromotionParser;
import com.dangdang.mina.outer.service.entity.SaleAttribute;
import com.dangdang.modules.hestia.logger.ErrorInfo;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import net.sf.ehcache.Ehcache;
import net.sf.ehcache.Element;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Cache keys throughout are built by jedisPoolCache.generateKey from the product id together with
 * the expand list, so the same id requested with different expands is looked up under different
 * keys.
 */
public class ProductInfoProxyService extends BaseProxyService implements IProductInfoProxyService {


    /**
     * Configuration group consulted for the Ehcache switch and for the notNeedSavePid exclusion
     * list; both are looked up on each use rather than stored once.
     */
    @Resource
    private ZookeeperConfigGroup ehcacheConfig;

    /**
     * Separate logger for Ehcache get and put timings and failures, kept apart from the general
     * and error logs.
     */
    private static final Logger EHCACHE_LOGGER = LoggerFactory.getLogger("ehcacheLog");

    // 支持7天无理由退货
    private static final String NODE_SUPPORT_SEVEN_DAYS = "support_seven_days";

    // 移动端专享价（有的商品没有此价格）
    private static final String NODE_EXCLUSIVE_PRICE = "exclusive_price";
    // 移动端专享价-失效时间
    private static final String NODE_EXCLUSIVE_END_DATE = "exclusive_end_date";
    // 移动端专享价-生效时间
    private static final String NDOE_EXCLUSIVE_BEGIN_DATE = "exclusive_begin_date";

    // 是否店铺VIP
    private static final String NODE_IS_SHOP_VIP = "is_shop_vip";

    /**
     * Field names read from the outlets node: end_time is parsed with dateFormat, limited_num
     * becomes the outlet purchase limit.
     */
    private static final String NODE_OUTLETS_END_TIME = "end_time";
    /**
     * Subsidy amount in the core node; it is read only when the is_has_subsidy flag matches
     * FLAG_TRUE.
     */
    private static final String NODE_SUBSIDY_AMT = "subsidy_amt";
    private static final String NODE_IS_HAS_SUBSIDY = "is_has_subsidy";

    /**
     * Image count read straight from the core node for every product.
     */
    private static final String NODE_NUM_IMAGES = "num_images";
    /**
     * Value that flag nodes such as is_sku_promo or is_has_limit_buy are compared against by
     * containsKV to count as set.
     */
    private static final String FLAG_TRUE = "1";

    // 当当钻
    private static final String NODE_PRODUCT_POINTS_DIAMOND = "product_points_diamond";

    // 当当金
    private static final String NODE_PRODUCT_POINTS_GOLD = "product_points_gold";
    // 当当点
    private static final String NODE_PRODUCT_POINTS = "product_points";

    // 原价
    private static final String NODE_ORIGINAL_PRICE = "original_price";

    /**
     * Names read from each object inside the prod_sale_attrib array; they are only parsed when
     * expand 29 is requested and the product has a nonzero main product id.
     */
    private static final String NODE_SELF_ATTR_VALUE_NAME = "self_attr_value_name";
    private static final String NODE_ATTR_VALUE_NAME = "attr_value_name";
    private static final String NODE_ATTR_NAME = "attr_name";

    private static final String NODE_PROD_SALE_ATTRIB = "prod_sale_attrib";

    /**
     * Object whose member values are each handed to PromotionParser; it is read whatever expands
     * were requested.
     */
    private static final String NODE_PROMO_MODEL = "promo_model";

    /**
     * Presale flag in the core node; when it equals 1, presale_type is read from the separate
     * presale_model node.
     */
    private static final String NODE_IS_PRE_SALE = "is_presale";
    private static final String NODE_STOCK = "stock";
    private static final String NODE_PRESALE_MODEL = "presale_model";
    /**
     * VIP discount tiers and their flag are passed to Price.setVipDiscount together, whether or
     * not is_have_price_row is set.
     */
    private static final String NODE_VIP_DISCOUNT_3 = "vip_discount_3";
    private static final String NODE_VIP_DISCOUNT_2 = "vip_discount_2";
    private static final String NODE_VIP_DISCOUNT_1 = "vip_discount_1";
    private static final String NODE_IS_HAVE_VIP_DISCOUNT = "is_have_vip_discount";
    /**
     * VIP price tiers are only applied when is_have_price_row matches FLAG_TRUE, alongside
     * is_vip_discount as the first argument.
     */
    private static final String NODE_VIP_PRICE_3 = "vip_price_3";
    private static final String NODE_VIP_PRICE_2 = "vip_price_2";
    private static final String NODE_VIP_PRICE_1 = "vip_price_1";

    private static final String NODE_IS_VIP_DISCOUNT = "is_vip_discount";
    private static final String NODE_IS_HAVE_PRICE_ROW = "is_have_price_row";

    /**
     * Price section of a product item, parsed only under expand 1; sale_price is also looked up in
     * the core node for second-hand books.
     */
    private static final String NODE_PRICE = "price";
    private static final String NODE_SALE_PRICE = "sale_price";
    // 手机专享价格
    private static final String NODE_MOBILE_EXCLUSIVE_PRICE = "mobile_exclusive_price";

    // 每个帐号限购数量
    private static final String NODE_LIMIT_BUY_NUM = "limit_buy_num";

    // 是否拥有限购
    private static final String NODE_IS_HAS_LIMIT_BUY = "is_has_limit_buy";

    /**
     * Core fields copied onto Product as raw strings without any conversion or validation.
     */
    private static final String NODE_IS_CATALOG_PRODUCT = "is_catalog_product";
    private static final String NODE_DISPLAY_STATUS = "display_status";
    private static final String NODE_PRODUCT_NAME = "product_name";
    private static final String NODE_IS_DIRECT_BUY = "is_direct_buy";
    private static final String NODE_IS_SKU_PROMO = "is_sku_promo";
    private static final String NODE_IS_PROMO_ORDER_EXCEPT = "is_promo_order_except";

    /**
     * Medium fields from the core node; product_medium is requested with -1 as the extra argument
     * while medium_scope_id uses the two-argument form.
     */
    private static final String NODE_MEDIUM_SCOPE_ID = "medium_scope_id";
    private static final String NODE_PRODUCT_MEDIUM = "product_medium";

    private static final String NODE_SHOP_ID = "shop_id";

    private static final String NODE_PRODUCT_TYPE = "product_type";

    /**
     * product_id and main_product_id are read as longs; a main product id of 0 disables sale
     * attribute parsing.
     */
    private static final String NODE_MAIN_PRODUCT_ID = "main_product_id";
    private static final String NODE_PRODUCT_ID = "product_id";
    /**
     * Every product entry under products must contain a core object; findProductsRaw drops entries
     * without one, which parseProductItem depends on.
     */
    private static final String NODE_CORE = "core";
    private static final String NODE_PRODUCTS = "products";

    private static final String NODE_OUTLETS_LIMITED_NUM = "limited_num";
    private static final String NODE_OUTLETS = "outlets";

    private static final String NODE_PRESALE_TYPE = "presale_type";

    /**
     * Only author_name is read from publish_info (under expand 3); publisher and translator names
     * are declared alongside it.
     */
    private static final String NODE_PUBLISH_INFO = "publish_info";
    private static final String NODE_PUBLISH_PUBLISHER = "publisher";
    private static final String NODE_PUBLISH_AUTHOR = "author_name";
    private static final String NODE_PUBLISH_TRANSLATOR = "translator";
    /**
     * Comment statistics node read under expand 21; both fields are read as strings and converted
     * to numbers.
     */
    private static final String NODE_COMMENT_INFO = "comm";
    private static final String NODE_COMMENT_REVIEW_COUNT = "total_review_count";
    private static final String NODE_COMMENT_AVERAGE_SCORE = "average_score";

    private static final String NODE_IS_OVERSEAS = "is_overseas";

    private static final String NODE_ACTIVITY_TYPE = "activity_type";

    /**
     * Shared pattern for the exclusive price window and the outlets end time; Joda formatters are
     * immutable, so one static instance serves every call.
     */
    private static DateTimeFormatter dateFormat = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * Formats the timestamp written into each per-batch API log line.
     */
    private static DateTimeFormatter responseTimeDateFormat = DateTimeFormat.forPattern(YMDHMS);

    /**
     * Request parameters: ids are joined with ',' and expands with '|', so ids [3, 5] with expands
     * [29, 31] send keys "3,5" and expand "29|31".
     */
    private static final String KEYS = "keys";
    private static final String EXPAND = "expand";
    private static final char KEY_SEPARATOR = ',';
    private static final char EXPAND_SEPARATOR = '|';
    private static final Logger LOGGER = LoggerFactory.getLogger(IProductInfoProxyService.class);
    private static final Logger ERROR_LOGGER = LoggerFactory.getLogger("errorLog");
    /**
     * Expands used by the one-argument findProducts; 29 turns on sale attribute parsing below, and
     * every value is forwarded to the API in the expand parameter.
     */
    private static final List<Integer> DEFAULT_EXPANDS = Arrays.asList(29, 31);
    /**
     * Delivery info node; its template_id is read only under expand 18 and defaults to "0".
     */
    private static final String NODE_SEND_INFO = "send_info";
    private static final String NODE_TEMPLATE_ID = "template_id";

    /**
     * Category node, read for every product regardless of expands; its id is a long and its path a
     * string.
     */
    private static final String NODE_CATEGORY = "category";
    private static final String NODE_CATEGORY_ID = "category_id";
    private static final String NODE_CATEGORY_PATH = "category_path";


    // 是否使用http异步调用
    private static final String PROD_USE_HTTP_ASYNC_KEY = "prodApiUseHttpAsync";
    /**
     * Number of ids per asynchronous request; the value must parse as a positive integer because
     * it is passed to Lists.partition.
     */
    private static final String PROD_BATCH_SIZE_KEY = "prodApiAsyncBatchSize";
    /**
     * Read from ehcacheConfig, unlike the other three keys here, which are read from
     * outerAsyncConfig.
     */
    private static final String PROD_USE_EHCACHE_KEY = "prodApiIsuseEhcache";
    /**
     * Redis entry lifetime, interpreted in seconds when products are written back to Redis.
     */
    private static final String PROD_REDIS_EXPIRE_TIME_KEY = "prodApiRedisExpireTime";


    /**
     * Holds serialized byte arrays produced by serialization, not Product objects, keyed by
     * generateKey with a null prefix.
     */
    @Autowired
    @Qualifier("prodApiEhCache")
    private Ehcache prodApiEhCache;

    /**
     * Converts Product to and from the byte arrays stored in prodApiEhCache.
     */
    @Autowired
    private ISerialization serialization;

    /**
     * Delegates with DEFAULT_EXPANDS, so results share cache keys with callers that explicitly
     * pass [29, 31].
     */
    @Override
    public List<Product> findProducts(List<Long> ids) {
        return findProducts(ids, DEFAULT_EXPANDS);
    }

    /**
     * Returns null, not an empty list, for a null or empty id list. Fresh API results come first
     * in the output, in the order the API returned them, followed by cache hits in HashMap order.
     * Duplicate ids collapse to one product, and ids that no tier finds are simply absent.
     */
    @Override
    public List<Product> findProducts(List<Long> ids, List<Integer> expands) {
        if (!CollectionUtils.isNotEmpty(ids)) {
            return null;
        }
        List<Product> products = new ArrayList<Product>();
        // The TreeSet removes duplicates and sorts ascending, so [5, 3, 5] becomes [3, 5]; this
        // working copy shrinks as each tier answers, leaving the caller's list untouched.
        List<Long> idsCp = Lists.newArrayList(new TreeSet<Long>(ids));

        // Collects hits from both cache tiers; they are appended after fresh products at the end.
        Map<Long, Product> cacheHits = new HashMap<Long, Product>();

        if (prodApiUseEhcache()) {
            // Ehcache is asked first; removing its hits from idsCp means Redis and the API only
            // see what it missed.
            Map<Long, Product> subCacheHitsFromEhCache = getProductObjectFromEhcache(idsCp, expands);
            if (MapUtils.isNotEmpty(subCacheHitsFromEhCache)) {
                cacheHits.putAll(subCacheHitsFromEhCache);
                idsCp.removeAll(subCacheHitsFromEhCache.keySet());
            }
        }

        // 查缓存
        if (CollectionUtils.isNotEmpty(idsCp)) {
            // Redis keys use the "PRODUCT_2" prefix with expands as the postfix, the same shape
            // used when writing back after an API call.
            Map<Long, Product> subCacheHitsFromRedis = mapLoad(idsCp, "PRODUCT_2", expands);
            if (MapUtils.isNotEmpty(subCacheHitsFromRedis)) {
                cacheHits.putAll(subCacheHitsFromRedis);
                idsCp.removeAll(subCacheHitsFromRedis.keySet());
                //更新ehcache
                if (prodApiUseEhcache()) {
                    for (Map.Entry<Long, Product> entry : subCacheHitsFromRedis.entrySet()) {
                        putProductObjectToEhcache(entry.getValue(), expands);
                    }
                }
            }
        }

        // 调用接口
        if (CollectionUtils.isNotEmpty(idsCp)) {
            // Only ids missed by both caches reach the API, so a fully cached request makes no
            // HTTP call.
            List<String> data = findProductsRaw(idsCp, expands);

            // 解析item，转化成product，放入缓存
            if (CollectionUtils.isNotEmpty(data)) {
                for (String item : data) {
                    // parseProductItem returns null when an item is not a JSON object; such items
                    // are skipped and not cached.
                    Product product = parseProductItem(gsonWrapper.fromJson(gson, item, JsonObject.class), expands);
                    if (product != null) {
                        products.add(product);
                        //更新redis,ehcache
                        try {
                            // Redis write-back uses the same key shape that mapLoad reads, with
                            // the configured lifetime in seconds; a missing or non-numeric expiry
                            // setting throws here and lands in the catch below.
                            redisTemplate.opsForValue().set(jedisPoolCache.generateKey(product.getId(), "PRODUCT_2", expands),product,prodApiRedisExpireTime(), TimeUnit.SECONDS);
                            if (prodApiUseEhcache()) {
                                putProductObjectToEhcache(product, expands);
                            }
                        } catch (Exception e) {
                            ErrorInfo.builder().exception(e).build().error(ERROR_LOGGER);
                        }
                    }
                }
            }
        }

        // Cache hits go after freshly fetched products, so output order does not follow the input
        // id order.
        products.addAll(cacheHits.values());
        return products;
    }

    /**
     * 不使用缓存，直接调用接口获取商品
     *
     * @param ids
     * @param expands
     * @return
     */
    @Override
    public List<Product> findProductsNoCache(List<Long> ids, List<Integer> expands) {
        // Unlike findProducts, ids are neither deduplicated nor sorted, and an empty or null id
        // list yields an empty list because findProductsRaw returns one.
        List<Product> products = new ArrayList<Product>();
        List<String> data = findProductsRaw(ids, expands);
        if (CollectionUtils.isNotEmpty(data)) {
            for (String item : data) {
                Product product = parseProductItem(gsonWrapper.fromJson(gson, item, JsonObject.class), expands);
                if (product != null) {
                    products.add(product);
                }
            }
        }
        return products;
    }

    /**
     * Returns null only when the element is not a JSON object; otherwise it expects a core object
     * to be present and fills the Product from core plus whichever optional sections exist and are
     * enabled by expands.
     */
    private Product parseProductItem(JsonElement productEle, List<Integer> expands) {
        Product product = null;
        if (productEle.isJsonObject()) {
            JsonObject productItem = (JsonObject) productEle;
            product = new Product();
            // Relies on findProductsRaw forwarding only entries that contain a core node.
            JsonObject coreInfo = productItem.get(NODE_CORE).getAsJsonObject();
            long productId = JsonObjectUtils.getAsLong(coreInfo, NODE_PRODUCT_ID);
            long mainProductId = JsonObjectUtils.getAsLong(coreInfo, NODE_MAIN_PRODUCT_ID);
            int productType = JsonObjectUtils.getAsInt(coreInfo, NODE_PRODUCT_TYPE, -1);
            int shopId = JsonObjectUtils.getAsInt(coreInfo, NODE_SHOP_ID);
            int productMedium = JsonObjectUtils.getAsInt(coreInfo, NODE_PRODUCT_MEDIUM, -1);
            int mediumScopeId = JsonObjectUtils.getAsInt(coreInfo, NODE_MEDIUM_SCOPE_ID);
            boolean isPromoOrderExcept = JsonObjectUtils.containsKV(coreInfo, NODE_IS_PROMO_ORDER_EXCEPT, FLAG_TRUE);
            boolean isSkuPromo = JsonObjectUtils.containsKV(coreInfo, NODE_IS_SKU_PROMO, FLAG_TRUE);
            int isOverseas = JsonObjectUtils.getAsInt(coreInfo, NODE_IS_OVERSEAS);//是否国外仓
            int activityType = JsonObjectUtils.getAsInt(coreInfo, NODE_ACTIVITY_TYPE);//活动类型
            String isDirectBuy = JsonObjectUtils.getAsString(coreInfo, NODE_IS_DIRECT_BUY);
            String productName = JsonObjectUtils.getAsString(coreInfo, NODE_PRODUCT_NAME);
            String displayStatus = JsonObjectUtils.getAsString(coreInfo, NODE_DISPLAY_STATUS);
            String isCatalogProduct = JsonObjectUtils.getAsString(coreInfo, NODE_IS_CATALOG_PRODUCT);
            boolean isHaveLimitBuy = JsonObjectUtils.containsKV(coreInfo, NODE_IS_HAS_LIMIT_BUY, FLAG_TRUE);
            int limitBuyNum = JsonObjectUtils.getAsInt(coreInfo, NODE_LIMIT_BUY_NUM);

            int preSaleFromCore = JsonObjectUtils.getAsInt(coreInfo, NODE_IS_PRE_SALE);

            // 预售商品读取预售类型
            if (preSaleFromCore == 1) {
                JsonObject presaleNode = productItem.getAsJsonObject(NODE_PRESALE_MODEL);
                if (presaleNode != null) {
                    product.setPreType(JsonObjectUtils.getAsInt(presaleNode, NODE_PRESALE_TYPE));
                }
            }

            product.setId(productId);
            product.setMainProductId(mainProductId);
            product.setPromoOrderExcept(isPromoOrderExcept);
            product.setSkuPromo(isSkuPromo);
            product.setName(productName);
            product.setProductType(productType);
            product.setShopId(shopId);
            product.setProductMedium(productMedium);
            product.setMediumScopeId(mediumScopeId);
            //产品是否是预售
            product.setPreSale(preSaleFromCore);

            product.setIsOverseas(isOverseas);
            product.setActivityType(activityType);

            product.setIsDirectBuy(isDirectBuy);

            product.setDisplayStatus(displayStatus);
            product.setIsCatalogProduct(isCatalogProduct);

            product.setNumImages(JsonObjectUtils.getAsInt(coreInfo, NODE_NUM_IMAGES));

            product.setSupportSevenDays(JsonObjectUtils.getAsInt(coreInfo, NODE_SUPPORT_SEVEN_DAYS, -1));

            product.setHasSubsidy(JsonObjectUtils.containsKV(coreInfo, NODE_IS_HAS_SUBSIDY, FLAG_TRUE));
            // The subsidy amount is read only when the flag is set, so unflagged products leave
            // the amount unset even if the node carries one.
            if (product.isHasSubsidy()) {
                product.setSubsidyAmt(JsonObjectUtils.getAsBigDecimal(coreInfo, NODE_SUBSIDY_AMT));
            }

            // Both the flag and a positive count are required: a flagged product with
            // limit_buy_num 0 keeps the Product default.
            if (isHaveLimitBuy && limitBuyNum > 0) {
                product.setLimitBuyNum(limitBuyNum);
            }

            // 二手图书的售价取自core节点的sale_price
            if (ProductIdDefination.isSecondHandBook(productId)) {
                BigDecimal salePrice = JsonObjectUtils.getAsBigDecimal(coreInfo, NODE_SALE_PRICE);
                Price price = new Price(productId, salePrice);
                product.setPrice(price);
            }

            // Expand 1 enables the price section; without it only second-hand books get a Price.
            if (expands.contains(1)) {
                JsonElement priceInfoNode = productItem.get(NODE_PRICE);
                if (JsonElementUtils.isNotEmpty(priceInfoNode)) {
                    JsonObject priceInfo = priceInfoNode.getAsJsonObject();
                    BigDecimal salePrice = JsonObjectUtils.getAsBigDecimal(priceInfo, NODE_SALE_PRICE);
                    Price price = new Price(productId, salePrice);
                    product.setPrice(price);
                    // VIP price tiers and the shop VIP flag depend on is_have_price_row, while the
                    // VIP discount below is applied unconditionally with its flag as the first
                    // argument.
                    if (JsonObjectUtils.containsKV(priceInfo, NODE_IS_HAVE_PRICE_ROW, FLAG_TRUE)) {
                        price.setVipPrice(
                                JsonObjectUtils.containsKV(priceInfo, NODE_IS_VIP_DISCOUNT, FLAG_TRUE),
                                JsonObjectUtils.getAsBigDecimal(priceInfo, NODE_VIP_PRICE_1),
                                JsonObjectUtils.getAsBigDecimal(priceInfo, NODE_VIP_PRICE_2),
                                JsonObjectUtils.getAsBigDecimal(priceInfo, NODE_VIP_PRICE_3));
                        //是否是店铺VIP
                        price.setShopVIP(JsonObjectUtils.containsKV(priceInfo, NODE_IS_SHOP_VIP, FLAG_TRUE));
                    }
                    price.setVipDiscount(JsonObjectUtils.containsKV(priceInfo, NODE_IS_HAVE_VIP_DISCOUNT, FLAG_TRUE),
                            JsonObjectUtils.getAsBigDecimal(priceInfo, NODE_VIP_DISCOUNT_1),
                            JsonObjectUtils.getAsBigDecimal(priceInfo, NODE_VIP_DISCOUNT_2),
                            JsonObjectUtils.getAsBigDecimal(priceInfo, NODE_VIP_DISCOUNT_3));

                    price.setOriginalPrice(JsonObjectUtils.getAsBigDecimal(priceInfo, NODE_ORIGINAL_PRICE));
                    price.setProductPoints(
                            JsonObjectUtils.getAsInt(priceInfo, NODE_PRODUCT_POINTS),
                            JsonObjectUtils.getAsInt(priceInfo, NODE_PRODUCT_POINTS_GOLD),
                            JsonObjectUtils.getAsInt(priceInfo, NODE_PRODUCT_POINTS_DIAMOND));
                    // Mobile exclusive price is applied only inside its time window and only when
                    // an exclusive_price value is present.
                    if (JsonObjectUtils.containsKey(priceInfo, NODE_MOBILE_EXCLUSIVE_PRICE)) {
                        JsonObject exclusivePriceInfo = priceInfo.getAsJsonObject(NODE_MOBILE_EXCLUSIVE_PRICE);
                        String beginDate = JsonObjectUtils.getAsString(exclusivePriceInfo, NDOE_EXCLUSIVE_BEGIN_DATE);
                        String endDate = JsonObjectUtils.getAsString(exclusivePriceInfo, NODE_EXCLUSIVE_END_DATE);

                        boolean valid = true;
                        // The window is checked only when both dates are non-empty; if either is
                        // missing, valid stays true and the price applies with no time limit.
                        if (!Strings.isNullOrEmpty(beginDate) && !Strings.isNullOrEmpty(endDate)) {
                            try {
                                DateTime dateBegin = dateFormat.parseDateTime(beginDate);
                                DateTime dateEnd = dateFormat.parseDateTime(endDate);
                                DateTime now = new DateTime();
                                // Both bounds are exclusive: the price is valid only strictly
                                // after begin and strictly before end, so a window whose end has
                                // already passed gives false.
                                valid = now.isAfter(dateBegin) && now.isBefore(dateEnd);
                            } catch (Exception e) {// 如果时间格式错误, 就认为有效
                                ErrorInfo.builder().message("Invalid date format of exclusive price").exception(e).addParam("param", "" + exclusivePriceInfo).build().error(ERROR_LOGGER);
                            }
                        }
                        if (valid && JsonObjectUtils.containsKey(exclusivePriceInfo, NODE_EXCLUSIVE_PRICE)) {
                            price.setMobileExclusivePrice(JsonObjectUtils.getAsBigDecimal(exclusivePriceInfo, NODE_EXCLUSIVE_PRICE));
                        }

                    }
                }
            }

            // Stock is kept as the raw JSON text of the stock object, not parsed into fields, and
            // only under expand 2.
            if (expands.contains(2) && productItem.has(NODE_STOCK)) {
                product.setStockStr(productItem.get(NODE_STOCK).getAsJsonObject().toString());
            }

            // Promotions are parsed regardless of expands; non-object members and entries the
            // parser returns null for are skipped, and an empty list is still set when promo_model
            // is an object.
            JsonElement promoModelNode = productItem.get(NODE_PROMO_MODEL);
            if (promoModelNode != null && promoModelNode.isJsonObject()) {
                List<Promotion> promotions = new ArrayList<Promotion>();
                for (Map.Entry<String, JsonElement> entry : promoModelNode.getAsJsonObject().entrySet()) {
                    JsonElement item = entry.getValue();
                    if (item != null && item.isJsonObject()) {
                        Promotion promotion = PromotionParser.parsePromotionItem(item.getAsJsonObject());
                        if (promotion != null) {
                            promotions.add(promotion);
                        }
                    }
                }
                product.setPromotions(promotions);
            }

            //销售属性
            if (expands.contains(29) && product.getMainProductId() != 0) {
                JsonElement productSaleAttrib = productItem.get(NODE_PROD_SALE_ATTRIB);
                if (productSaleAttrib != null && productSaleAttrib.isJsonArray()) {
                    JsonArray attrList = productSaleAttrib.getAsJsonArray();
                    if (attrList.size() > 0) {
                        List<SaleAttribute> attrs = new ArrayList<SaleAttribute>();
                        for (JsonElement attr : attrList) {
                            if (attr != null && attr.isJsonObject()) {
                                JsonObject attrObj = attr.getAsJsonObject();
                                SaleAttribute sa = new SaleAttribute();
                                sa.setAttributeName(JsonObjectUtils.getAsString(attrObj, NODE_ATTR_NAME));
                                sa.setAttributeValue(JsonObjectUtils.getAsString(attrObj, NODE_ATTR_VALUE_NAME));
                                sa.setSelfAttributeValue(JsonObjectUtils.getAsString(attrObj, NODE_SELF_ATTR_VALUE_NAME));
                                attrs.add(sa);
                            }
                        }
                        // Sale attributes are set only when at least one array entry was an
                        // object, so an array holding only non-objects leaves the field unset.
                        if (attrs.size() > 0) {
                            product.setSaleAttributes(attrs);
                        }
                    }
                }
            }

            //获取商品类目
            JsonElement categoryNode = productItem.get(NODE_CATEGORY);
            if (categoryNode != null && categoryNode.isJsonObject()) {
                Category category = new Category();
                JsonObject categoryInfo = categoryNode.getAsJsonObject();
                long categoryId = JsonObjectUtils.getAsLong(categoryInfo, NODE_CATEGORY_ID);
                String categoryPath = JsonObjectUtils.getAsString(categoryInfo, NODE_CATEGORY_PATH);
                category.setCategoryId(categoryId);
                category.setCategoryPath(categoryPath);
                product.setCategory(category);
            }
            JsonElement outletsEle = productItem.get(NODE_OUTLETS);
            // Outlet data is read whenever the node exists; limited_num falls back to -1 through
            // asInt.
            if (outletsEle != null) {
                product.setOutletsLimitBuyNum(
                        JsonElementUtils.asInt(
                                outletsEle.getAsJsonObject().get(NODE_OUTLETS_LIMITED_NUM), -1));

                Date outletsEndTime = null;
                try {
                    // If end_time is missing or unparseable, the catch falls back to the current
                    // moment rather than leaving the field null.
                    outletsEndTime = dateFormat.parseDateTime(outletsEle.getAsJsonObject().get(NODE_OUTLETS_END_TIME).getAsString()).toDate();
                } catch (Exception e) {
                    ErrorInfo.builder().message("parse outlets endtime err!").exception(e).build().error(ERROR_LOGGER);
                    outletsEndTime = new Date();
                }
                product.setOutletsEndTime(outletsEndTime);
            }

            if (expands.contains(18)) {
                JsonElement sendInfoNode = productItem.get(NODE_SEND_INFO);
                if (sendInfoNode != null) {
                    // The template id stays a string, with "0" used when send_info lacks
                    // template_id.
                    String template_id = JsonObjectUtils.getAsString(sendInfoNode.getAsJsonObject(), NODE_TEMPLATE_ID, "0");
                    product.setTemplateId(template_id);
                }
            }

            if (expands.contains(3)) {
                JsonElement publishInfoNode = productItem.get(NODE_PUBLISH_INFO);
                if (publishInfoNode != null) {
                    // The author name defaults to an empty string when publish_info has no
                    // author_name.
                    String authorName = JsonObjectUtils.getAsString(publishInfoNode.getAsJsonObject(), NODE_PUBLISH_AUTHOR, "");
                    product.setAuthorName(authorName);
                }
            }

            if (expands.contains(21)) {
                JsonElement commInfoNode = productItem.get(NODE_COMMENT_INFO);
                if (commInfoNode != null && commInfoNode instanceof JsonObject) {
                    ProductCommentInfo comm = new ProductCommentInfo();
                    // Values are read as strings and then converted, so "4.5" becomes BigDecimal
                    // 4.5 and "120" becomes 120; absent values default to "0", giving zero for
                    // both.
                    String score = JsonObjectUtils.getAsString(commInfoNode.getAsJsonObject(), NODE_COMMENT_AVERAGE_SCORE, "0");
                    String commNum = JsonObjectUtils.getAsString(commInfoNode.getAsJsonObject(), NODE_COMMENT_REVIEW_COUNT, "0");
                    comm.setAverageScore(new BigDecimal(score));
                    comm.setTotalReviewCount(Integer.valueOf(commNum));
                    product.setCommentInfo(comm);
                }
            }
        }
        return product;
    }


    /**
     * Never returns null: the result is empty for empty ids or on failure, and errors are logged
     * rather than thrown. Each element is the JSON text of one product entry that has a core node,
     * in batch order and then in the order of the products object.
     */
    @Override
    public List<String> findProductsRaw(List<Long> ids, List<Integer> expands) {
        List<String> rawProducts = Lists.newArrayList();
        LOGGER.info(String.format("Request with ids: %s.", ids));

        //参数验证
        if (CollectionUtils.isNotEmpty(ids)) {
            if (prodApiUseHttpAsync()) {
                long startTime = System.currentTimeMillis();
                // Guava splits the ids into consecutive batches, so 45 ids with a batch size of 20
                // become three requests of 20, 20 and 5 ids.
                List<List<Long>> idsList = Lists.partition(ids, getProdApiBatchSize());

                // 开始异步调用
                Map<String, Future<HttpResponse>> futuresResponseMap = new LinkedHashMap<>();
                for (List<Long> subIdsList : idsList) {
                    Map<String, String> props = new HashMap<String, String>();
                    props.put(KEYS, StringUtils.join(subIdsList, KEY_SEPARATOR));
                    props.put(EXPAND, StringUtils.join(expands, EXPAND_SEPARATOR));
                    // A batch that fails to start is logged and left out; the remaining batches
                    // are still sent.
                    try {
                        Future<HttpResponse> futureResponse = httpAsyncClient(outerUrl.getProductApi(), props, outerUrl.getProductApiTimeout());
                        futuresResponseMap.put(StringUtils.join(subIdsList, KEY_SEPARATOR), futureResponse);
                    } catch (Exception e) {
                        ErrorInfo.builder().exception(e).build().error(ERROR_LOGGER);
                    }
                }

                // 开始合并返回结果
                try {
                    if (MapUtils.isNotEmpty(futuresResponseMap)) {
                        // At this point the elapsed time covers only request submission, since no
                        // future has been waited on yet.
                        LOGGER.info("======AsyncInvokeProdApi idsSize={} usetime={} invokeNums={}", ids.size(), (System.currentTimeMillis() - startTime), idsList.size());
                        for (Map.Entry<String, Future<HttpResponse>> entryResponse : futuresResponseMap.entrySet()) {
                            // Future.get blocks until that batch completes; calling get again on
                            // the completed future returns the same response.
                            if (entryResponse.getValue() != null && entryResponse.getValue().get() != null) {
                                HttpResponse response = entryResponse.getValue().get();

                                int statusCode = response.getStatusLine().getStatusCode();
                                // One log line per batch; the success field is true for status
                                // codes 200 to 399, and the elapsed time runs from the start of
                                // the whole call.
                                LOGGER_API.info(LOG_INFO,
                                        outerUrl.getProductApi(), localIp, System.currentTimeMillis() - startTime, String.valueOf(statusCode >= 200 && statusCode < 400), responseTimeDateFormat.print(System.currentTimeMillis()));
                                if (statusCode >= 200 && statusCode < 400) {
                                    String rawData = EntityUtils.toString(response.getEntity());
                                    if (StringUtils.isNotEmpty(rawData)) {
                                        JsonObject root = gsonWrapper.fromJson(gson, rawData, JsonObject.class);
                                        if (JsonObjectUtils.containsKey(root, NODE_PRODUCTS)) {
                                            JsonObject productMap = root.getAsJsonObject(NODE_PRODUCTS);
                                            if (productMap != null) {
                                                for (Map.Entry<String, JsonElement> entry : productMap.entrySet()) {
                                                    JsonElement ele = entry.getValue();
                                                    // Entries without a core node are dropped here,
                                                    // which is what lets parseProductItem read core
                                                    // without checking for it.
                                                    JsonElement node = ele.getAsJsonObject().get(NODE_CORE);
                                                    if (node != null) {
                                                        String rawProduct = gson.toJson(ele);
                                                        rawProducts.add(rawProduct);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Batches with a status outside 200 to 399 contribute no
                                    // products; their joined ids and status code go to the error
                                    // log.
                                    ERROR_LOGGER.error("======\u5355\u54c1API\u7684\u8fd4\u56de\u4fe1\u606fstatusCode\u4e0d\u6b63\u5e38\uff0cproductIds={} statusCode={}", entryResponse.getKey(), statusCode);
                                }
                            }
                        }
                    }
                    // 记录返回结果
                    recordResult(outerUrl.getProductApi(), rawProducts, ids);
                } catch (Exception e) {
                    // An exception in any batch stops merging the batches after it; products
                    // gathered so far are still returned, and recordResult is skipped.
                    ErrorInfo.builder().exception(e).build().error(ERROR_LOGGER);
                }

            } else {
                // 准备参数
                Map<String, String> props = new HashMap<String, String>();
                // Synchronous mode sends every id in a single request with no batching.
                props.put(KEYS, StringUtils.join(ids, KEY_SEPARATOR));
                props.put(EXPAND, StringUtils.join(expands, EXPAND_SEPARATOR));

                // 获取请求结果
                try {
                    // A null third argument is passed; the request times out according to the
                    // product API timeout setting.
                    String rawData = fectchContentFromUrl(outerUrl.getProductApi(), props, null, outerUrl.getProductApiTimeout());
                    if (StringUtils.isNotEmpty(rawData)) {
                        JsonObject root = gsonWrapper.fromJson(gson, rawData, JsonObject.class);
                        if (JsonObjectUtils.containsKey(root, NODE_PRODUCTS)) {
                            JsonObject productMap = root.getAsJsonObject(NODE_PRODUCTS);
                            if (productMap != null) {
                                for (Map.Entry<String, JsonElement> entry : productMap.entrySet()) {
                                    JsonElement ele = entry.getValue();
                                    // Same core-node filter as the asynchronous path, so both
                                    // modes produce identical item strings.
                                    JsonElement node = ele.getAsJsonObject().get(NODE_CORE);
                                    if (node != null) {
                                        String rawProduct = gson.toJson(ele);
                                        rawProducts.add(rawProduct);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    ErrorInfo.builder().exception(e).build().error(ERROR_LOGGER);
                }
            }
        }

        return rawProducts;
    }


    /**
     * Only ids found in Ehcache appear in the map; misses and excluded ids are simply left out.
     */
    private Map<Long, Product> getProductObjectFromEhcache(List<Long> idsCp, List<Integer> expands) {
        Map<Long, Product> cacheHits = new HashMap<Long, Product>();
        for (Long pid : idsCp) {
            Product prodObject = getProductObjectFromEhcache(pid, expands);
            if (prodObject != null) {
                cacheHits.put(pid, prodObject);
            }
        }
        return cacheHits;
    }


    /**
     * Returns null for excluded ids, cache misses or any read or deserialization failure, so
     * callers fall through to Redis.
     */
    private Product getProductObjectFromEhcache(Long pid, List<Integer> expands) {
        if (!isNeedSaveInEhcache(pid)) {
            return null;
        }
        long startTime = System.currentTimeMillis();
        // The null prefix gives Ehcache keys a different shape from the "PRODUCT_2" Redis keys for
        // the same id and expands.
        String key = jedisPoolCache.generateKey(pid, null, expands);
        Product prod = null;
        try {
            Element element = prodApiEhCache.get(key);
            if (element != null) {
                prod = (Product) serialization.deserialize((byte[]) element.getObjectValue());
            }
            EHCACHE_LOGGER.info("useTime:{} prodApiEhCache get key:{} isExsit:{}", System.currentTimeMillis() - startTime, key,
                    (element != null));
        } catch (Exception e) {
            EHCACHE_LOGGER.error("error occur prodApiEhCache get key:{}", key);
            ErrorInfo.builder().exception(e).build().error(ERROR_LOGGER);
        }
        return prod;
    }


    /**
     * Stores serialized bytes under the Ehcache key shape, skipping excluded ids; failures are
     * logged and do not reach the caller.
     */
    private void putProductObjectToEhcache(Product prod, List<Integer> expands) {
        if (!isNeedSaveInEhcache(prod.getId())) {
            return;
        }
        long startTime = System.currentTimeMillis();
        String key = jedisPoolCache.generateKey(prod.getId(), null, expands);
        try {
            byte[] data = serialization.serialize(prod);
            Element element = new Element(key, data);
            prodApiEhCache.put(element);
            EHCACHE_LOGGER.info("useTime:{} prodApiEhCache put key:{}", (System.currentTimeMillis() - startTime), key);
        } catch (Exception e) {
            EHCACHE_LOGGER.error("error occur prodApiEhCache put key:{}", key);
            ErrorInfo.builder().exception(e).build().error(ERROR_LOGGER);
        }

    }

    /**
     * 不需要存入ehcache 的pid判断
     *
     * @param pid
     * @return
     */
    private boolean isNeedSaveInEhcache(Long pid) {
        // The exclusion list must wrap every id in commas: with ",101,202," pid 202 matches via
        // ",202," while pid 20 does not. A value like "101,202" never matches its first or last
        // id. A failure to read the configuration keeps the default true.
        boolean isNeed = true;
        try {
            String notNeedSavePid = ehcacheConfig.get("notNeedSavePid");
            if (StringUtils.isNotBlank(notNeedSavePid) && notNeedSavePid.contains("," + String.valueOf(pid) + ",")) {
                isNeed = false;
                LOGGER.info("########not need save ehcache pid={}", pid);
            }
        } catch (Exception e) {
            LOGGER.error("########exception : not need save ehcache pid={} e={}", pid, e);
        }
        return isNeed;
    }

    private boolean prodApiUseEhcache() {
        // Only the exact lowercase string "true" enables Ehcache; null, blank or "TRUE" leave it
        // off.
        return "true".equals(ehcacheConfig.get(PROD_USE_EHCACHE_KEY));
    }

    private boolean prodApiUseHttpAsync() {
        // Same exact-match rule: anything but "true" selects the single synchronous request.
        return "true".equals(outerAsyncConfig.get(PROD_USE_HTTP_ASYNC_KEY));
    }

    private Integer getProdApiBatchSize() {
        // The configured value must be a decimal integer string.
        return Integer.valueOf(outerAsyncConfig.get(PROD_BATCH_SIZE_KEY));
    }

    private int prodApiRedisExpireTime() {
        // Lifetime in seconds for Redis write-backs; the value must parse as an integer.
        return Integer.valueOf(outerAsyncConfig.get(PROD_REDIS_EXPIRE_TIME_KEY));
    }


    /**
     * Splits the keys into Redis multi-get calls of at most 20, so 45 ids take three round trips
     * (20, 20 and 5); lists of 20 or fewer go in one call. The result is keyed by the original
     * ids, not by the Redis keys.
     */
    private <K, T> Map<K, T> mapLoad(List<K> keys, Object prefix, Object postfix) {
        Map<K, T> results = Maps.newHashMap();
        if (keys.size() <= 20) {
            return loadByMget(keys, prefix, postfix);
        } else {
            List<List<K>> partitions = Lists.partition(keys, 20);
            for (List<K> partition : partitions) {
                Map<K, T> subResults = loadByMget(partition, prefix, postfix);
                if (subResults != null) {
                    results.putAll(subResults);
                }
            }
        }
        return results;
    }

    /**
     * Builds the Redis keys in the same order as the ids; multiGet returns values aligned by
     * position, so index i maps back to keys.get(i).
     */
    private <K, T> Map<K, T> loadByMget(List<K> keys, Object prefix, Object postfix) {
        List listKeyMGet = Lists.newArrayList();
        Map<K, T> results = Maps.newHashMap();
        for (int i = 0; i < keys.size(); i++) {
            listKeyMGet.add(jedisPoolCache.generateKey(keys.get(i), prefix, postfix));
        }
        List<T> listValueMGet = redisTemplate.opsForValue().multiGet(listKeyMGet);
        for (int i = 0; i < listValueMGet.size(); i++) {
            // 未命中的key不计入结果，留给接口查询
            if (listValueMGet.get(i) != null) {
                results.put(keys.get(i), listValueMGet.get(i));
            }
        }
        return results;
    }

}
