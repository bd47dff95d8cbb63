/*
 * Declares a no-argument TbActivity list and a single lookup by Long activityId.
 */
package com.dangdang.mina.db.dao;

import com.dangdang.mina.db.entity.TbActivity;

import java.util.List;

public interface ITbActivityDao {

    List<TbActivity> selectList();

    TbActivity selectOneByActivityId(Long activityId);

}
