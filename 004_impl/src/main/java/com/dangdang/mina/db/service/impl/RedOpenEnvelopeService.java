/*
 * Lists TbRedOpenEnvelope rows matching a query map through a direct pass-through to
 * ITbRedOpenEnvelopeDao.
 */
package com.dangdang.mina.db.service.impl;

import com.dangdang.mina.db.dao.ITbRedOpenEnvelopeDao;
import com.dangdang.mina.db.entity.TbRedOpenEnvelope;
import com.dangdang.mina.db.service.IRedOpenEnvelopeService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RedOpenEnvelopeService implements IRedOpenEnvelopeService {

	@Autowired
	private ITbRedOpenEnvelopeDao tbRedOpenEnvelopeDao;

	/**
	 * The query map is neither copied nor checked, so its keys and any null values go straight to
	 * the DAO, and the list returned is the one the DAO built.
	 */
	@Override
	public List<TbRedOpenEnvelope> selectListByMap(
			Map<String, Object> queryMap) {
		return tbRedOpenEnvelopeDao.selectListByMap(queryMap);
	}

	public void setTbRedOpenEnvelopeDao(ITbRedOpenEnvelopeDao tbRedOpenEnvelopeDao) {
		this.tbRedOpenEnvelopeDao = tbRedOpenEnvelopeDao;
	}

}
