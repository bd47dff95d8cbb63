/*
 * Returns every banner config row as the success data. It selects with an empty parameter map, so
 * no filter is passed, and any ordering or effective-date rule is left to the service's query.
 */
package com.dangdang.mina.biz.impl;

import com.dangdang.mina.biz.IBannerConfigBusiness;
import com.dangdang.mina.controller.response.base.ResponseContent;
import com.dangdang.mina.db.service.IBannerConfigService;

import java.util.HashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 搜索页面推荐位banner: the banner rows in effect, of every group, in sort order.
 */
@Service
public class BannerConfigBusiness implements IBannerConfigBusiness {

    @Autowired
    private IBannerConfigService bannerConfigService;

    @Override
    public ResponseContent getBanner() {
        return new ResponseContent(ResponseContent.CODE_SUCCESS, "success", bannerConfigService.selectList(new HashMap<String, Object>()));
    }
}
