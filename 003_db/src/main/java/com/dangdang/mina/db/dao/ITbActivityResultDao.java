/*
 * Declares one lookup returning a single TbActivityResult from map criteria.
 */
package com.dangdang.mina.db.dao;

import com.dangdang.mina.db.entity.TbActivityResult;

import java.util.Map;

public interface ITbActivityResultDao {

    TbActivityResult selectOneByMap(Map<String, Object> map);

}
