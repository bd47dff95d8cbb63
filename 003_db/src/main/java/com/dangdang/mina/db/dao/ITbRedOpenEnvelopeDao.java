/*
 * Declares one lookup returning TbRedOpenEnvelope records as a list from map criteria.
 */
package com.dangdang.mina.db.dao;

import com.dangdang.mina.db.entity.TbRedOpenEnvelope;

import java.util.List;
import java.util.Map;

public interface ITbRedOpenEnvelopeDao {
    List<TbRedOpenEnvelope> selectListByMap(Map<String, Object> map);
}
