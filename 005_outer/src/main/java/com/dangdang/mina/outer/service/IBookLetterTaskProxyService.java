/*
 * Triggers a single task run for the given bookLetterId, returning no result.
 */
package com.dangdang.mina.outer.service;

public interface IBookLetterTaskProxyService {

	/**
	 * 执行一次新书速递更新
	 * @param bookLetterId
     */
	void runTask(Long bookLetterId);
}
