package com.dangdang.mina.db.dao;

/**
 * Dao--ClockValueConfig.
 */
public interface IClockValueConfigDao {

    /**
     * 根据type查询clockValue
     *
     * @param type String.
     * @return String
     */
    String getClockValue(String type);

}
