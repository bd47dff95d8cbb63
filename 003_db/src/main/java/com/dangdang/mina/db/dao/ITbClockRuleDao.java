/*
 * Declares one no-argument read returning TbClockRule records as a list.
 */
package com.dangdang.mina.db.dao;

import com.dangdang.mina.db.entity.TbClockRule;

import java.util.List;

public interface ITbClockRuleDao {

    public List<TbClockRule> selectList();

}
