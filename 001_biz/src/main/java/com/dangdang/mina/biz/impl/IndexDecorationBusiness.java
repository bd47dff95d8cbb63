/*
 * Returns the home page decoration data. It reads Redis first and falls back to the decoration API
 * on a miss, keeping each fresh result for CACHE_SECONDS.
 */
package com.dangdang.mina.biz.impl;

import com.dangdang.mina.biz.IIndexDecorationBusiness;
import com.dangdang.mina.common.GsonWrapper;
import com.dangdang.mina.common.RedisCacheKey;
import com.dangdang.mina.controller.response.base.ResponseContent;
import com.dangdang.mina.outer.service.IIndexDecorationProxyService;
import com.dangdang.mina.outer.service.cache.ICache;
import com.dangdang.mina.outer.service.entity.IndexDecorationInfo;
import com.dangdang.mina.outer.service.entity.IndexDecorationInfoData;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 主页混排: the home page's banners and icons, cached under INDEX_DECORATION_INFO. When the
 * decoration API fails, the answer carries no data, as the outer service gives none, and nothing is
 * cached.
 */
@Service
public class IndexDecorationBusiness implements IIndexDecorationBusiness {

    private static final int CACHE_SECONDS = 300;

    @Autowired
    private IIndexDecorationProxyService indexDecorationProxyService;
    @Autowired
    private ICache jedisPoolCache;

    @Override
    public ResponseContent getIndexData() {
        IndexDecorationInfoData data = jedisPoolCache.load(RedisCacheKey.INDEX_DECORATION_INFO);
        if (data == null) {
            IndexDecorationInfo info = indexDecorationProxyService.getIndexData();
            if (info != null) {
                // The API content is serialised with Gson and read back as
                // IndexDecorationInfoData. This converts it into the type that is cached and
                // returned.
                data = GsonWrapper.toBean(GsonWrapper.toString(info.getContent()), IndexDecorationInfoData.class);
            }
            // Only a non-null result is saved, so after a failure the next call goes to the API
            // again.
            if (data != null) {
                jedisPoolCache.save(RedisCacheKey.INDEX_DECORATION_INFO, data, CACHE_SECONDS);
            }
        }
        // The code is success even when data is null.
        return new ResponseContent(ResponseContent.CODE_SUCCESS, "success", data);
    }
}
