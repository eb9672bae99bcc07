/*
 * Checked exception that only wraps an underlying cause.
 */
package com.garvalix.common.cipher;

public class CipherException extends Exception {

	private static final long serialVersionUID = 1L;

	public CipherException(Throwable cause) {
		super(cause);
	}

}
