package com.dangdang.mina.biz;

import com.dangdang.mina.controller.response.qmatch.UserRankInfo;
import com.dangdang.mina.db.entity.TbQmatchQuestionScope;

import java.util.List;

/**
 * @ClassName: IQMatchScopeBusiness
 */

public interface IQMatchScopeBusiness {
    /**
     * 获取所有题库分区
     */
    public List<TbQmatchQuestionScope> selectAllScope();
    
    /**
     * 根据用户id获取pk头像
     */
    public UserRankInfo getUserRankScope(long customerId);

    
    
}
