/*
 * Holds one static boolean that any code can read or set; it starts false.
 */
package com.galmetra.libsquare;

public class SquareSettings {
	/**
	 * 组件是否可用
	 */
	public static boolean enabled;
}
