/*
 * Maps a row of the iot table to a JPA entity that holds a device's imei and communication method,
 * plus numeric ids linking it to a supplier, a region and a purchase. Its id, uuid and timestamps
 * come from the superclass. Callers fill it through the setters or through the nested Builder,
 * which mutates one instance in place. equals, hashCode and toString read those inherited fields
 * directly, alongside the entity's own.
 */
package com.model;

import com.model.enums.CommunicationMethod;

import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;

@Entity
@Table(name = "iot")
public class IoT extends AbstractObject {

    /**
     * nullable = false here and on comMethod and supplierId applies only at the persistence layer,
     * because the setters and the Builder accept null without complaint.
     */
    @Column(name = "imei", nullable = false)
    private String imei;

    /**
     * The value is stored under the enum constant's name, so renaming a CommunicationMethod
     * constant leaves rows already saved under the old name unreadable as that constant.
     */
    @Enumerated(EnumType.STRING)
    @Column(name = "com_method", nullable = false)
    private CommunicationMethod comMethod;

    @Column(name = "supplier_id", nullable = false)
    private Long supplierId;

    @Column(name = "region_id")
    private Long regionId;

    @Column(name = "purchase_id")
    private Long purchaseId;

    public IoT() {
        super();
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public CommunicationMethod getComMethod() {
        return comMethod;
    }

    public void setComMethod(CommunicationMethod comMethod) {
        this.comMethod = comMethod;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public Long getRegionId() {
        return regionId;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }

    public Long getPurchaseId() {
        return purchaseId;
    }

    public void setPurchaseId(Long purchaseId) {
        this.purchaseId = purchaseId;
    }

    public static final class Builder {

        /**
         * Every builder call mutates this one object, and build() hands out the same object, so
         * calling build() twice returns one IoT that later builder calls still change.
         */
        private IoT ioT;

        public Builder() {
            ioT = new IoT();
        }

        public Builder uuid(String uuid) {
            ioT.setUuid(uuid);
            return this;
        }

        public Builder imei(String imei) {
            ioT.setImei(imei);
            return this;
        }

        public Builder comMethod(CommunicationMethod comMethod) {
            ioT.setComMethod(comMethod);
            return this;
        }

        public Builder supplierId(Long supplierId) {
            ioT.setSupplierId(supplierId);
            return this;
        }

        public Builder regionId(Long regionId) {
            ioT.setRegionId(regionId);
            return this;
        }

        public Builder purchaseId(Long purchaseId) {
            ioT.setPurchaseId(purchaseId);
            return this;
        }

        public IoT build() {
            return ioT;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        IoT ioT = (IoT) o;
        // Compares all nine fields, including id and the timestamps, so an unsaved IoT and the
        // same data after an id is assigned are unequal.
        return Objects.equals(uuid, ioT.uuid)
                && Objects.equals(id, ioT.id)
                && Objects.equals(createdAt, ioT.createdAt)
                && Objects.equals(updatedAt, ioT.updatedAt)
                && Objects.equals(imei, ioT.imei)
                && comMethod == ioT.comMethod
                && Objects.equals(supplierId, ioT.supplierId)
                && Objects.equals(regionId, ioT.regionId)
                && Objects.equals(purchaseId, ioT.purchaseId);
    }

    @Override
    public int hashCode() {
        // The hash covers the same mutable fields as equals, so an IoT used as a HashMap key or
        // held in a HashSet must not be changed while stored, or lookups miss it.
        return Objects.hash(id, createdAt, updatedAt, uuid, imei, comMethod, supplierId, regionId, purchaseId);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("IoT{");
        sb.append("uuid='").append(uuid).append('\'');
        sb.append(", imei='").append(imei).append('\'');
        sb.append(", comMethod=").append(comMethod);
        sb.append(", supplierId=").append(supplierId);
        sb.append(", regionId=").append(regionId);
        sb.append(", purchaseId=").append(purchaseId);
        sb.append(", id=").append(id);
        sb.append(", createdAt=").append(createdAt);
        sb.append(", updatedAt=").append(updatedAt);
        sb.append('}');
        return sb.toString();
    }
}
