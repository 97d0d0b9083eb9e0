/*
 * Checks each converter's round trip and its null, empty and bad input cases. The credential case
 * builds a small Spring context for each secret, so a column written under one secret can be read
 * under another. The vehicle-category and plain JSON cases create their converters directly.
 */
package com.model.converter;

import com.model.converter.exceptions.JsonConverterException;
import com.model.enums.VehicleCategory;

import java.nio.charset.StandardCharsets;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.core.env.MapPropertySource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

/**
 * Jobs 7-9: the credential, vehicle-category and JSON column converters.
 */
class ConverterJobsTest {

    /**
     * The map source is added first, so its secret takes precedence over any secret already
     * present in the environment. The context closes on return, but the tests go on using the
     * returned converter as a plain object.
     */
    private static CredentialConverter credentialConverter(String secret) {
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext()) {
            context.getEnvironment().getPropertySources()
                    .addFirst(new MapPropertySource("test", Map.of("database.encryption.secret", secret)));
            context.register(CredentialConverter.class);
            context.refresh();
            return context.getBean(CredentialConverter.class);
        }
    }

    @Test
    void credentialIsEncryptedWithTheConfiguredSecret() {
        CredentialConverter converter = credentialConverter("test-secret");
        byte[] column = converter.convertToDatabaseColumn("p4ssw0rd");

        // The stored bytes must not contain the plaintext.
        assertFalse(new String(column, StandardCharsets.UTF_8).contains("p4ssw0rd"));
        assertEquals("p4ssw0rd", converter.convertToEntityAttribute(column));
        // Both directions map null and empty input to null instead of encrypting or decrypting
        // them.
        assertNull(converter.convertToDatabaseColumn(""));
        assertNull(converter.convertToDatabaseColumn(null));
        assertNull(converter.convertToEntityAttribute(new byte[0]));
        assertNull(converter.convertToEntityAttribute(null));
        // A different secret hashes to a different key, so the GCM tag check fails. The assertion
        // stays broad because Encryptor wraps the failure in IllegalStateException.
        assertThrows(RuntimeException.class,
                () -> credentialConverter("other-secret").convertToEntityAttribute(column));
    }

    @Test
    void vehicleCategorySetIsStoredAsJson() {
        VehicleCategoryConverter converter = new VehicleCategoryConverter();
        Set<VehicleCategory> both = EnumSet.of(VehicleCategory.SCOOTER, VehicleCategory.BIKE);

        assertEquals(both, converter.convertToEntityAttribute(converter.convertToDatabaseColumn(both)));
        // An empty set is written as "[]", not null, and reads back as an empty set.
        assertEquals("[]", converter.convertToDatabaseColumn(Set.of()));
        assertEquals(Set.of(), converter.convertToEntityAttribute("[]"));
        assertNull(converter.convertToEntityAttribute(null));
        assertNull(converter.convertToEntityAttribute(""));
        // An unknown constant name must fail instead of being dropped from the set.
        assertThrows(JsonConverterException.class, () -> converter.convertToEntityAttribute("[\"PLANE\"]"));
    }

    @Test
    void jsonColumnRoundTripsAPlainValue() {
        JsonConverter<Map<String, Object>> converter = new JsonConverter<>();
        Map<String, Object> value = Map.of("name", "zone", "points", List.of(1, 2, 3));

        assertEquals(value, converter.convertToEntityAttribute(converter.convertToDatabaseColumn(value)));
        assertNull(converter.convertToDatabaseColumn(null));
        assertNull(converter.convertToEntityAttribute(null));
        assertNull(converter.convertToEntityAttribute(""));
        // Malformed text is checked on BoundaryConverter and must surface as
        // JsonConverterException.
        assertThrows(JsonConverterException.class, () -> new BoundaryConverter().convertToEntityAttribute("not json"));
    }
}
