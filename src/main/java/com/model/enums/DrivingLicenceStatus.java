/*
 * Licence states with flags for whether approval or rejection is allowed.
 */
package com.model.enums;

public enum DrivingLicenceStatus {
    /**
     * Arguments are (approvable, rejectable): PASSED can still be rejected but not approved, and
     * NO_UPLOAD allows neither.
     */
    NO_UPLOAD(false, false),
    VERIFYING(true, true),
    PASSED(false, true),
    NOT_PASS(true, true);

    private final boolean approvable;
    private final boolean rejectable;

    DrivingLicenceStatus(boolean approvable, boolean rejectable) {
        this.approvable = approvable;
        this.rejectable = rejectable;
    }

    public boolean isApprovable() {
        return approvable;
    }

    public boolean isRejectable() {
        return rejectable;
    }
}
