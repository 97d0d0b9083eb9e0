/*
 * Reads a pricing's prices column back into a list of Price steps, using the inherited
 * objectMapper.
 */
package com.model.converter;

import com.fasterxml.jackson.core.type.TypeReference;
import com.model.Price;
import com.model.converter.exceptions.JsonConverterException;

import java.io.IOException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PricesConverter extends JsonConverter<List<Price>> {
    private static final Logger LOG = LoggerFactory.getLogger(PricesConverter.class);

    @Override
    public List<Price> convertToEntityAttribute(String json) {
        // Null and empty text both give null, not an empty list.
        if (json != null && !json.isEmpty()) {
            try {
                // The concrete TypeReference makes each element come back as a Price, not a map.
                return objectMapper.readValue(json, new TypeReference<List<Price>>() {
                });
            } catch (IOException e) {
                // Logs the whole column text before rethrowing the error as the unchecked
                // converter exception.
                LOG.error("JSON reading error, " + json, e);
                throw new JsonConverterException("Can't deserialize from JSON", e);
            }
        }
        return null;
    }

}
