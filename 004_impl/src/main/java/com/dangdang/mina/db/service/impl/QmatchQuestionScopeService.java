/*
 * Lists every question scope record for the match feature through the DAO, with no filter.
 */
package com.dangdang.mina.db.service.impl;

import com.dangdang.mina.db.dao.IQmatchQuestionScopeDao;
import com.dangdang.mina.db.entity.TbQmatchQuestionScope;
import com.dangdang.mina.db.service.IQmatchQuestionScopeService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class QmatchQuestionScopeService implements IQmatchQuestionScopeService {
	
	@Autowired
	private IQmatchQuestionScopeDao qmatchQuestionScopeDao;
	@Override
	public List<TbQmatchQuestionScope> selectAllScope() {
		// There is no filter or paging, so every scope record the DAO returns comes back in one
		// list.
		return qmatchQuestionScopeDao.selectAllScope();
	}

	public void setQmatchQuestionScopeDao(
			IQmatchQuestionScopeDao qmatchQuestionScopeDao) {
		this.qmatchQuestionScopeDao = qmatchQuestionScopeDao;
	}

}
