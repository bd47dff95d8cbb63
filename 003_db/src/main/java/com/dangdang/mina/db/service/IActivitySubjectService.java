package com.dangdang.mina.db.service;

import com.dangdang.mina.db.entity.TbActivitySubject;

/**
 * Finds a single subject by activityId and subjectId together.
 */
public interface IActivitySubjectService {

    /**
     *  查询活动专场
     * @param activityId
     * @param subjectId
     * @return
     */
    TbActivitySubject selectOneByMap(Long activityId, Integer subjectId);
}
