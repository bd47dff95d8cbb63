/*
 * Declares one lookup returning TbSuspendNavigateBar records as a list for an Integer barId.
 */
package com.dangdang.mina.db.dao;

import com.dangdang.mina.db.entity.TbSuspendNavigateBar;

import java.util.List;

public interface ITbSuspendNavigateBarDao {

    List<TbSuspendNavigateBar> selectListByBarId(Integer barId);

}
