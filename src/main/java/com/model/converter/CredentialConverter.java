/*
 * Encrypts string credentials into bytes for the database column and decrypts them back on load,
 * both through Encryptor with one secret injected from the database.encryption.secret property.
 */
package com.model.converter;

import javax.persistence.AttributeConverter;

import org.springframework.beans.factory.annotation.Value;

public class CredentialConverter implements AttributeConverter<String, byte[]> {
    private final String secret;

    public CredentialConverter(@Value("${database.encryption.secret}") String secret) {
        this.secret = secret;
    }

    @Override
    public byte[] convertToDatabaseColumn(String credential) {
        // Null and empty input map to null in both directions, so an empty credential is stored as
        // null and reads back as null, not as an empty string.
        if (credential != null && !credential.isEmpty()) {
            return Encryptor.encrypt(credential, secret);
        }
        return null;
    }

    @Override
    public String convertToEntityAttribute(byte[] encrypted) {
        if (encrypted != null && encrypted.length != 0) {
            return Encryptor.decrypt(encrypted, secret);
        }
        return null;
    }
}
