/*
 * Gives cipher subclasses a settable text encoding that starts as UTF-8.
 */
package com.garvalix.common.cipher;

public abstract class AbstractCipher extends BaseCipher implements Cipher {

	private String encoding = "UTF-8";

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

}
