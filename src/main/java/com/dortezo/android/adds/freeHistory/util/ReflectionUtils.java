package com.dortezo.android.adds.freeHistory.util;

import java.lang.reflect.Method;

/**
 * Calls methods that may not exist on every platform version.
 */
public class ReflectionUtils {

	/**
	 * Calls the public no-argument method of that name when the object has one; otherwise does
	 * nothing and returns null.
	 */
	public static Object tryInvoke(Object target, String methodName) {
		try {
			Method method = target.getClass().getMethod(methodName);
			return method.invoke(target);
		} catch (Exception e) {
			return null;
		}
	}
}
