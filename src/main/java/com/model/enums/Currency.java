package com.model.enums;

/**
 * Currencies in which rides are charged and priced.
 */
public enum Currency {
    /**
     * Pricing and Order each carry one of these next to their amounts.
     */
    EUR,
    USD
}
