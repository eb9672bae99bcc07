/*
 * The encryption contract; implementers also expose the text encoding they use.
 */
package com.garvalix.common.cipher;

public interface Encrypt {
	public String encrypt(String str) throws CipherException;
	public String getEncoding();
	public void setEncoding(String encoding);
}
