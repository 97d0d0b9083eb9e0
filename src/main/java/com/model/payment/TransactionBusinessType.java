/*
 * Seven transaction kinds, covering orders, penalties, refunds, top-ups and vouchers.
 */
package com.model.payment;

public enum TransactionBusinessType {
    ORDER,
    PENALTY,
    REFUND,
    TOPUP,
    SYSTEM_TOPUP,
    ORDER_REFUND,
    VOUCHER
}
