/*
 * Stand-in for the maker's RSA helper library (com.insigmainc.rsaencryption, not available):
 * RSA encryption of short texts with javax.crypto, under the public key shipped below. The
 * matching private key is the "rsaPrivateKey" of the server stand-in's seed (stubs/server-data.json),
 * so the server can read what the app encrypts. The pair was made once for these stand-ins.
 */
package com.insigmainc.rsaencryption;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts with RSA/ECB/PKCS1Padding under the server's 2048-bit public key, and gives the result
 * as Base64 text (no line breaks).
 */
public class RSACipher {

    /** The server's public key (X.509 SubjectPublicKeyInfo, Base64). */
    private static final String PUBLIC_KEY =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA6gikwYc5U0m2qYgE9xFJVy9528uFAXbcCsUng5OoqGlQ" +
            "V3I0iW8zOs1CMfsaWvJxPAMPnyxK7oJpPcyNSBJoRKM3I+3wmFQrKgVOUq4f5ekg85G3oBoWhRWRGk84bAmBawdq" +
            "BiBltganJB1vSK70hU8pacp2DMgj+GfQKK9bh1uR+l4TcLLXhDlV6tNKIchJTdCKcT3lIiBOzhV/qfJpurb/V0bo" +
            "Nh4FDzarVnNfqn3eeVMINpIDvuG3xhe7SqZEhr54H1p61fOBKJvJ6AdS310oeXKqkHG/xaWq2DSxuZX734i8n0e2" +
            "+YIKfh24TzFvmBKGfZop7ug/annHiIme1QIDAQAB";

    private static PublicKey publicKey;

    public RSACipher() {
    }

    private static synchronized PublicKey publicKey() throws GeneralSecurityException {
        if (publicKey == null) {
            byte[] encoded = Base64.decode(PUBLIC_KEY, Base64.DEFAULT);
            publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
        }
        return publicKey;
    }

    /** The text encrypted and Base64-encoded; null for null or when encryption fails. */
    public String encrypt(String plainText) {
        if (plainText == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey());
            byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            android.util.Log.e("RSACipher", "Encryption failed", e);
            return null;
        }
    }
}
