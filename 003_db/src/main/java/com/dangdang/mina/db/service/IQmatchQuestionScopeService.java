/*
 * Returns every question scope row in one list, with no filter.
 */
package com.dangdang.mina.db.service;

import com.dangdang.mina.db.entity.TbQmatchQuestionScope;

import java.util.List;

public interface IQmatchQuestionScopeService {

    List<TbQmatchQuestionScope> selectAllScope();
}
