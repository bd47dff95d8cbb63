package com.dangdang.mina.biz;

import com.dangdang.mina.biz.bean.qmatch.QmatchQuestionsBean;
import com.dangdang.mina.controller.response.qmatch.ResponseNewRound;
import com.dangdang.mina.controller.response.qmatch.ResponseRoundAnswer;

/**
 * @ClassName: IQMatchBusiness
 */

public interface IQMatchBusiness {
	/**
	 * 生成新对局
	 * 
	 * @param customerId
	 * @param matchId
	 * @return
	 */
	public ResponseNewRound newRound(Long customerId, Long matchId);

	/**
	 * 回答问题
	 * @param customerId
	 * @param roundId
	 * @param questionId
	 * @param answer
	 * @param optionIndex
	 * @return
	 */
	public ResponseRoundAnswer roundAnswer(Long customerId, Long roundId, Integer questionId, String answer, Integer optionIndex);
	
	/**
	 * 获取问题
	 * @param questionId
	 * @return
	 */
	public QmatchQuestionsBean getQuestionById(Integer questionId);
}
