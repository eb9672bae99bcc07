/*
 * Works on arrays of 32-bit words. The public methods convert bytes to words, run the rounds in
 * place and convert back, so encrypt's output is always a multiple of 4 bytes and at least 8.
 */
package com.garvalix.common.cipher;

/**
 * XXTEA (Corrected Block TEA) over little-endian 32-bit words with a 128-bit key (a shorter key
 * is padded with zeros). encrypt appends the data length as a last word so that decrypt returns
 * the exact bytes; decrypt returns null when that length does not fit.
 */
public class XxTea {

	private static final int DELTA = 0x9E3779B9;

	public static byte[] encrypt(byte[] data, byte[] key) {
		if (data.length == 0) {
			return data;
		}
		return toBytes(encrypt(toInts(data, true), toInts(fixKey(key), false)), false);
	}

	public static byte[] decrypt(byte[] data, byte[] key) {
		if (data.length == 0) {
			return data;
		}
		if (data.length < 8 || (data.length & 3) != 0) {
			return null;
		}
		return toBytes(decrypt(toInts(data, false), toInts(fixKey(key), false)), true);
	}

	private static int[] encrypt(int[] v, int[] k) {
		int n = v.length - 1;
		int z = v[n], y, sum = 0, e, p;
		// The round count shrinks as blocks grow: 3 words give 6 + 52/3 = 23 rounds.
		int q = 6 + 52 / (n + 1);
		while (q-- > 0) {
			sum += DELTA;
			e = sum >>> 2 & 3;
			for (p = 0; p < n; p++) {
				y = v[p + 1];
				z = v[p] += mx(sum, y, z, p, e, k);
			}
			y = v[0];
			z = v[n] += mx(sum, y, z, p, e, k);
		}
		return v;
	}

	private static int[] decrypt(int[] v, int[] k) {
		int n = v.length - 1;
		int z, y = v[0], e, p;
		int q = 6 + 52 / (n + 1);
		// Starts at the sum that encrypt ended with; int overflow wraps the same way in both
		// directions.
		int sum = q * DELTA;
		while (q-- > 0) {
			e = sum >>> 2 & 3;
			for (p = n; p > 0; p--) {
				z = v[p - 1];
				y = v[p] -= mx(sum, y, z, p, e, k);
			}
			z = v[n];
			y = v[0] -= mx(sum, y, z, p, e, k);
			sum -= DELTA;
		}
		return v;
	}

	private static int mx(int sum, int y, int z, int p, int e, int[] k) {
		return ((z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4)) ^ ((sum ^ y) + (k[p & 3 ^ e] ^ z));
	}

	/**
	 * A 16-byte key is returned as is; a longer key keeps its first 16 bytes.
	 */
	private static byte[] fixKey(byte[] key) {
		if (key.length == 16) {
			return key;
		}
		byte[] fixed = new byte[16];
		System.arraycopy(key, 0, fixed, 0, Math.min(key.length, 16));
		return fixed;
	}

	private static int[] toInts(byte[] data, boolean withLength) {
		int n = (data.length + 3) >>> 2;
		int[] result = new int[withLength ? n + 1 : n];
		if (withLength) {
			result[n] = data.length;
		}
		for (int i = 0; i < data.length; i++) {
			// Little-endian packing: bytes 1,2,3,4,5 give words 0x04030201 and 0x05.
			result[i >>> 2] |= (data[i] & 0xFF) << ((i & 3) << 3);
		}
		return result;
	}

	private static byte[] toBytes(int[] data, boolean withLength) {
		int n = data.length << 2;
		if (withLength) {
			int m = data[data.length - 1];
			// The stored length must leave 0 to 3 padding bytes before the length word. With 12
			// bytes of words, m must lie between 5 and 8, so m = 5 passes.
			if (m < n - 7 || m > n - 4) {
				return null;
			}
			n = m;
		}
		byte[] result = new byte[n];
		for (int i = 0; i < n; i++) {
			result[i] = (byte) (data[i >>> 2] >>> ((i & 3) << 3));
		}
		return result;
	}

}
