/*
 * Returns banner config rows matching a map of named query parameters built by the caller.
 */
package com.dangdang.mina.db.service;

import com.dangdang.mina.db.entity.TbBannerConfig;

import java.util.List;
import java.util.Map;

public interface IBannerConfigService {

    /**
     * 根据条件查询banner列表
     * @param param
     * @return
     */
    List<TbBannerConfig> selectList(Map<String, Object> param);
}
