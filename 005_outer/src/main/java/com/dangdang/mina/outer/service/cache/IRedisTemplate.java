/*
 * A narrower cache contract than ICache, with no delete or permanent save: only saves, single and
 * batch loads, and key building.
 */
package com.dangdang.mina.outer.service.cache;

import java.util.List;
import java.util.Map;

public interface IRedisTemplate {
	<T> void save(String key, T value) ;
	
	<T> void save(String key, T value, int expire) ;
	
	<T> T load(String key) ;
	
	<K, T> Map<K, T> mapLoad(List<K> ids, Object prefix, Object postfix);
	
	String generateKey(Object id, Object prefix, Object postfix) ;
}
