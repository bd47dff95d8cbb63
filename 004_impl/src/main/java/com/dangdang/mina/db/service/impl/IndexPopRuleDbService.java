/*
 * Fetches the index pop rule configuration that is currently in effect, through the DAO.
 */
package com.dangdang.mina.db.service.impl;

import com.dangdang.mina.db.dao.ITbIndexPopRuleConfigDao;
import com.dangdang.mina.db.entity.TbIndexPopRuleConfig;
import com.dangdang.mina.db.service.IIndexPopRuleDbService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class IndexPopRuleDbService implements IIndexPopRuleDbService {

	@Autowired
	private ITbIndexPopRuleConfigDao tbIndexPopRuleConfigDao;


	@Override
	public TbIndexPopRuleConfig selectEffectiveOne() {
		// Which record counts as effective, and what happens if there are several or none, is
		// decided by the DAO.
		return tbIndexPopRuleConfigDao.selectEffectiveOne();
	}
	public void setTbIndexPopRuleConfigDao(
			ITbIndexPopRuleConfigDao tbIndexPopRuleConfigDao) {
		this.tbIndexPopRuleConfigDao = tbIndexPopRuleConfigDao;
	}

}
