package com.model;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * One step of a Pricing's tariff, stored inside the pricing's prices column as JSON: the price for
 * a ride of the given number of minutes.
 */
public class Price {

    private Long minutes;

    private BigDecimal price;

    /**
     * Jackson needs this no-argument constructor to build each step from the prices JSON.
     */
    public Price() {
        super();
    }

    public Long getMinutes() {
        return minutes;
    }

    public void setMinutes(Long minutes) {
        this.minutes = minutes;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    /**
     * Both fields compare by value, so a list read back from JSON equals the saved one. BigDecimal
     * equality counts scale, so 2.50 and 2.5 differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Price that = (Price) o;
        return Objects.equals(minutes, that.minutes)
                && Objects.equals(price, that.price);
    }

    @Override
    public int hashCode() {
        return Objects.hash(minutes, price);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Price{");
        sb.append("minutes=").append(minutes);
        sb.append(", price=").append(price);
        sb.append('}');
        return sb.toString();
    }
}
