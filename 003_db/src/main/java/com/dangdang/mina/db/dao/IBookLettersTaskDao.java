/*
 * Declares storing a BookLettersTask and reading one back by a Long orderId.
 */
package com.dangdang.mina.db.dao;

import com.dangdang.mina.db.entity.BookLettersTask;

public interface IBookLettersTaskDao {

    void insertTask(BookLettersTask task);

    BookLettersTask selectTask(Long orderId);
}
