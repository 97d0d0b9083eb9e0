/*
 * Maps one row of the vehicles table: identity codes, status enums, position, battery, discount
 * and ids of related records, plus the inherited id, uuid and timestamps. The nested Builder
 * creates one Vehicle and fills it through the public setters. equals, hashCode and toString all
 * cover every declared field together with the inherited ones. No method checks any value, so the
 * nullable = false mappings are the only rules on which fields must be present.
 */
package com.model;

import com.model.enums.LockStatus;
import com.model.enums.VehicleCategory;
import com.model.enums.VehicleStatus;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Index;
import javax.persistence.Table;

/**
 * The declared unique index on qr_code means two vehicles with the same QR code cannot both be
 * stored under a schema built from this mapping.
 */
@Entity
@Table(name = "vehicles", indexes = {
        @Index(name = "IDX_QRCODE", columnList = "qr_code", unique = true)
})
public class Vehicle extends AbstractObject{

    @Column(name = "frame_no",nullable = false)
    private String frameNo;

    @Column(name = "qr_code", nullable = false)
    private String qrCode;

    // EnumType.STRING stores the constant's name, so renaming a VehicleStatus constant leaves
    // existing rows unreadable, while reordering constants is harmless.
    @Enumerated(EnumType.STRING)
    @Column(name = "status", nullable = false)
    private VehicleStatus status;

    // This is the only enum column that may be null, so code reading it must handle a vehicle that
    // has no lock state.
    @Enumerated(EnumType.STRING)
    @Column(name = "lock_status", nullable = true)
    private LockStatus lockStatus;

    // Precision 9 with scale 7 leaves two digits before the point, e.g. 12.3456789; the value
    // itself is held in Java as a Float.
    @Column(name = "lat", precision = 9, scale = 7)
    private Float lat;

    // Precision 10 with scale 7 leaves three digits before the point, e.g. 123.4567890, one more
    // than the lat column.
    @Column(name = "lng", precision = 10, scale = 7)
    private Float lng;

    // Protected rather than private, so subclasses and classes in this package can reach it
    // without the setter; the Builder sets it through lastSync.
    @Column(name = "last_sync_at")
    protected LocalDateTime lastSyncAt;

    @Enumerated(EnumType.STRING)
    @Column(name = "category", nullable = false)
    private VehicleCategory category;

    // Declared NOT NULL, so a discount must be given even when it is zero. As a BigDecimal, its
    // equals depends on scale: 0.5 and 0.50 are not equal.
    @Column(name = "discount",nullable = false)
    private BigDecimal discount;

    @Column(name = "graph_url")
    private String graphUrl;

    // Required as well; no range is enforced here, so the accepted values depend on the code that
    // sets it.
    @Column(name = "battery_level",nullable = false)
    private Float batteryLevel;

    @Column(name = "region_id",nullable = false)
    private Long regionId;

    @Column(name = "iot_id",nullable = false)
    private Long iotId;

    @Column(name = "purchase_id",nullable = false)
    private Long purchaseId;

    @Column(name = "parking_id",nullable = false)
    private Long parkingId;

    @Column(name = "city_id",nullable = false)
    private Long cityId;

    @Column(name = "partner_id",nullable = false)
    private Long partnerId;

    @Column(name = "imei")
    private String imei;

    public String getFrameNo() {
        return frameNo;
    }

    public void setFrameNo(String frameNo) {
        this.frameNo = frameNo;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }


    public VehicleStatus getStatus() {
        return status;
    }

    public void setStatus(VehicleStatus status) {
        this.status = status;
    }

    public LockStatus getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(LockStatus lockStatus) {
        this.lockStatus = lockStatus;
    }

    public Float getLat() {
        return lat;
    }

    public void setLat(Float lat) {
        this.lat = lat;
    }

    public Float getLng() {
        return lng;
    }

    public void setLng(Float lng) {
        this.lng = lng;
    }

    public LocalDateTime getLastSyncAt() {
        return lastSyncAt;
    }

    public void setLastSyncAt(LocalDateTime lastSyncAt) {
        this.lastSyncAt = lastSyncAt;
    }

    public VehicleCategory getCategory() {
        return category;
    }

    public void setCategory(VehicleCategory category) {
        this.category = category;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public String getGraphUrl() {
        return graphUrl;
    }

    public void setGraphUrl(String graphUrl) {
        this.graphUrl = graphUrl;
    }

    public Float getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(Float batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public Long getRegionId() {
        return regionId;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }

    public Long getIotId() {
        return iotId;
    }

    public void setIotId(Long iotId) {
        this.iotId = iotId;
    }

    public Long getPurchaseId() {
        return purchaseId;
    }

    public void setPurchaseId(Long purchaseId) {
        this.purchaseId = purchaseId;
    }

    public Long getParkingId() {
        return parkingId;
    }

    public void setParkingId(Long parkingId) {
        this.parkingId = parkingId;
    }

    public Long getCityId() {
        return cityId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public Long getPartnerId() {return partnerId;}

    public void setPartnerId(Long partnerId) {this.partnerId = partnerId;}

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    // getClass() is used instead of instanceof, so a Vehicle never equals an instance of a
    // subclass, even when every field matches.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Vehicle vehicle = (Vehicle) o;

        // Enums are compared with ==, which works for enum constants. Floats use Float.equals,
        // which treats NaN as equal to NaN but 0.0f as different from -0.0f. Because id and the
        // timestamps are included, a vehicle before and after its id is assigned counts as two
        // different values.
        return Objects.equals(this.id, vehicle.id) &&
                Objects.equals(this.createdAt, vehicle.createdAt) &&
                Objects.equals(this.updatedAt, vehicle.updatedAt) &&
                Objects.equals(this.uuid, vehicle.uuid) &&
                Objects.equals(this.frameNo, vehicle.frameNo) &&
                Objects.equals(this.qrCode, vehicle.qrCode) &&
                this.status == vehicle.status &&
                this.lockStatus == vehicle.lockStatus &&
                Objects.equals(this.lat, vehicle.lat) &&
                Objects.equals(this.lng, vehicle.lng) &&
                Objects.equals(this.lastSyncAt, vehicle.lastSyncAt) &&
                Objects.equals(this.category, vehicle.category) &&
                Objects.equals(this.discount, vehicle.discount) &&
                Objects.equals(this.graphUrl, vehicle.graphUrl) &&
                Objects.equals(this.batteryLevel, vehicle.batteryLevel) &&
                Objects.equals(this.regionId, vehicle.regionId) &&
                Objects.equals(this.iotId, vehicle.iotId) &&
                Objects.equals(this.purchaseId, vehicle.purchaseId) &&
                Objects.equals(this.parkingId, vehicle.parkingId) &&
                Objects.equals(this.cityId, vehicle.cityId) &&
                Objects.equals(this.imei, vehicle.imei) &&
                Objects.equals(this.partnerId, vehicle.partnerId);

    }

    // Uses the same fields as equals, so any setter call, id included, changes the hash; don't
    // change a vehicle while it is held as a key in a hash-based collection.
    @Override
    public int hashCode() {
        return Objects.hash(id, createdAt, updatedAt, uuid, frameNo, qrCode, status, lockStatus, lat, lng, lastSyncAt, category, discount, graphUrl, batteryLevel, regionId, iotId, purchaseId, parkingId, cityId, partnerId, imei);
    }

    // Prints every field in full, including imei, qrCode and frameNo, so whatever logs this string
    // also records those identifiers.
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Vehicle{");
        sb.append(" id=").append(id);
        sb.append(", createdAt=").append(createdAt);
        sb.append(", updatedAt=").append(updatedAt);
        sb.append(", uuid='").append(uuid).append('\'');
        sb.append(", frameNo='").append(frameNo).append('\'');
        sb.append(", qrCode='").append(qrCode).append('\'');
        sb.append(", status=").append(status);
        sb.append(", lockStatus=").append(lockStatus);
        sb.append(", lat=").append(lat);
        sb.append(", lng=").append(lng);
        sb.append(", lastSyncAt=").append(lastSyncAt);
        sb.append(", category='").append(category).append('\'');
        sb.append(", discount=").append(discount);
        sb.append(", graphUrl='").append(graphUrl).append('\'');
        sb.append(", batteryLevel=").append(batteryLevel);
        sb.append(", regionId=").append(regionId);
        sb.append(", iotId=").append(iotId);
        sb.append(", purchaseId=").append(purchaseId);
        sb.append(", parkingId=").append(parkingId);
        sb.append(", cityId=").append(cityId);
        sb.append(", partnerId=").append(partnerId);
        sb.append(", imei=").append(imei);
        sb.append('}');
        return sb.toString();
    }

    // Wraps one Vehicle created in the constructor; each method calls the matching setter and
    // returns the builder, so calls can be chained in any order and a later call overwrites an
    // earlier one.
    public static final class Builder {

        private Vehicle vehicle;

        public Builder(){
            this.vehicle = new Vehicle();
        }

        public Builder uuid(String uuid) {
            this.vehicle.setUuid(uuid);
            return this;
        }

        public Builder frameNo(String frameNo) {
            this.vehicle.setFrameNo(frameNo);
            return this;
        }

        public Builder qrCode(String qrCode) {
            this.vehicle.setQrCode(qrCode);
            return this;
        }

        public Builder status(VehicleStatus status) {
            this.vehicle.setStatus(status);
            return this;
        }

        public Builder lockStatus(LockStatus lockStatus){
            this.vehicle.setLockStatus(lockStatus);
            return this;
        }

        public Builder lat(Float lat){
            this.vehicle.setLat(lat);
            return this;
        }

        public Builder lng(Float lng){
            this.vehicle.setLng(lng);
            return this;
        }

        /**
         * The method is named lastSync, but it fills the lastSyncAt field.
         */
        public Builder lastSync(LocalDateTime lastSync){
            this.vehicle.setLastSyncAt(lastSync);
            return this;
        }

        public Builder category(VehicleCategory category){
            this.vehicle.setCategory(category);
            return this;
        }

        public Builder discount(BigDecimal discount){
            this.vehicle.setDiscount(discount);
            return this;
        }

        public Builder graphUrl(String graphUrl){
            this.vehicle.setGraphUrl(graphUrl);
            return this;
        }

        public Builder batteryLevel(Float batteryLevel){
            this.vehicle.setBatteryLevel(batteryLevel);
            return this;
        }

        public Builder regionId(Long regionId){
            this.vehicle.setRegionId(regionId);
            return this;
        }

        public Builder iotId(Long iotId){
            this.vehicle.setIotId(iotId);
            return this;
        }

        public Builder purchaseId(Long purchaseId){
            this.vehicle.setPurchaseId(purchaseId);
            return this;
        }

        public Builder parkingId(Long parkingId){
            this.vehicle.setParkingId(parkingId);
            return this;
        }

        public Builder cityId(Long cityId){
            this.vehicle.setCityId(cityId);
            return this;
        }

        public Builder partnerId(Long partnerId){
            this.vehicle.setPartnerId(partnerId);
            return this;
        }

        public Builder imei(String imei){
            this.vehicle.setImei(imei);
            return this;
        }

        /**
         * Does no validation and returns the same object each time; any required column left unset
         * is only caught when the row is written.
         */
        public Vehicle build() {
            return this.vehicle;
        }
    }

}
