/*
 * Declares reading one TbActivityUserResult by map criteria, and inserting or updating one from a
 * full object; both writes return nothing.
 */
package com.dangdang.mina.db.dao;

import com.dangdang.mina.db.entity.TbActivityUserResult;

import java.util.Map;

public interface ITbActivityUserResultDao {

    TbActivityUserResult selectOneByMap(Map<String, Object> map);

    void updateByObject(TbActivityUserResult tbActivityUserResult);

    void insertOne(TbActivityUserResult tbActivityUserResult);

}
