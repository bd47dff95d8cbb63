package com.dangdang.mina.db.dao;

import com.dangdang.mina.db.entity.TbIndexPopRuleConfig;

/**
 * 首页弹框规则配置Dao
 *
 */
public interface ITbIndexPopRuleConfigDao {
    
    /**
     * 查询生效的规则.
     *
     * @return TbIndexPopRuleConfig
     */
    TbIndexPopRuleConfig selectEffectiveOne();

}
