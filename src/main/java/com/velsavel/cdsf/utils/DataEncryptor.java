package com.velsavel.cdsf.utils;

/**
 * Encoding of the protocol's beanString field: the JSON text as UTF-8 bytes, written out with
 * Base64Coder. decrypt reverses encrypt, so decrypt(encrypt(s)) gives s back.
 */
public class DataEncryptor {

    public static String encrypt(String text) throws Exception {
        return Base64Coder.encode(text.getBytes("UTF-8"));
    }

    /**
     * Throws for null or text that is not Base64; callers catch Exception.
     */
    public static String decrypt(String text) throws Exception {
        return new String(Base64Coder.decode(text), "UTF-8");
    }
}
