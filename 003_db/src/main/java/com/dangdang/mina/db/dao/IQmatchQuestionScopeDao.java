/*
 * Declares one no-argument read returning TbQmatchQuestionScope records as a list.
 */
package com.dangdang.mina.db.dao;

import com.dangdang.mina.db.entity.TbQmatchQuestionScope;

import java.util.List;

public interface IQmatchQuestionScopeDao {

    List<TbQmatchQuestionScope> selectAllScope();
}
