/*
 * Checked exception that carries only a message text.
 */
package com.garvalix.common.exception;

public class MessageException extends Exception {

	private static final long serialVersionUID = 1L;

	public MessageException(String message) {
		super(message);
	}

}
