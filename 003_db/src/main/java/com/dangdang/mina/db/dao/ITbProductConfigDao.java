/*
 * Declares one lookup returning a single TbProductConfig from map criteria.
 */
package com.dangdang.mina.db.dao;

import com.dangdang.mina.db.entity.TbProductConfig;

import java.util.Map;

public interface ITbProductConfigDao {
    TbProductConfig selectOne(Map<String,Object> map);
}
