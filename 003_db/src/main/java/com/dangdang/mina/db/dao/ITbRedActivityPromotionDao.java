/*
 * Declares one lookup returning a single TbRedActivityPromotion from map criteria.
 */
package com.dangdang.mina.db.dao;

import com.dangdang.mina.db.entity.TbRedActivityPromotion;

import java.util.Map;

public interface ITbRedActivityPromotionDao {

    TbRedActivityPromotion selectPromotionInfo(Map<String, Object> map);

}
