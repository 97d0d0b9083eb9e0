/*
 * Stores a set of VehicleCategory values as a JSON array string and reads it back into a Set,
 * using its own ObjectMapper. Writing and reading turn Jackson failures into
 * JsonConverterException after logging the offending value.
 */
package com.model.converter;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.model.converter.exceptions.JsonConverterException;
import com.model.enums.VehicleCategory;

import java.io.IOException;
import java.util.Set;

import javax.persistence.AttributeConverter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VehicleCategoryConverter implements AttributeConverter<Set<VehicleCategory>, String> {
    private static final Logger LOG = LoggerFactory.getLogger(VehicleCategoryConverter.class);
    ObjectMapper objectMapper = new ObjectMapper();

    @Override
    public String convertToDatabaseColumn(Set<VehicleCategory> vehicleCategories) {
        // Only null maps to SQL null; an empty set is written as "[]", and because that text is
        // not empty it reads back as an empty set rather than null.
        if (vehicleCategories == null) {
            return null;
        }
        try {
            return objectMapper.writeValueAsString(vehicleCategories);
        } catch (JsonProcessingException e) {
            LOG.error("JSON writing error, " + vehicleCategories, e);
            throw new JsonConverterException("Can't serialize to JSON", e);
        }
    }

    @Override
    public Set<VehicleCategory> convertToEntityAttribute(String json) {
        if (json != null && json.length() != 0) {
            try {
                // The collection type built from Set.class and VehicleCategory.class tells Jackson
                // to turn each array element into a VehicleCategory rather than a plain string.
                return objectMapper.readValue(json,
                    objectMapper.getTypeFactory().constructCollectionType(Set.class, VehicleCategory.class));
            } catch (IOException e) {
                LOG.error("JSON reading error, " + json, e);
                throw new JsonConverterException("Can't deserialize from JSON", e);
            }
        }
        return null;
    }

}
