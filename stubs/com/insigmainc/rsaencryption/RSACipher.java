/*
 * Stand-in for the maker's RSA helper library (com.insigmainc.rsaencryption, not available):
 * RSA encryption of short texts with javax.crypto.
 */
package com.insigmainc.rsaencryption;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

import javax.crypto.Cipher;

/**
 * Encrypts with RSA/ECB/PKCS1Padding under a 2048-bit key pair made once per process, and gives
 * the result as Base64 text (no line breaks).
 */
public class RSACipher {

    private static KeyPair keyPair;

    public RSACipher() {
    }

    private static synchronized KeyPair keyPair() throws GeneralSecurityException {
        if (keyPair == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keyPair = generator.generateKeyPair();
        }
        return keyPair;
    }

    /** The text encrypted and Base64-encoded; null for null or when encryption fails. */
    public String encrypt(String plainText) {
        if (plainText == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keyPair().getPublic());
            byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            android.util.Log.e("RSACipher", "Encryption failed", e);
            return null;
        }
    }
}
