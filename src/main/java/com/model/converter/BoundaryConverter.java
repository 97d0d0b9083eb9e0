/*
 * Reads a JSON text column into a list of float arrays, such as "[[1.5,2.0],[3.0,4.0]]" into two
 * two-element arrays, while writing is left to the inherited JsonConverter logic and its
 * objectMapper.
 */
package com.model.converter;

import com.fasterxml.jackson.core.type.TypeReference;
import com.model.converter.exceptions.JsonConverterException;

import java.io.IOException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BoundaryConverter extends JsonConverter<List<float[]>> {
    private static final Logger LOG = LoggerFactory.getLogger(BoundaryConverter.class);

    @Override
    public List<float[]> convertToEntityAttribute(String json) {
        if (json != null && !json.isEmpty()) {
            try {
                // The anonymous TypeReference carries the full List<float[]> type, so Jackson
                // builds a float[] from each inner JSON array; null or empty text skips this and
                // gives null.
                return objectMapper.readValue(json, new TypeReference<List<float[]>>() {
                });
            } catch (IOException e) {
                LOG.error("JSON reading error, " + json, e);
                throw new JsonConverterException("Can't deserialize from JSON", e);
            }
        }
        return null;
    }

}
