/*
 * Fetches a question by Integer id and reports the question count.
 */
package com.dangdang.mina.db.service;

import com.dangdang.mina.db.entity.TbQmatchQuestions;

public interface IQmatchQuestionsService {

    TbQmatchQuestions getQuestionById(Integer questionId);

    int getQuestionCount();
}
