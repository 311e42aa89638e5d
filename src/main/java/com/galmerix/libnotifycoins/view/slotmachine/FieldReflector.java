/*
 * Reads a field declared directly on an object's runtime class by name, with access checks turned
 * off. Superclass fields are not searched, and any failure, including a null class or a missing
 * field, gives null instead of an exception.
 */
package com.galmerix.libnotifycoins.view.slotmachine;

import java.lang.reflect.Field;

public class FieldReflector {

	public static Field getDeclaredFieldOrNull(Class<?> cls, String fieldName) {
		Field field = null;
		try {
			if (cls != null) {
				field = cls.getDeclaredField(fieldName);
			}
		} catch (Throwable ignore) {
		}

		return field;
	}

	public static Object getFieldValue(Object object, String fieldName) {
		Object result = null;
		Field field = getDeclaredFieldOrNull(object.getClass(), fieldName);

		if (field != null) {
			field.setAccessible(true);
			try {
				result = field.get(object);
			} catch (Throwable ignore) {
			}
		}
		return result;
	}

}
