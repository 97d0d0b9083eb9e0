/*
 * Maps one row of the orders table to a JPA entity. It holds start and end times and coordinates,
 * cost and currency, a status, lock, unlock and cancel timestamps, an upload time and storage key,
 * and ids linking it to a vehicle, user, transaction and partner. Only the start data, vehicleId,
 * userId and status are required columns, so an Order can be stored with the end, cost and lock
 * fields still null and filled in later through setters. The nested Builder covers the start and
 * end data, cost, links and status. equals, hashCode and toString all cover the same 26 own and
 * inherited fields.
 */
package com.model;

import com.model.enums.Currency;
import com.model.enums.OrderStatus;

import java.math.BigDecimal;
import java.time.ZonedDateTime;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;

@Entity
@Table(name = "orders")
public class Order extends AbstractObject {

    @Column(name = "start_at", nullable = false)
    private ZonedDateTime startAt;

    /**
     * Precision 9, scale 7 leaves two digits before the point, which fits any latitude such as
     * -33.8688197. The Float itself keeps only about seven significant digits, so the last stored
     * decimals may not match the value set.
     */
    @Column(name = "start_lat", nullable = false, precision = 9, scale = 7)
    private Float startLat;

    /**
     * Precision 10, scale 7 leaves three integer digits, enough for longitudes up to ±180, e.g.
     * 151.2092955.
     */
    @Column(name = "start_lng", nullable = false, precision = 10, scale = 7)
    private Float startLng;

    /**
     * Nullable like endLat, endLng, cost and currency, so an Order can be persisted with only its
     * start data and the required links set.
     */
    @Column(name = "end_at")
    private ZonedDateTime endAt;

    @Column(name = "end_lat", precision = 9, scale = 7)
    private Float endLat;

    @Column(name = "end_lng", precision = 10, scale = 7)
    private Float endLng;

    /**
     * equals compares this with BigDecimal.equals, which counts scale: a cost of 2.50 and one of
     * 2.5 make two otherwise identical Orders unequal.
     */
    @Column(name = "cost")
    private BigDecimal cost;

    /**
     * Stored by constant name, so renaming a Currency constant orphans rows already saved under
     * the old name.
     */
    @Enumerated(EnumType.STRING)
    @Column(name = "currency")
    private Currency currency;

    @Column(name = "graph_url")
    private String graphUrl;

    @Column(name = "vehicle_id", nullable = false)
    private Long vehicleId;

    @Column(name = "user_id", nullable = false)
    private Long userId;

    /**
     * Required and stored by name, like currency; the Builder's status method is the only builder
     * path to set it.
     */
    @Enumerated(EnumType.STRING)
    @Column(name = "status", nullable = false)
    private OrderStatus status;

    /**
     * lockAt, unlockAt, lockedAt and unlockedAt are four independent columns that no code here
     * links. Neither they nor cancelAt, amazonStorageKey, uploadAt or isSuspicious have a Builder
     * method, so callers set them only through setters on the built Order.
     */
    @Column(name = "lock_at")
    private ZonedDateTime lockAt;

    @Column(name = "unlock_at")
    private ZonedDateTime unlockAt;

    @Column(name = "locked_at")
    private ZonedDateTime lockedAt;

    @Column(name = "unlocked_at")
    private ZonedDateTime unlockedAt;

    @Column(name = "cancel_at")
    private ZonedDateTime cancelAt;

    @Column(name = "amazon_storage_key")
    private String amazonStorageKey;

    @Column(name = "upload_at")
    private ZonedDateTime uploadAt;

    @Column(name = "transaction_id")
    private Long transactionId;

    @Column(name = "partner_id")
    private Long partnerId;

    /**
     * Starts at false, like the column's default, so a new Order is saved as not suspicious.
     */
    @Column(name = "is_suspicious" , columnDefinition = "boolean default false")
    private Boolean isSuspicious = false;

    public Order() {
        super();
    }

    public ZonedDateTime getStartAt() {
        return startAt;
    }

    /**
     * The parameter is named startTime to match the Builder's startTime method and the label
     * toString prints; it sets the startAt property.
     */
    public void setStartAt(ZonedDateTime startTime) {
        this.startAt = startTime;
    }

    public Float getStartLat() {
        return startLat;
    }

    public void setStartLat(Float startLat) {
        this.startLat = startLat;
    }

    public Float getStartLng() {
        return startLng;
    }

    public void setStartLng(Float startLng) {
        this.startLng = startLng;
    }

    public ZonedDateTime getEndAt() {
        return endAt;
    }

    public void setEndAt(ZonedDateTime endTime) {
        this.endAt = endTime;
    }

    public Float getEndLat() {
        return endLat;
    }

    public void setEndLat(Float endLat) {
        this.endLat = endLat;
    }

    public Float getEndLng() {
        return endLng;
    }

    public void setEndLng(Float endLng) {
        this.endLng = endLng;
    }

    public BigDecimal getCost() {
        return cost;
    }

    public void setCost(BigDecimal cost) {
        this.cost = cost;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public String getGraphUrl() {
        return graphUrl;
    }

    public void setGraphUrl(String graphUrl) {
        this.graphUrl = graphUrl;
    }

    public OrderStatus getStatus() {
        return status;
    }

    public void setStatus(OrderStatus status) {
        this.status = status;
    }

    public ZonedDateTime getLockAt() {
        return lockAt;
    }

    public void setLockAt(ZonedDateTime lockAt) {
        this.lockAt = lockAt;
    }

    public ZonedDateTime getUnlockAt() {
        return unlockAt;
    }

    public void setUnlockAt(ZonedDateTime unlockAt) {
        this.unlockAt = unlockAt;
    }

    public ZonedDateTime getCancelAt() {
        return cancelAt;
    }

    public void setCancelAt(ZonedDateTime cancelAt) {
        this.cancelAt = cancelAt;
    }

    public String getAmazonStorageKey() {
        return amazonStorageKey;
    }

    public void setAmazonStorageKey(String amazonStorageKey) {
        this.amazonStorageKey = amazonStorageKey;
    }

    public ZonedDateTime getUploadAt() {
        return uploadAt;
    }

    public void setUploadAt(ZonedDateTime uploadAt) {
        this.uploadAt = uploadAt;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(Long transactionId) {
        this.transactionId = transactionId;
    }

    public Long getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(Long partnerId) {
        this.partnerId = partnerId;
    }

    /**
     * Returns the boxed Boolean, false unless set otherwise; it is null only after
     * setIsSuspicious(null).
     */
    public Boolean getIsSuspicious() {
        return isSuspicious;
    }

    public void setIsSuspicious(Boolean suspicious) {
        isSuspicious = suspicious;
    }

    public ZonedDateTime getLockedAt() {
        return lockedAt;
    }

    public void setLockedAt(ZonedDateTime lockedAt) {
        this.lockedAt = lockedAt;
    }

    public ZonedDateTime getUnlockedAt() {
        return unlockedAt;
    }

    public void setUnlockedAt(ZonedDateTime unlockedAt) {
        this.unlockedAt = unlockedAt;
    }

    /**
     * equals uses getClass(), so an Order equals only objects of exactly the same runtime class,
     * never a subclass instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Order order = (Order) o;
        // ZonedDateTime.equals also compares the zone, so one instant held as 10:00Z in one Order
        // and 12:00+02:00 in another makes the two unequal. Float.equals compares bit patterns, so
        // 0.0f and -0.0f coordinates differ.
        return Objects.equals(id, order.id)
                && Objects.equals(createdAt, order.createdAt)
                && Objects.equals(updatedAt, order.updatedAt)
                && Objects.equals(uuid, order.uuid)
                && Objects.equals(startAt, order.startAt)
                && Objects.equals(startLat, order.startLat)
                && Objects.equals(startLng, order.startLng)
                && Objects.equals(endAt, order.endAt)
                && Objects.equals(endLat, order.endLat)
                && Objects.equals(endLng, order.endLng)
                && Objects.equals(cost, order.cost)
                && currency == order.currency
                && Objects.equals(graphUrl, order.graphUrl)
                && Objects.equals(vehicleId, order.vehicleId)
                && Objects.equals(userId, order.userId)
                && Objects.equals(transactionId, order.transactionId)
                && Objects.equals(status, order.status)
                && Objects.equals(lockAt, order.lockAt)
                && Objects.equals(unlockAt, order.unlockAt)
                && Objects.equals(lockedAt, order.lockedAt)
                && Objects.equals(unlockedAt, order.unlockedAt)
                && Objects.equals(cancelAt, order.cancelAt)
                && Objects.equals(amazonStorageKey, order.amazonStorageKey)
                && Objects.equals(partnerId, order.partnerId)
                && Objects.equals(isSuspicious, order.isSuspicious)
                && Objects.equals(uploadAt, order.uploadAt);
    }

    @Override
    public int hashCode() {
        // Hashes the same 26 fields that equals compares, keeping the two consistent. Changing any
        // field, including assigning id on save, changes the hash of an Order already placed in a
        // hash-based collection.
        return Objects.hash(id, createdAt, updatedAt, uuid, startAt, startLat, startLng, endAt, endLat, endLng, cost,
                currency, graphUrl, vehicleId, userId, transactionId, status, lockAt, unlockAt, cancelAt,
                amazonStorageKey, uploadAt, partnerId, isSuspicious, lockedAt, unlockedAt);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Order{");
        sb.append("id=").append(id);
        sb.append(", createdAt=").append(createdAt);
        sb.append(", updatedAt=").append(updatedAt);
        sb.append(", uuid='").append(uuid).append('\'');
        // Labels startAt and endAt as startTime and endTime, so log text uses the Builder's names
        // rather than the property and column names.
        sb.append(", startTime=").append(startAt);
        sb.append(", startLat=").append(startLat);
        sb.append(", startLng=").append(startLng);
        sb.append(", endTime=").append(endAt);
        sb.append(", endLat=").append(endLat);
        sb.append(", endLng=").append(endLng);
        sb.append(", cost=").append(cost);
        sb.append(", currency=").append(currency);
        sb.append(", graphUrl='").append(graphUrl).append('\'');
        sb.append(", vehicleId=").append(vehicleId);
        sb.append(", userId=").append(userId);
        sb.append(", transactionId=").append(transactionId);
        sb.append(", status=").append(status);
        sb.append(", lockAt=").append(lockAt);
        sb.append(", unlockAt=").append(unlockAt);
        sb.append(", lockedAt=").append(lockedAt);
        sb.append(", unlockedAt=").append(unlockedAt);
        sb.append(", cancelAt=").append(cancelAt);
        sb.append(", amazonStorageKey=").append(amazonStorageKey);
        sb.append(", uploadAt=").append(uploadAt);
        sb.append(", partnerId=").append(partnerId);
        sb.append(", isSuspicious=").append(isSuspicious);
        sb.append('}');
        return sb.toString();
    }

    public static final class Builder {

        /**
         * This single instance receives every builder call and is what build() returns; the
         * Builder never copies it.
         */
        private Order order;

        public Builder() {
            order = new Order();
        }

        public Builder uuid(String uuid) {
            order.setUuid(uuid);
            return this;
        }

        /**
         * Sets startAt; the Builder uses the startTime and endTime names for the startAt and endAt
         * properties.
         */
        public Builder startTime(ZonedDateTime startTime) {
            order.setStartAt(startTime);
            return this;
        }

        public Builder startLat(Float startLat) {
            order.setStartLat(startLat);
            return this;
        }

        public Builder startLng(Float startLng) {
            order.setStartLng(startLng);
            return this;
        }

        public Builder endTime(ZonedDateTime endTime) {
            order.setEndAt(endTime);
            return this;
        }

        public Builder endLat(Float endLat) {
            order.setEndLat(endLat);
            return this;
        }

        public Builder endLng(Float endLng) {
            order.setEndLng(endLng);
            return this;
        }

        public Builder cost(BigDecimal cost) {
            order.setCost(cost);
            return this;
        }

        public Builder currency(Currency currency) {
            order.setCurrency(currency);
            return this;
        }

        public Builder graphUrl(String graphUrl) {
            order.setGraphUrl(graphUrl);
            return this;
        }

        public Builder vehicleId(Long vehicleId) {
            order.setVehicleId(vehicleId);
            return this;
        }

        public Builder userId(Long userId) {
            order.setUserId(userId);
            return this;
        }

        public Builder partnerId(Long partnerId) {
            order.setPartnerId(partnerId);
            return this;
        }

        public Builder transactionId(Long transactionId) {
            order.setTransactionId(transactionId);
            return this;
        }

        public Builder status(OrderStatus status) {
            order.setStatus(status);
            return this;
        }


        /**
         * Returns the shared instance without checking the required fields (startAt, startLat,
         * startLng, vehicleId, userId, status), so a caller that skips one gets an Order with a
         * null required column.
         */
        public Order build() {
            return order;
        }
    }
}
