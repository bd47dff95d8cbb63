/*
 * Reads one base info record and updates it, returning an int.
 */
package com.dangdang.mina.db.service;

import com.dangdang.mina.db.entity.TbQmatchInfo;

public interface IQmatchInfoService {
    TbQmatchInfo selectBaseInfo();

    int updateBaseInfo(TbQmatchInfo record);
}
