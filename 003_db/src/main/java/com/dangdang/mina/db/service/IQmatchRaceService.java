package com.dangdang.mina.db.service;

import com.dangdang.mina.db.entity.TbQmatchRace;

import java.util.List;

/**
 * Races are keyed by a Long raceId. getLastTwoDatas takes a custId and a traceId (the latest race
 * id to consider), while getLastOne takes no argument and returns a single race.
 */
public interface IQmatchRaceService {

    /**
     * 根据任务id获取任务实体
     * @param raceId
     * @return
     */
    TbQmatchRace getQmatchRaceById(Long raceId);

    /**
     * 新增任务
     * @param tbQmatchRace
     */
    void insertTask(TbQmatchRace tbQmatchRace);

    /**
     * 根据ID更新数据
     * @param tbQmatchRace
     */
    void updateById(TbQmatchRace tbQmatchRace);

    /**
     * 查询并返回最近match成功的两个比赛场次及用户状态信息
     * @param custId
     * @param traceId
     */
    List<TbQmatchRace> getLastTwoDatas(Long custId, Long traceId);

    /**
     * 实体null的排序查询
     * @return
     */
    TbQmatchRace getLastOne();
}
