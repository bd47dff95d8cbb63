/*
 * Builds the 9.9 page response from two cached layers. Tabs and banner are read from the cache
 * first. On a miss they are rebuilt from the outer packages of PAGE_TYPE and saved together for
 * CACHE_SECONDS, but only when the packages came with data. The product ids of all tabs are then
 * merged, and a page of them is turned into feed products through HomeFeedBusiness; that page is
 * cached per page number and size.
 */
package com.dangdang.mina.biz.impl;

import com.dangdang.mina.biz.INineNineBusiness;
import com.dangdang.mina.biz.bean.ninenine.NineNineContentDataBean;
import com.dangdang.mina.common.RedisCacheKey;
import com.dangdang.mina.controller.response.base.ResponseContent;
import com.dangdang.mina.controller.response.home.FeedProduct;
import com.dangdang.mina.controller.response.ninenine.NineNineProductInfos;
import com.dangdang.mina.outer.service.INineNineInfoProxyService;
import com.dangdang.mina.outer.service.cache.ICache;
import com.dangdang.mina.outer.service.entity.NineNinePackages;
import com.dangdang.mina.outer.service.entity.NineNinePackagesContent;
import com.dangdang.mina.outer.service.entity.NineNinePackagesContentData;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 9块9包邮 分会场: the tabs and banner of the 9.9 page (page type 2, whose page id the outer settings
 * give) and a page of the products of its tabs. Tabs, banner and each page of products are cached.
 */
@Service
public class NineNineBusiness implements INineNineBusiness {

    private static final int PAGE_TYPE = 2;

    private static final int CACHE_SECONDS = 300;

    @Autowired
    private INineNineInfoProxyService nineNineInfoProxyService;
    @Autowired
    private ICache jedisPoolCache;
    @Autowired
    private HomeFeedBusiness homeFeedBusiness;

    @Override
    public ResponseContent getProductInfos(String platform, Integer pageNo, Integer pageSize, Long customerId) {
        List<NineNineContentDataBean> tabs = jedisPoolCache.load(RedisCacheKey.NINENINE_TAB_LIST);
        String banner = jedisPoolCache.load(RedisCacheKey.NINENINE_TAB_BANNER);
        // On a tabs miss the list starts empty, so when the proxy gives nothing the page still
        // answers with no tabs and no products.
        if (tabs == null) {
            tabs = new ArrayList<>();
            NineNinePackages packages = nineNineInfoProxyService.getPackages(PAGE_TYPE);
            NineNinePackagesContent content = packages == null ? null : packages.getContent();
            // Nothing is saved when the packages or their data are missing, so the next call asks
            // the proxy again instead of caching an empty tab list.
            if (content != null && content.getData() != null) {
                for (NineNinePackagesContentData data : content.getData()) {
                    NineNineContentDataBean tab = new NineNineContentDataBean();
                    tab.setTabName(data.getTab_name());
                    tab.setTabImg(data.getTab_img());
                    tab.setTabColor(data.getTab_color());
                    tab.setProductIds(HomeFeedBusiness.productIds(data.getProduct_ids()));
                    tabs.add(tab);
                }
                banner = content.getBanner() == null ? null : content.getBanner().getBanner_img();
                jedisPoolCache.save(RedisCacheKey.NINENINE_TAB_LIST, tabs, CACHE_SECONDS);
                jedisPoolCache.save(RedisCacheKey.NINENINE_TAB_BANNER, banner, CACHE_SECONDS);
            }
        }
        // LinkedHashSet drops ids shared by several tabs and keeps first-seen order, so paging
        // over the merged list stays stable: tab A [1,2] and tab B [2,3] give 1,2,3.
        Set<Long> ids = new LinkedHashSet<>();
        for (NineNineContentDataBean tab : tabs) {
            ids.addAll(tab.getProductIds());
        }
        String pageKey = jedisPoolCache.generateKey(pageNo, RedisCacheKey.NINENINE, pageSize);
        List<FeedProduct> products = jedisPoolCache.load(pageKey);
        if (products == null) {
            products = homeFeedBusiness.products(HomeFeedBusiness.pageOf(new ArrayList<>(ids), pageNo, pageSize), false);
            // An empty page is not cached, so a page past the end or an empty lookup is asked for
            // again on the next call.
            if (!products.isEmpty()) {
                jedisPoolCache.save(pageKey, products, CACHE_SECONDS);
            }
        }
        NineNineProductInfos infos = new NineNineProductInfos();
        infos.setBanner(banner);
        infos.setTabs(tabs);
        infos.setPageNo(pageNo);
        infos.setPageSize(pageSize);
        // pageNo counts from 1 here: with 25 ids and pageSize 10, page 2 gives 25 > 20, so more
        // remain, while page 3 gives 25 > 30, which is false.
        infos.setHasMore(ids.size() > pageNo * pageSize);
        infos.setProducts(products);
        return new ResponseContent(ResponseContent.CODE_SUCCESS, "success", infos);
    }
}
