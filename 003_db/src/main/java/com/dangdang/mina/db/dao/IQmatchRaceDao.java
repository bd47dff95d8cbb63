/*
 * Declares creating, updating and reading TbQmatchRace records by Long id, plus two reads without
 * an id: a map-filtered list and a single record.
 */
package com.dangdang.mina.db.dao;

import com.dangdang.mina.db.entity.TbQmatchRace;

import java.util.List;
import java.util.Map;

public interface IQmatchRaceDao {

    TbQmatchRace selectQmatchRaceById(Long id);

    void insertQmatchRace(TbQmatchRace tbQmatchRace);

    void updateQmatchRaceById(TbQmatchRace tbQmatchRace);

    List<TbQmatchRace> selectLastTwoDatas(Map<String, Object> pMap);

    TbQmatchRace selectLastOne();
}
