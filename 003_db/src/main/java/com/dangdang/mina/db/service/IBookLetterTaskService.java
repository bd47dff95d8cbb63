package com.dangdang.mina.db.service;

import com.dangdang.mina.db.entity.BookLettersTask;

/**
 * Reads a task by its id and inserts new ones; this interface has no update or delete.
 */
public interface IBookLetterTaskService {

    /**
     * 根据任务Id查找会员任务
     * @param taskId
     * @return
     */
    BookLettersTask selectTask(Long taskId);

    /**
     * 新增会员任务
     * @param bookLettersTask
     */
    void insertTask(BookLettersTask bookLettersTask);
}
