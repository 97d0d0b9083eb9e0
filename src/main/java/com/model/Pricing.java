/*
 * Maps one row of the pricings table to a JPA entity. It holds a partner's initial price and
 * currency, a list of Price entries kept in one text column through PricesConverter, and an
 * optional minutesOfDailyMemberShip value. Callers fill it through setters or through the nested
 * Builder, which mutates one instance. equals, hashCode and toString cover all nine own and
 * inherited fields.
 */
package com.model;

import com.model.converter.PricesConverter;
import com.model.enums.Currency;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;

@Entity
@Table(name = "pricings")
public class Pricing extends AbstractObject {

    @Column(name = "partner_id", nullable = false)
    private Long partnerId;

    /**
     * equals uses BigDecimal.equals, which counts scale, so an initial price of 5.0 and one of
     * 5.00 make two Pricings unequal.
     */
    @Column(name = "initial_price", nullable = false)
    private BigDecimal initialPrice;

    @Enumerated(EnumType.STRING)
    @Column(name = "currency", nullable = false)
    private Currency currency;

    /**
     * The whole list is written as one text value through PricesConverter, so it is stored and
     * replaced as a unit rather than as separate rows.
     */
    @Convert(converter = PricesConverter.class)
    @Column(name = "prices", columnDefinition = "text")
    private List<Price> prices;

    @Column(name = "minutes_of_daily_member_ship")
    private Long minutesOfDailyMemberShip;

    public Pricing() {
        super();
    }

    public Long getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(Long partnerId) {
        this.partnerId = partnerId;
    }

    public BigDecimal getInitialPrice() {
        return initialPrice;
    }

    public void setInitialPrice(BigDecimal initialPrice) {
        this.initialPrice = initialPrice;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public List<Price> getPrices() {
        return prices;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list also change this
     * Pricing and its hash.
     */
    public void setPrices(List<Price> prices) {
        this.prices = prices;
    }

    public Long getMinutesOfDailyMemberShip() {
        return minutesOfDailyMemberShip;
    }

    public void setMinutesOfDailyMemberShip(Long minutesOfDailyMemberShip) {
        this.minutesOfDailyMemberShip = minutesOfDailyMemberShip;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Pricing pricing = (Pricing) o;
        // prices is compared through List.equals, element by element in order with Price's own
        // equals, so the same entries in a different order make two Pricings unequal.
        return Objects.equals(id, pricing.id)
                && Objects.equals(createdAt, pricing.createdAt)
                && Objects.equals(updatedAt, pricing.updatedAt)
                && Objects.equals(uuid, pricing.uuid)
                && Objects.equals(partnerId, pricing.partnerId)
                && Objects.equals(initialPrice, pricing.initialPrice)
                && currency == pricing.currency
                && Objects.equals(prices, pricing.prices)
                && Objects.equals(minutesOfDailyMemberShip, pricing.minutesOfDailyMemberShip);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares; because prices is a mutable list, mutating it
        // changes the hash of a Pricing already stored in a hash-based collection.
        return Objects.hash(id, createdAt, updatedAt, uuid, partnerId, initialPrice, currency, prices, minutesOfDailyMemberShip);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Pricing{");
        sb.append("id=").append(id);
        sb.append(", createdAt=").append(createdAt);
        sb.append(", updatedAt=").append(updatedAt);
        sb.append(", uuid='").append(uuid).append('\'');
        sb.append(", partnerId=").append(partnerId);
        // Prints initialPrice under the label initialPricing.
        sb.append(", initialPricing=").append(initialPrice);
        sb.append(", currency=").append(currency);
        sb.append(", prices=").append(prices);
        sb.append(", minutesOfDailyMemberShip=").append(minutesOfDailyMemberShip);
        sb.append('}');
        return sb.toString();
    }

    public static final class Builder {

        /**
         * The one instance every builder call mutates; build() returns it without copying and
         * checks none of the required partnerId, initialPrice or currency fields.
         */
        private Pricing pricing;

        public Builder() {
            pricing = new Pricing();
        }

        public Builder uuid(String uuid) {
            pricing.setUuid(uuid);
            return this;
        }

        public Builder partnerId(Long partnerId) {
            pricing.setPartnerId(partnerId);
            return this;
        }

        public Builder initialPrice(BigDecimal initialPrice) {
            pricing.setInitialPrice(initialPrice);
            return this;
        }

        public Builder currency(Currency currency) {
            pricing.setCurrency(currency);
            return this;
        }

        public Builder prices(List<Price> prices) {
            pricing.setPrices(prices);
            return this;
        }

        public Builder minutesOfDailyMemberShip(Long minutesOfDailyMemberShip) {
            pricing.setMinutesOfDailyMemberShip(minutesOfDailyMemberShip);
            return this;
        }

        public Pricing build() {
            return pricing;
        }
    }

}
