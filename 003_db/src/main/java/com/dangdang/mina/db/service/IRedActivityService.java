/*
 * Fetches one red envelope activity by its Long id.
 */
package com.dangdang.mina.db.service;

import com.dangdang.mina.db.entity.TbRedActivity;

public interface IRedActivityService {
    TbRedActivity selectActivityById(Long id);
}
