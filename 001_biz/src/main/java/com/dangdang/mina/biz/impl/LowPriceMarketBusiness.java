/*
 * Lists the low-price market. The category list comes from Redis or the database, and each
 * category's path is sent to the low-price proxy for its product ids. Those ids are merged, paged
 * and turned into products through HomeFeedBusiness at their lowest price.
 */
package com.dangdang.mina.biz.impl;

import com.dangdang.mina.biz.ILowPriceMarketBusiness;
import com.dangdang.mina.common.RedisCacheKey;
import com.dangdang.mina.controller.response.base.ResponseContent;
import com.dangdang.mina.controller.response.lowprice.LowPriceMarketList;
import com.dangdang.mina.db.service.ILowPriceMarketService;
import com.dangdang.mina.outer.service.cache.ICache;
import com.dangdang.mina.outer.service.entity.Category;
import com.dangdang.mina.outer.service.entity.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 特价精选: the configured categories (cached) and a page of the low-price products of all of them,
 * in category order, each at its lowest price.
 */
@Service
public class LowPriceMarketBusiness implements ILowPriceMarketBusiness {

    private static final int CACHE_SECONDS = 300;

    @Autowired
    private ILowPriceMarketService lowPriceMarketService;
    @Autowired
    private com.dangdang.mina.outer.service.ILowPriceMarketService lowPriceMarketProxyService;
    @Autowired
    private ICache jedisPoolCache;
    @Autowired
    private HomeFeedBusiness homeFeedBusiness;

    @Override
    public ResponseContent list(String platform, Integer pageNum, Integer pageSize, Long customerId) {
        List<Map<String, Object>> categories = jedisPoolCache.load(RedisCacheKey.LOW_PRICE_MARKET_CAT_LIST);
        if (categories == null) {
            categories = lowPriceMarketService.selectCat(new HashMap<String, Object>());
            jedisPoolCache.save(RedisCacheKey.LOW_PRICE_MARKET_CAT_LIST, categories, CACHE_SECONDS);
        }
        Set<Long> ids = new LinkedHashSet<>();
        // One proxy call per category on every request; only the category list is cached, not the
        // product ids.
        for (Map<String, Object> cat : categories) {
            Category category = new Category();
            category.setCategoryPath((String) cat.get("catPath"));
            Product query = new Product();
            query.setCategory(category);
            Map<String, Object> catList = lowPriceMarketProxyService.getLowPriceMarketCatList(query);
            if (catList != null) {
                // The LinkedHashSet keeps an id at the position of the first category that lists
                // it and drops the repeats.
                ids.addAll(HomeFeedBusiness.productIds((String) catList.get("product_ids")));
            }
        }
        LowPriceMarketList list = new LowPriceMarketList();
        list.setCategories(categories);
        list.setPageNum(pageNum);
        list.setPageSize(pageSize);
        // This is counted before unknown products are dropped. 45 ids with pageNum 2 and pageSize
        // 20 gives 45 > 40, true.
        list.setHasMore(ids.size() > pageNum * pageSize);
        // true asks products for each product's minimum price. The page can hold fewer than
        // pageSize products when the product API lacks some ids.
        list.setProducts(homeFeedBusiness.products(HomeFeedBusiness.pageOf(new ArrayList<>(ids), pageNum, pageSize), true));
        return new ResponseContent(ResponseContent.CODE_SUCCESS, "success", list);
    }
}
