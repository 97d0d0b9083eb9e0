package com.model.enums;

/**
 * Whether a region is in use.
 */
public enum RegionStatus {
    /**
     * The example region is saved ACTIVE.
     */
    ACTIVE,
    INACTIVE
}
