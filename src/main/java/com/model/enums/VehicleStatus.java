/*
 * Vehicle states, each carrying a display label and flags for whether the vehicle may be unlocked
 * or locked.
 */
package com.model.enums;

/**
 * - AVAILABLE,
 * - RESERVED,
 * - REPORTED,
 * - RUNNING,
 * - REPAIRING,
 * - LOST,
 * - DAMAGED
 */

public enum VehicleStatus {

    /**
     * Arguments are (description, unlockable, lockable): AVAILABLE can only be unlocked, RUNNING
     * and REPAIRING can only be locked, RESERVED and REPORTED allow both, and DAMAGED and LOST
     * allow neither.
     */
    AVAILABLE("Available", true, false),
    RUNNING("Running", false, true),
    RESERVED("Reserved", true, true),
    REPORTED("Reported", true, true),
    REPAIRING("Repairing", false, true),
    DAMAGED("Damaged", false, false),
    LOST("Lost", false, false);

    private final String description;
    private final boolean unlockable;
    private final boolean lockable;

    VehicleStatus(String description, boolean unlockable, boolean lockable) {
        this.description = description;
        this.unlockable = unlockable;
        this.lockable = lockable;
    }

    public String getDescription() {
        return description;
    }

    public boolean isUnlockable() {
        return unlockable;
    }

    public boolean isLockable() {
        return lockable;
    }

}
