/*
 * Declares one lookup of the home pop-up rule for a customer.
 */
package com.dangdang.mina.biz;

import com.dangdang.mina.controller.response.base.ResponseContent;

/**
 * 获取用户行为，返回插屏编码
 *
 */
public interface IIndexPopRuleBusiness {
	
    public ResponseContent getIndexPopRule(Long customerId);
    
}
