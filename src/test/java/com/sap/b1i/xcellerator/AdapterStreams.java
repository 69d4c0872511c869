/*
 * Builds adapter step streams for tests without a running server. in() creates the input stream
 * with Unsafe.allocateInstance, which runs no constructor, and then sets only the payload and an
 * empty result-property set by reflection, so every other field keeps its default. out() builds an
 * output stream with no input properties, and text() decodes its payload as UTF-8.
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.bizprocessor.BFProperties;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import sun.misc.Unsafe;

/**
 * The streams of a step call for adapter tests, made without a running server: the input carries
 * only the payload.
 */
public class AdapterStreams {

	public static SPLTAdapterInputStream in(String payload) throws Exception {
		Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
		theUnsafe.setAccessible(true);
		SPLTAdapterInputStream in = (SPLTAdapterInputStream) ((Unsafe) theUnsafe.get(null)).allocateInstance(SPLTAdapterInputStream.class);
		set(SPLTAdapterInputStream.class, in, "txtPl", payload);
		set(B1iAdapterInputProperties.class, in, "resProps", new BFProperties());
		return in;
	}

	/**
	 * getDeclaredField does not look in superclasses, so cls must be the class that declares the
	 * field, as with resProps.
	 */
	private static void set(Class<?> cls, Object obj, String name, Object value) throws Exception {
		Field f = cls.getDeclaredField(name);
		f.setAccessible(true);
		f.set(obj, value);
	}

	public static SPLTAdapterOutputStream out() {
		return new SPLTAdapterOutputStream((B1iAdapterInputProperties) null, "TEST");
	}

	public static String text(SPLTAdapterOutputStream out) throws XcelleratorException {
		return new String(out.getPayload(), StandardCharsets.UTF_8);
	}
}
