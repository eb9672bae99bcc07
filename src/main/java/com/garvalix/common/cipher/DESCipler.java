/*
 * Encrypts strings with Triple DES (the JCE "DESede" algorithm) into hex text, and decrypts such
 * hex back, keyed by the encoded bytes of the parent's key string.
 */
package com.garvalix.common.cipher;

import com.garvalix.common.utils.Strings;

import javax.crypto.spec.SecretKeySpec;

public class DESCipler extends KeyCipher {

    public DESCipler(String key) {
        super(key);
    }

    @Override
    public String encrypt(String str) throws CipherException {

        // Input that Strings.isEmpty accepts returns "" before any cipher work, so empty text
        // round-trips unchanged.
        if (Strings.isEmpty(str)) {
            return "";
        }
        try {
            byte[] in = str.getBytes(this.getEncoding());
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("DESede");
            // The key string's bytes in the configured encoding are the key material, so decrypt
            // must see the same key and encoding.
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(this.getEncoding()),"DESede"));
            byte[ ] out = cipher.doFinal(in);
            return CipherUtil.byte2hex(out);
        } catch (Exception e) {
            // Any failure, such as a bad encoding or key, is wrapped so callers handle one
            // exception type.
            throw new CipherException(e);
        }

    }

    @Override
    public String decrypt(String rawStr) throws CipherException {
        if (Strings.isEmpty(rawStr)) {
            return "";
        }
        try {
            // Expects hex as produced by byte2hex in encrypt.
            byte[] in = CipherUtil.hex2byte(rawStr);
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("DESede");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(this.getEncoding()),"DESede"));
            byte[] out = cipher.doFinal(in);
            // Rebuilds text with the same encoding encrypt used.
            return new String(out,this.getEncoding());
        } catch (Exception e) {
            throw new CipherException(e);
        }
    }

}
