/*
 * Loops over every constant of each status enum and compares its permission flags with a
 * hand-written set. Adding a constant therefore makes the test expect false for every flag, unless
 * the constant is added to the matching set. Descriptions must equal the constant name made
 * readable by readable.
 */
package com.model.enums;

import java.util.EnumSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Job 10: what each status allows next, and the readable descriptions.
 */
class StatusRulesTest {

    @Test
    void statusesAllowOnlyTheirDeclaredSteps() {
        // Only a running order may be ended or cancelled, and only a SUCCEEDED order refunded.
        Set<OrderStatus> running = EnumSet.of(OrderStatus.PROCESSING, OrderStatus.UNLOCKING);
        for (OrderStatus status : OrderStatus.values()) {
            assertEquals(running.contains(status), status.isEndable(), status.name());
            assertEquals(running.contains(status), status.isCancelable(), status.name());
            assertEquals(status == OrderStatus.SUCCEEDED, status.isRefundable(), status.name());
        }

        // RESERVED and REPORTED appear in both sets, so a vehicle in either state may be unlocked
        // or locked.
        Set<VehicleStatus> unlockable = EnumSet.of(VehicleStatus.AVAILABLE, VehicleStatus.RESERVED,
                VehicleStatus.REPORTED);
        Set<VehicleStatus> lockable = EnumSet.of(VehicleStatus.RUNNING, VehicleStatus.RESERVED,
                VehicleStatus.REPORTED, VehicleStatus.REPAIRING);
        for (VehicleStatus status : VehicleStatus.values()) {
            assertEquals(unlockable.contains(status), status.isUnlockable(), status.name());
            assertEquals(lockable.contains(status), status.isLockable(), status.name());
            assertEquals(readable(status), status.getDescription());
        }

        Set<DrivingLicenceStatus> approvable = EnumSet.of(DrivingLicenceStatus.VERIFYING,
                DrivingLicenceStatus.NOT_PASS);
        for (DrivingLicenceStatus status : DrivingLicenceStatus.values()) {
            assertEquals(approvable.contains(status), status.isApprovable(), status.name());
            // Every licence status except NO_UPLOAD counts as rejectable.
            assertEquals(status != DrivingLicenceStatus.NO_UPLOAD, status.isRejectable(), status.name());
        }

        for (RegionCategory category : RegionCategory.values()) {
            assertEquals(readable(category), category.getDescription());
        }
    }

    /**
     * NO_PARKING reads "No parking".
     */
    private static String readable(Enum<?> constant) {
        String name = constant.name().replace('_', ' ');
        // Keeps the first character as it is and lowercases the rest after underscores become
        // spaces, so "VERY_LONG" gives "Very long".
        return name.charAt(0) + name.substring(1).toLowerCase();
    }
}
