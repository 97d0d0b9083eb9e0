/*
 * Names the lock states LOCKED and UNLOCKED, plus UNKNOWN.
 */
package com.model.enums;

public enum LockStatus {
    UNKNOWN,
    LOCKED,
    UNLOCKED
}
