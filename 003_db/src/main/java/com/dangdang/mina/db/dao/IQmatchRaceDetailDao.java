/*
 * Declares reads and writes of TbQmatchRaceDetail rows, keyed by map criteria or a Long raceId,
 * with single and list inserts, a partial update, and an Integer sum and round id over
 * map-selected rows.
 */
package com.dangdang.mina.db.dao;

import com.dangdang.mina.db.entity.TbQmatchRaceDetail;

import java.util.List;
import java.util.Map;

public interface IQmatchRaceDetailDao {

    TbQmatchRaceDetail selectQmatchRaceDetailByMap(Map<String, Object> pMap);

    void insertList(List<TbQmatchRaceDetail> tbQmatchRaceDetails);

    Integer sumTotalScore(Map<String, Object> pMap);

    Integer selectFinishedRoundId(Map<String, Object> pMap);

    void insertOne(TbQmatchRaceDetail tbQmatchRaceDetail);

    List<TbQmatchRaceDetail> getQmatchRaceDetailByRaceId(Long raceId);

    Integer updateNotNull(TbQmatchRaceDetail tbQmatchRaceDetail);

    /**
     * Takes the same list type as insertList; the signatures alone do not tell the two apart.
     */
    void addList(List<TbQmatchRaceDetail> tbQmatchRaceDetails);

    List<TbQmatchRaceDetail> getQmatchRaceDetailByMap(Map<String, Object> pMap);
}
