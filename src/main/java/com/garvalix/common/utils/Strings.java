/*
 * Treats a null string and a zero-length string alike as empty.
 */
package com.garvalix.common.utils;

public class Strings {

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

}
