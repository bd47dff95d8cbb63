/*
 * Reads, inserts and updates per-customer activity results, looked up by customer id together with
 * activity id.
 */
package com.dangdang.mina.db.service;

import com.dangdang.mina.db.entity.TbActivityUserResult;

public interface IActivityUserResultService {

    void updateByObject(TbActivityUserResult activityUserResult);

    TbActivityUserResult selectOneByMap(Long custId, Long activityId);

    void insertOne(TbActivityUserResult activityUserResult);
}
