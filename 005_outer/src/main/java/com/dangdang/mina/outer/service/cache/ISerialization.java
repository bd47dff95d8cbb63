/*
 * Converts objects to bytes and back; either direction may throw IOException.
 */
package com.dangdang.mina.outer.service.cache;

import java.io.IOException;

/**
 * 序列化接口
 */
public interface ISerialization {
	public byte[] serialize(Object value) throws IOException ;
	
	public Object deserialize(byte[] bytes) throws IOException ;
}
