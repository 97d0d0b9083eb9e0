/*
 * Vouchers are either ACTIVE or INACTIVE.
 */
package com.model.enums;

public enum VoucherStatus {
    ACTIVE,
    INACTIVE
}
