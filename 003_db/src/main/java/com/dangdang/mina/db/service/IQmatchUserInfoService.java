/*
 * Reads and updates user info by customer id, and inserts new rows.
 */
package com.dangdang.mina.db.service;

import com.dangdang.mina.db.entity.TbQmatchUserInfo;

public interface IQmatchUserInfoService {

    TbQmatchUserInfo selectByCustId(Long custId);

    void updateByCustId(TbQmatchUserInfo tbQmatchUserInfo);

    void insert(TbQmatchUserInfo tbQmatchUserInfo);
}
