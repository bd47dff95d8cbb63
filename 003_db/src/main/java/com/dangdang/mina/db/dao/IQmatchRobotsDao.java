/*
 * Declares fetching a TbQmatchRobots record by Long id, or one with no key.
 */
package com.dangdang.mina.db.dao;

import com.dangdang.mina.db.entity.TbQmatchRobots;

public interface IQmatchRobotsDao {

    TbQmatchRobots selectRobotsById(Long robotId);

    TbQmatchRobots selectOneRobot();

}
