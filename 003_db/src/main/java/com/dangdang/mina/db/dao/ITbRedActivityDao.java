/*
 * Declares one lookup of a TbRedActivity by Long activityId.
 */
package com.dangdang.mina.db.dao;

import com.dangdang.mina.db.entity.TbRedActivity;

public interface ITbRedActivityDao {

    TbRedActivity selectActivityById(Long activityId);

}
