/*
 * Returns every navigation bar row that shares the given Integer bar id.
 */
package com.dangdang.mina.db.service;

import com.dangdang.mina.db.entity.TbSuspendNavigateBar;

import java.util.List;

public interface ISuspendNavigateBarService {

    /**
     * 根据barId获取多列数据
     * @param barId
     * @return
     */
    List<TbSuspendNavigateBar> selectListByBarId(Integer barId);
}
