/*
 * Serves a navigation bar's items, loading them from the database on a cache miss and keeping them
 * for CACHE_SECONDS.
 */
package com.dangdang.mina.biz.impl;

import com.dangdang.mina.biz.ISuspendBarBusiness;
import com.dangdang.mina.common.RedisCacheKey;
import com.dangdang.mina.controller.response.suspendnavigatebar.ResponseNaviBar;
import com.dangdang.mina.db.entity.TbSuspendNavigateBar;
import com.dangdang.mina.db.service.ISuspendNavigateBarService;
import com.dangdang.mina.outer.service.cache.ICache;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 悬浮导航条: the plateform names the bar (its barId); the bar's items, not deleted, in position
 * order (as the service selects them), cached under SUSPEND_NAVIGATE_BAR-<barId>-mv3.
 */
@Service
public class SuspendBarBusiness implements ISuspendBarBusiness {

    private static final int CACHE_SECONDS = 300;

    @Autowired
    private ISuspendNavigateBarService suspendNavigateBarService;
    @Autowired
    private ICache jedisPoolCache;

    @Override
    public ResponseNaviBar getBarsInfo(String plateform) {
        // The plateform must be numeric: "3" gives bar 3, while a non-numeric value makes
        // Integer.valueOf throw NumberFormatException.
        Integer barId = Integer.valueOf(plateform);
        String key = jedisPoolCache.generateKey(barId, RedisCacheKey.SUSPEND_NAVIGATE_BAR, null);
        List<TbSuspendNavigateBar> bars = jedisPoolCache.load(key);
        if (bars == null) {
            bars = suspendNavigateBarService.selectListByBarId(barId);
            // The service's result is saved as returned, even an empty list, so calls within the
            // next 300 s read it from the cache.
            jedisPoolCache.save(key, bars, CACHE_SECONDS);
        }
        ResponseNaviBar response = new ResponseNaviBar();
        response.setBarId(barId);
        response.setBars(bars);
        return response;
    }
}
