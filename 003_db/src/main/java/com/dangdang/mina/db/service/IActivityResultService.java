package com.dangdang.mina.db.service;

import com.dangdang.mina.db.entity.TbActivityResult;

/**
 * The activityId and subjectId pair together selects a single result.
 */
public interface IActivityResultService {

    /**
     * 根据活动id和专场ID获得活动结果
     * @param activityId
     * @param subjectId
     * @return
     */
    TbActivityResult selectOneByMap(Long activityId, Integer subjectId);
}
