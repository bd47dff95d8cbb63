/*
 * Reads match questions by id and counts them through the DAO. The service method names map onto
 * differently named DAO methods.
 */
package com.dangdang.mina.db.service.impl;

import com.dangdang.mina.db.dao.IQmatchQuestionsDao;
import com.dangdang.mina.db.entity.TbQmatchQuestions;
import com.dangdang.mina.db.service.IQmatchQuestionsService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class QmatchQuestionsService implements IQmatchQuestionsService {

	@Autowired
	private IQmatchQuestionsDao qmatchQuestionsDao;

	/**
	 * 根据id获取题目内容
	 * 
	 * @param id
	 * @return
	 */
	@Override
	public TbQmatchQuestions getQuestionById(Integer id) {
		// Calls selectQuestionById, so a search for the DAO method must use that name, not
		// getQuestionById.
		return qmatchQuestionsDao.selectQuestionById(id);
	}

	/**
	 * 获取总题数
	 * 
	 * @return
	 */
	@Override
	public int getQuestionCount() {
		// Returns a primitive int, so the DAO must give a non-null count.
		return qmatchQuestionsDao.selectQuestionCount();
	}

	public void setQmatchQuestionsDao(IQmatchQuestionsDao qmatchQuestionsDao) {
		this.qmatchQuestionsDao = qmatchQuestionsDao;
	}

}
