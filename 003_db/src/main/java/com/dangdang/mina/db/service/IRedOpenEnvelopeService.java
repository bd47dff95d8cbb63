/*
 * Returns open envelope records matching a map of named query parameters built by the caller.
 */
package com.dangdang.mina.db.service;

import com.dangdang.mina.db.entity.TbRedOpenEnvelope;

import java.util.List;
import java.util.Map;

public interface IRedOpenEnvelopeService {
    /**
     * 根据红包领取记录
     * @param map
     * @return
     */
    List<TbRedOpenEnvelope> selectListByMap(Map<String, Object> map);
}
