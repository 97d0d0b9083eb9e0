/*
 * Order states, each fixing whether an order may be ended, canceled or refunded.
 */
package com.model.enums;

/**
 * - PROCESSING,
 * - UPLOADING_PHOTO,
 * - UNLOCKING,
 * - CANCELED,
 * - REFUNDED,
 * - SUCCEEDED
 */

public enum OrderStatus {

    /**
     * Arguments are (endable, cancelable, refundable); PROCESSING and UNLOCKING are the only
     * states that can be ended or canceled.
     */
    PROCESSING(true, true, false),
    UNLOCKING(true, true, false),

    CANCELED(false, false, false),
    UPLOADING_PHOTO(false, false, false),
    REFUNDED(false, false, false),
    SUCCEEDED(false, false, true); // able to refund


    /**
     * Set once per constant by the constructor and read through the matching is-getter, so callers
     * check a state's flag instead of comparing state names.
     */
    private final boolean endable;
    private final boolean cancelable;
    private final boolean refundable;

    OrderStatus(boolean endable, boolean cancelable, boolean refundable) {
        this.endable = endable;
        this.cancelable = cancelable;
        this.refundable = refundable;
    }

    public boolean isEndable() {
        return endable;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isRefundable() {
        return refundable;
    }
}
