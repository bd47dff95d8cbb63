/*
 * Declares reading and writing a TbQmatchUserInfo by Long custid, with two update forms: one
 * returns an Integer and one returns nothing.
 */
package com.dangdang.mina.db.dao;

import com.dangdang.mina.db.entity.TbQmatchUserInfo;

public interface IQmatchUserInfoDao {

    TbQmatchUserInfo selectOneByCustid(Long custid);

    Integer updateNotNull(TbQmatchUserInfo tbQmatchUserInfo);

    void updateQmatchUserInfoByCustId(TbQmatchUserInfo tbQmatchUserInfo);

    Integer insertTbQmatchUserInfo(TbQmatchUserInfo tbQmatchUserInfo);

}
