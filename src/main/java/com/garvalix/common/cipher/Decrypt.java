/*
 * The decryption contract; implementers also expose the text encoding they use.
 */
package com.garvalix.common.cipher;

public interface Decrypt {
	public String decrypt(String str) throws CipherException;

	public String getEncoding();

	public void setEncoding(String encoding);
}
