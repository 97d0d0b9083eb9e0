/*
 * Converts a credential string to bytes and back. encrypt prepends a fresh IV from one shared
 * SecureRandom to the GCM output, so the same credential gives different bytes on each call.
 * decrypt takes its IV from the first IV_LENGTH bytes, so the two methods must agree on that
 * layout. Both derive the key again from the secret through cipher, and any JCA failure reaches
 * the caller as IllegalStateException.
 */
package com.model.converter;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM encryption of credentials for CredentialConverter. The key is the SHA-256 hash of the
 * secret; each result holds a random IV followed by the cipher text and its authentication tag, so
 * the wrong secret or damaged bytes fail to decrypt.
 */
public final class Encryptor {
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    /**
     * Twelve bytes is the usual GCM nonce length, and decrypt uses the same constant to split the
     * IV from the cipher text.
     */
    private static final int IV_LENGTH = 12;
    /**
     * doFinal appends a 16-byte tag, so an 8-byte credential is stored as 12 + 8 + 16 = 36 bytes.
     */
    private static final int TAG_BITS = 128;
    private static final SecureRandom RANDOM = new SecureRandom();

    private Encryptor() {
    }

    public static byte[] encrypt(String credential, String secret) {
        byte[] iv = new byte[IV_LENGTH];
        RANDOM.nextBytes(iv);
        try {
            Cipher cipher = cipher(Cipher.ENCRYPT_MODE, secret, iv);
            byte[] encrypted = cipher.doFinal(credential.getBytes(StandardCharsets.UTF_8));
            return ByteBuffer.allocate(IV_LENGTH + encrypted.length).put(iv).put(encrypted).array();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Can't encrypt credential", e);
        }
    }

    public static String decrypt(byte[] encrypted, String secret) {
        try {
            Cipher cipher = cipher(Cipher.DECRYPT_MODE, secret, Arrays.copyOf(encrypted, IV_LENGTH));
            // Decryption starts after the IV. doFinal checks the tag first, so a wrong secret or
            // an altered byte throws AEADBadTagException rather than returning garbage.
            byte[] plain = cipher.doFinal(encrypted, IV_LENGTH, encrypted.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Can't decrypt credential", e);
        }
    }

    private static Cipher cipher(int mode, String secret, byte[] iv) throws GeneralSecurityException {
        // SHA-256 always yields 32 bytes, so the AES key is 256 bits whatever the length of the
        // secret.
        byte[] key = MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(TAG_BITS, iv));
        return cipher;
    }
}
