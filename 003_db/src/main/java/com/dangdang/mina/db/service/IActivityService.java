/*
 * Reads activities, either as the full list or as a single one looked up by its Long activity id.
 */
package com.dangdang.mina.db.service;

import com.dangdang.mina.db.entity.TbActivity;

import java.util.List;

public interface IActivityService {

    /**
     * 活动列表
     * @return
     */
    List<TbActivity> selectList();

    /**
     * 根据id查询活动
     * @param activityId
     * @return
     */
    TbActivity selectOneByActivityId(Long activityId);
}
