/*
 * Converts objects to bytes and back with Kryo, writing the class along with each object so
 * deserialize needs no target type. Every thread gets its own Kryo from a ThreadLocal, because one
 * Kryo instance cannot be shared across threads.
 */
package com.dangdang.mina.outer.service.cache.impl;

import com.dangdang.mina.outer.service.cache.ISerialization;
import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.ByteBufferInput;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;
import com.esotericsoftware.shaded.org.objenesis.strategy.StdInstantiatorStrategy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class KryoSerialization implements ISerialization {

	private final ThreadLocal<Kryo> kryos = new ThreadLocal<Kryo>() {
		@Override
		protected Kryo initialValue() {
			Kryo kryo = new Kryo();
			// Lets Kryo build instances of classes that have no no-arg constructor, because it
			// bypasses constructors when reading.
			kryo.setInstantiatorStrategy(new StdInstantiatorStrategy());
			return kryo;
		};
	};

	@Override
	public byte[] serialize(Object obj) throws IOException {
		byte[] data = null;
		Kryo kryo = kryos.get();
		try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
			try (Output output = new Output(out)) {
				kryo.writeClassAndObject(output, obj);
			}
			// Read only after Output has closed, since Output buffers data and flushes it into out
			// on close.
			data = out.toByteArray();
		}
		return data;
	}

	@Override
	public Object deserialize(byte[] data) throws IOException {
		Object obj = null;
		Kryo kryo = kryos.get();
		try (Input input = new ByteBufferInput(data);) {
			obj = kryo.readClassAndObject(input);
		}
		return obj;
	}

}
