/*
 * Reads a book-letter task by order id and stores new tasks, each through the DAO with nothing
 * added.
 */
package com.dangdang.mina.db.service.impl;

import com.dangdang.mina.db.dao.IBookLettersTaskDao;
import com.dangdang.mina.db.entity.BookLettersTask;
import com.dangdang.mina.db.service.IBookLetterTaskService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/***************************************************************
 * 新建一个service类 ， 业务逻辑层  
 *
 **************************************************************/
@Service
public class BookLettersTaskService implements IBookLetterTaskService{
	@Autowired
	private IBookLettersTaskDao bookLetterTaskDao;
	
	@Override
	public BookLettersTask selectTask(Long orderId) {
		// The order id is the only lookup key, so the result reflects however the DAO treats
		// several tasks for one order.
		return bookLetterTaskDao.selectTask(orderId);
	}
	@Override
	public void insertTask(BookLettersTask task) {
		// Inserts without first calling selectTask, so any duplicate check is left to the caller
		// or the store.
		bookLetterTaskDao.insertTask(task);
	}
	public void setBookLetterTaskDao(IBookLettersTaskDao bookLetterTaskDao) {
		this.bookLetterTaskDao = bookLetterTaskDao;
	}

	

}
