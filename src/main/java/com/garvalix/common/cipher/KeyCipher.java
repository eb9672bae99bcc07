/*
 * The base for ciphers that need a string key, which is stored exactly as given for subclasses to
 * use.
 */
package com.garvalix.common.cipher;

public abstract class KeyCipher extends AbstractCipher {

    protected String key;
    public KeyCipher(String key) {
        this.key = key;
    }

}
