package com.dortezo.android.adds.freeHistory.util;

/**
 * Represents the result of an in-app billing operation. A result is composed of a response code (an integer) and possibly a message (String). You can get
 * the message by calling {@link #getMessage()}. You can also inquire whether a result is a success or a failure by
 * calling {@link #isSuccess()} and {@link #isFailure()}.
 */
public class IabResult {

	int mResponse;
	String mMessage;

	public IabResult(int response, String message) {
		mResponse = response;
		// A null, empty or whitespace-only message falls back to the response description.
		// Otherwise the description is appended: message "x" gives "x (response: <description>)".
		if (message == null || message.trim().length() == 0) {
			mMessage = IabHelper.getResponseDesc(response);
		} else {
			mMessage = message + " (response: " + IabHelper.getResponseDesc(response) + ")";
		}
	}

	public String getMessage() {
		return mMessage;
	}

	public boolean isSuccess() {
		// Only code 0 is success; every other value, negatives included, is failure.
		return mResponse == 0;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		return "IabResult: " + getMessage();
	}
}
