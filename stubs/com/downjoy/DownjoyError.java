// Stand-in for the operator SDK's error object (not part of this project).
package com.downjoy;

public class DownjoyError {
	private int mErrorCode;
	private String mErrorMessage;

	public DownjoyError(int errorCode, String errorMessage) {
		mErrorCode = errorCode;
		mErrorMessage = errorMessage;
	}

	public int getMErrorCode() {
		return mErrorCode;
	}

	public String getMErrorMessage() {
		return mErrorMessage;
	}
}
