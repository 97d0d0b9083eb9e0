package com.model.enums;

/**
 * The status of the city indicates whether it is a local test or an official city ready for users
 */
public enum CityStatus {

    /**
     * Available for users
     */
    ACTIVE,

    /**
     * Unavailable for users
     */

    INACTIVE,

    /**
     * Local development or other improvement
     */

    TESTING

}
