/*
 * Declares one list lookup of TbBannerConfig records driven by map-keyed criteria.
 */
package com.dangdang.mina.db.dao;

import com.dangdang.mina.db.entity.TbBannerConfig;

import java.util.List;
import java.util.Map;

public interface IBannerConfigDao {
    List<TbBannerConfig> selectList(Map<String, Object> map);
}
