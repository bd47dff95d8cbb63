/*
 * Returns one pop rule config row, with no arguments to filter by.
 */
package com.dangdang.mina.db.service;

import com.dangdang.mina.db.entity.TbIndexPopRuleConfig;

public interface IIndexPopRuleDbService {

    TbIndexPopRuleConfig selectEffectiveOne();
}
