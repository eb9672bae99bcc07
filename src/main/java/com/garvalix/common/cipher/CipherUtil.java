/*
 * Converts between byte arrays and uppercase hex text, two digits per byte.
 */
package com.garvalix.common.cipher;

public class CipherUtil {

	public static String byte2hex(byte[] b) {
		StringBuilder sb = new StringBuilder(b.length * 2);
		for (int i = 0; i < b.length; i++) {
			// Masking keeps negative bytes to two digits: -1 gives ff, not ffffffff.
			String hex = Integer.toHexString(b[i] & 0xFF);
			if (hex.length() == 1) {
				sb.append('0');
			}
			sb.append(hex);
		}
		return sb.toString().toUpperCase();
	}

	public static byte[] hex2byte(String hex) {
		// An odd final digit is dropped.
		byte[] b = new byte[hex.length() / 2];
		for (int i = 0; i < b.length; i++) {
			b[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
		}
		return b;
	}

}
