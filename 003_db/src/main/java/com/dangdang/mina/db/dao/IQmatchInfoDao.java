/*
 * Declares reading one TbQmatchInfo with no key, and updating it with an int result.
 */
package com.dangdang.mina.db.dao;

import com.dangdang.mina.db.entity.TbQmatchInfo;

public interface IQmatchInfoDao {

    TbQmatchInfo selectBaseInfo();

    int updateBaseInfo(TbQmatchInfo tbQmatchInfo);

}
