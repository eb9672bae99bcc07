/*
 * Static helper that derives the key string for a peer.
 */
package com.garvalix.common.message;

public class MessageUtil {

	/**
	 * The XxTea key of the peer at this address; it is the address itself.
	 */
	public static String getClientKey(String ip) {
		return ip;
	}

}
