/*
 * Reads and writes race detail rows, one at a time or in batches; most of its queries take a map
 * of named parameters.
 */
package com.dangdang.mina.db.service;

import com.dangdang.mina.db.entity.TbQmatchRaceDetail;

import java.util.List;
import java.util.Map;

public interface IQmatchRaceDetailService {

    TbQmatchRaceDetail selectQmatchRaceDetailByMap(Map<String, Object> map);

    void insertList(List<TbQmatchRaceDetail> recordList);

    /**
     * Returns Integer rather than int, so a caller that unboxes it must allow for null.
     */
    Integer sumTotalScore(Map<String, Object> querLastQmatchMap);

    Integer getFinishedRoundId(Map<String, Object> querQmatchingMap);

    void insertOne(TbQmatchRaceDetail tbQmatchRaceDetail);

    Integer updateNotNull(TbQmatchRaceDetail tbQmatchRaceDetail);

    void addList(List<TbQmatchRaceDetail> dataList);

    List<TbQmatchRaceDetail> getQmatchRaceDetailByMap(Map<String, Object> queryParamsMap);
}
