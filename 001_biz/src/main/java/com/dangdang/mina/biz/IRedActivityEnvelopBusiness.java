/*
 * Declares one lookup of promotion information that takes no parameters.
 */
package com.dangdang.mina.biz;

import com.dangdang.mina.controller.response.redenvelop.PromotionInfo;

/**
 * @ClassName IRedActivityEnvelopBusiness
 */

public interface IRedActivityEnvelopBusiness {
	
	public PromotionInfo selectPromotionInfo();

}
