/*
 * Region kinds, each carrying a readable label returned by getDescription.
 */
package com.model.enums;

public enum RegionCategory {

    /**
     * For example NO_PARKING gives "No parking".
     */
    NO_PARKING("No parking"),

    LOW_SPEED("Low speed"),

    NO_GO("No go"),

    OPERATING("Operating");

    private final String description;

    RegionCategory(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
