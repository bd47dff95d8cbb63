/*
 * Declares fetching a question by Integer id and reading an int question count.
 */
package com.dangdang.mina.db.dao;

import com.dangdang.mina.db.entity.TbQmatchQuestions;

public interface IQmatchQuestionsDao {

    TbQmatchQuestions selectQuestionById(Integer questionId);

    int selectQuestionCount();

}
