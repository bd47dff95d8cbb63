package com.dangdang.mina.biz;

import com.dangdang.mina.controller.response.qmatch.ResponseQMatchOpponent;
import com.dangdang.mina.controller.response.qmatch.ResponseQMatchStart;

/**
 * @ClassName: IQMatchStartBusiness
 */

public interface IQMatchStartBusiness {
	/**
	 * 调用静态策略
	 * 
	 * @param customerId
	 * @return
	 */
	public ResponseQMatchStart matchStart(Long customerId);

	/**
	 * 选择匹配玩家
	 * 
	 * @param customerId
	 * @param matchId
	 * @return
	 */
	public ResponseQMatchOpponent matchOpponent(Long customerId, Long matchId);
}
