/*
 * Returns a single product config row chosen by a map of query parameters.
 */
package com.dangdang.mina.db.service;

import com.dangdang.mina.db.entity.TbProductConfig;

import java.util.Map;

public interface IProductConfigService {

    /**
     *  查询配置表
     * @param param
     * @return
     */
    TbProductConfig selectOne(Map<String, Object> param);
}
