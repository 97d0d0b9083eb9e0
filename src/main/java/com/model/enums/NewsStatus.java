/*
 * News items are either ACTIVE or DEACTIVE.
 */
package com.model.enums;

public enum NewsStatus {

    ACTIVE,

    DEACTIVE
}
