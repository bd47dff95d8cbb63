/*
 * Fetches a robot by its Long id, or picks one robot with no argument.
 */
package com.dangdang.mina.db.service;

import com.dangdang.mina.db.entity.TbQmatchRobots;

public interface IQmatchRobotsService {
    TbQmatchRobots getRobotsById(Long robotId);

    TbQmatchRobots randOneRobot();
}
