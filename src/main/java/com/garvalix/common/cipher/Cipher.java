/*
 * Joins the Encrypt and Decrypt contracts into one type, including their shared encoding
 * accessors.
 */
package com.garvalix.common.cipher;

public interface Cipher extends Encrypt,Decrypt {

}
