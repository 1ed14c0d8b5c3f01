/*
 * Encrypts and decrypts text with AES under a key derived from a password. The password's UTF-8
 * bytes are hashed with SHA-256, and the shared helper builds a fresh cipher for each call.
 * Encryption turns the ciphertext into single-line Base64 text, and decryption reverses both
 * steps.
 */
package com.first.viise;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 功能描述： AES加密解密，密钥由密码的SHA-256摘要得到，密文以Base64文本保存
 */
public class AESUtil {

    /**
     * 加密
     * @param password 密码
     * @param cleartext 明文
     * @return Base64编码的密文
     */
    public static String encrypt(String password, String cleartext) throws Exception {
        byte[] result = cipher(Cipher.ENCRYPT_MODE, password).doFinal(cleartext.getBytes("UTF-8"));
        return Base64.encodeToString(result, Base64.NO_WRAP);
    }

    /**
     * 解密，不是密文时抛出异常
     * @param password 密码
     * @param encrypted Base64编码的密文
     * @return 明文
     */
    public static String decrypt(String password, String encrypted) throws Exception {
        // The Base64 flag matches the one used by encrypt. After decoding, the input must be a
        // whole number of 16-byte blocks, or doFinal throws.
        byte[] result = cipher(Cipher.DECRYPT_MODE, password).doFinal(Base64.decode(encrypted, Base64.NO_WRAP));
        return new String(result, "UTF-8");
    }

    private static Cipher cipher(int mode, String password) throws Exception {
        // A SHA-256 digest is always 32 bytes, so a password of any length gives a 256-bit AES
        // key.
        byte[] key = MessageDigest.getInstance("SHA-256").digest(password.getBytes("UTF-8"));
        // PKCS5 padding rounds the output up to the next multiple of 16 bytes. For example, 5
        // bytes of text become 16 bytes (24 Base64 characters), and 16 bytes become 32.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"));
        return cipher;
    }
}
