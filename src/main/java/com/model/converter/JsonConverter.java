/*
 * Stores any attribute value as a JSON string through one Jackson ObjectMapper per converter
 * instance. Subclasses share the package-visible objectMapper field and may override reading to
 * give their own target type. Both directions log the value and then rethrow Jackson failures as
 * JsonConverterException.
 */
package com.model.converter;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.model.converter.exceptions.JsonConverterException;

import java.io.IOException;

import javax.persistence.AttributeConverter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JsonConverter<X> implements AttributeConverter<X, String> {
    private static final Logger LOG = LoggerFactory.getLogger(JsonConverter.class);
    ObjectMapper objectMapper = new ObjectMapper();

    @Override
    public String convertToDatabaseColumn(X x) {
        // A null value is stored as SQL null rather than the JSON text "null", which the mapper
        // would otherwise produce.
        if (x == null) {
            return null;
        }
        try {
            return objectMapper.writeValueAsString(x);
        } catch (JsonProcessingException e) {
            LOG.error("JSON writing error, " + x, e);
            throw new JsonConverterException("Can't serialize to JSON", e);
        }
    }

    @Override
    public X convertToEntityAttribute(String json) {
        // Null and empty columns both read back as null, so they are never passed to the mapper.
        if (json != null && !json.isEmpty()) {
            TypeReference<X> typeRef = new TypeReference<X>() {
            };
            try {
                return objectMapper.readValue(json, typeRef);
            } catch (IOException e) {
                LOG.error("JSON reading error, " + json, e);
                throw new JsonConverterException("Can't deserialize from JSON", e);
            }
        }
        return null;
    }

}
