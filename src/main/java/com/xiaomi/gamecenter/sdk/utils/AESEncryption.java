/*
 * AES in ECB mode with PKCS5 padding over the UTF-8 bytes of the text; the key must be 16, 24 or
 * 32 bytes long.
 */
package com.xiaomi.gamecenter.sdk.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESEncryption {
    public static byte[] encrypt(String text, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(text.getBytes("UTF-8"));
    }
}
