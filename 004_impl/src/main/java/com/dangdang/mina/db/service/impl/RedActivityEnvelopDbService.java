/*
 * Looks up one promotion record from a caller-built parameter map through
 * ITbRedActivityPromotionDao. Unlike its neighbours it implements no service interface, so callers
 * depend on this class directly.
 */
package com.dangdang.mina.db.service.impl;

import com.dangdang.mina.db.dao.ITbRedActivityPromotionDao;
import com.dangdang.mina.db.entity.TbRedActivityPromotion;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 
 * 红包运营平台促销信息
 */
@Service
public class RedActivityEnvelopDbService{
	
	@Autowired
	private ITbRedActivityPromotionDao tbRedActivityEnvelopDao;

	/**
	 * The map's keys are chosen entirely by the caller and passed on untouched.
	 */
	public TbRedActivityPromotion selectPromotionInfo(Map<String, Object> params) {
		return tbRedActivityEnvelopDao.selectPromotionInfo(params);
	}

	public void setTbRedActivityEnvelopDao(
			ITbRedActivityPromotionDao tbRedActivityEnvelopDao) {
		this.tbRedActivityEnvelopDao = tbRedActivityEnvelopDao;
	}
	
}
