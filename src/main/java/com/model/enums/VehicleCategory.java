package com.model.enums;

/**
 * Kinds of vehicle offered for rides.
 */
public enum VehicleCategory {
    /**
     * Stored in JSON by name. Reading a name not listed here throws JsonConverterException.
     */
    SCOOTER,
    BIKE
}
