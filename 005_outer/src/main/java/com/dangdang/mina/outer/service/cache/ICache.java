/*
 * Declares a generic key-value cache with permanent, plain and expiring writes, single and batch
 * reads, deletes, and a lookup of values per channel.
 */
package com.dangdang.mina.outer.service.cache;

import java.util.List;
import java.util.Map;

/**
 * 缓存接口
 */
public interface ICache {
    // 保存（永久保存）
    <T> void savePermenent(String key, T value);

    // 保存
    <T> void save(String key, T value);

    // 保存（设置过期时间）
    <T> void save(String key, T value, int expire);

    // 读取
    <T> T load(String key);

    // 读取
    <K, T> Map<K, T> mapLoad(List<K> ids, Object prefix, Object postfix);

    /**
     * Builds a cache key from an id with a prefix and postfix.
     */
    String generateKey(Object id, Object prefix, Object postfix);

    // 删除
    void delete(String key);

    // 获取不同渠道的的value
    public Map<String, String> getValues(List<String> channel);
}
