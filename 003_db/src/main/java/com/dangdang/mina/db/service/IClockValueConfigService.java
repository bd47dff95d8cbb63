/*
 * Looks up a configured text value by its String key.
 */
package com.dangdang.mina.db.service;

public interface IClockValueConfigService {

    /**
     * 获取当当闹钟配置文案
     * @return
     */
    String getClockValue(String clockKey);
}
