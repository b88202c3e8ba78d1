/*
 * AES-GCM helpers whose output is a 12-byte random IV followed by the cipher output, which is the
 * ciphertext with the authentication tag appended. decrypt splits its input at byte 12 using the
 * same layout, so both sides must use the same key and tag length. Both methods return null on any
 * exception, including a failed tag check.
 */
package com.norverio.esolarhome.plugin.connection.bsaj.lib.utils;

import java.nio.ByteBuffer;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class GcmUtils {
    /**
     * Tag length in bits, passed as tLen; 128 bits means a 16-byte tag.
     */
    public static final int SUPPORTED_TAG_LENGTHS = 128;

    /**
     * Length of the initialization vector (IV), generated using a CSPRNG
     */
    private static final int GCM_IV_LENGTH = 12;
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final String ALGORITHM = "AES";
    private static final int GCM_TAG_LENGTH = 16;

    /**
     * Encrypts data, the IV is prepended to the result
     *
     * @param plainTextBytes: Plaintext
     * @param key: Key
     * @param tLen: Supported size 32/64/96/104/112/120/128  128 is recommended
     */
    public static byte[] encrypt(byte[] plainTextBytes, byte[] key, int tLen) {
        try {
            // A fresh IV per call is needed because GCM must not reuse an IV under the same key.
            // Example: a 20-byte plaintext with a 128-bit tag yields 12 + 20 + 16 = 48 bytes.
            byte[] iv = generateIv();
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, new GCMParameterSpec(tLen, iv));
            byte[] cipherText = cipher.doFinal(plainTextBytes);
            return ByteBuffer.allocate(iv.length + cipherText.length)
                    .put(iv)
                    .put(cipherText)
                    .array();
        } catch (Exception e) {
        }
        return null;
    }

    public static byte[] decrypt(byte[] cipherTextBytes, byte[] key, int tLen) {
        try {
            ByteBuffer byteBuffer = ByteBuffer.wrap(cipherTextBytes);
            // Inputs shorter than 12 bytes underflow here and end in a null result.
            byte[] iv = new byte[12];
            byteBuffer.get(iv);
            byte[] cipherText = new byte[byteBuffer.remaining()];
            byteBuffer.get(cipherText);

            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, new GCMParameterSpec(tLen, iv));
            return cipher.doFinal(cipherText);
        } catch (Exception e) {
        }
        return null;

    }

    private static byte[] generateIv() {
        SecureRandom random = new SecureRandom();
        byte[] iv = new byte[GCM_IV_LENGTH];
        random.nextBytes(iv);
        return iv;
    }


}
