/*
 * Passes text through the cipher contract unchanged. decrypt returns its input, and encrypt
 * rebuilds the string from its bytes in the configured encoding.
 */
package com.garvalix.common.cipher;

import java.io.IOException;

public class Base64Cipher extends AbstractCipher {


	@Override
	public String decrypt(String rawStr) throws CipherException {
		return rawStr;
	}

	@Override
	public String encrypt(String str) throws CipherException {
		try {
			// The bytes come from getEncoding(), but new String(byte[]) reads them back in the
			// platform default charset, so the result equals the input only when those two
			// charsets agree. An unsupported encoding name raises UnsupportedEncodingException,
			// which is an IOException and is wrapped below.
			return new String(str.getBytes(this.getEncoding()));
		} catch (IOException e) {
			throw new CipherException(e);
		}
	}

}
