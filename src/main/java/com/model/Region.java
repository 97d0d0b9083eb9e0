/*
 * Maps one row of the regions table to a JPA entity. It holds a region's name, a city id, a
 * boundary stored in one text column through BoundaryConverter, an optional discount, a required
 * category and status, and an optional pricing id. Callers fill it through setters or through the
 * nested Builder, which mutates one instance and also accepts a preset id. equals and hashCode
 * leave the boundary out, while toString prints it by expanding each array.
 */
package com.model;

import com.model.converter.BoundaryConverter;
import com.model.enums.RegionCategory;
import com.model.enums.RegionStatus;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;

@Entity
@Table(name = "regions")
public class Region extends AbstractObject {

    @Column(name = "region_name", nullable = false)
    private String regionName;

    /**
     * Not part of equals or hashCode, so two Regions that differ only in boundary compare equal.
     * The getter and setter pass the list and its arrays by reference, so editing an array from
     * getBoundary() changes this Region.
     */
    @Convert(converter = BoundaryConverter.class)
    @Column(name = "boundary", nullable = false, columnDefinition = "text")
    private List<float[]> boundary;

    /**
     * Precision 4, scale 2 caps the stored value at 99.99, e.g. 12.50. equals uses the
     * scale-sensitive BigDecimal.equals, so 12.5 and 12.50 are unequal.
     */
    @Column(name = "discount", precision = 4, scale = 2)
    private BigDecimal discount;

    @Enumerated(EnumType.STRING)
    @Column(name = "category", nullable = false)
    private RegionCategory category;

    @Enumerated(EnumType.STRING)
    @Column(name = "status", nullable = false)
    private RegionStatus status;

    @Column(name = "city_id", nullable = false)
    private Long cityId;

    /**
     * Optional link; both setPricingId and the Builder's priceId method write this field, each
     * taking the value under the name priceId.
     */
    @Column(name = "pricing_id")
    private Long pricingId;

    public Region() {
        super();
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public Long getCityId() {
        return cityId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public List<float[]> getBoundary() {
        return boundary;
    }

    public void setBoundary(List<float[]> boundary) {
        this.boundary = boundary;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public RegionCategory getCategory() {
        return category;
    }

    public void setCategory(RegionCategory category) {
        this.category = category;
    }

    public RegionStatus getStatus() {
        return status;
    }

    public void setStatus(RegionStatus status) {
        this.status = status;
    }

    public Long getPricingId() {
        return pricingId;
    }

    public void setPricingId(Long priceId) {
        this.pricingId = priceId;
    }

    public static final class Builder {

        private Region region;

        public Builder() {
            region = new Region();
        }

        public Builder uuid(String uuid) {
            region.setUuid(uuid);
            return this;
        }

        public Builder boundary(List<float[]> boundary) {
            region.setBoundary(boundary);
            return this;
        }

        public Builder discount(BigDecimal discount) {
            region.setDiscount(discount);
            return this;
        }

        public Builder category(RegionCategory category) {
            region.setCategory(category);
            return this;
        }

        public Builder status(RegionStatus status) {
            region.setStatus(status);
            return this;
        }

        public Builder cityId(Long cityId) {
            region.setCityId(cityId);
            return this;
        }

        public Builder priceId(Long priceId) {
            region.setPricingId(priceId);
            return this;
        }

        public Builder regionName(String regionName) {
            region.setRegionName(regionName);
            return this;
        }

        /**
         * Of the builders in these entity classes, only this Region Builder accepts an id. Because
         * id is part of equals, setting it here makes the Region equal only to others carrying the
         * same id.
         */
        public Builder id(Long id) {
            region.setId(id);
            return this;
        }

        public Region build() {
            return region;
        }

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Region region = (Region) o;
        // Compares ten fields, all but boundary. Comparing boundary through List.equals would test
        // the float[] elements by reference, not by content.
        return Objects.equals(uuid, region.uuid)
                && Objects.equals(id, region.id)
                && Objects.equals(createdAt, region.createdAt)
                && Objects.equals(updatedAt, region.updatedAt)
                && Objects.equals(discount, region.discount)
                && category == region.category
                && status == region.status
                && Objects.equals(cityId, region.cityId)
                && Objects.equals(regionName, region.regionName)
                && Objects.equals(pricingId, region.pricingId);
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields as equals, leaving boundary out, so a changed boundary does
        // not move a Region within a hash-based collection.
        return Objects.hash(id, createdAt, updatedAt, uuid, regionName, discount, category, status, cityId, pricingId);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Region{");
        sb.append("uuid='").append(uuid).append('\'');
        // Each float[] is passed through Arrays.toString, because an array's own toString shows
        // only its type and hash. A boundary holding {1,2} and {3,4} prints as '[[1.0, 2.0], [3.0,
        // 4.0]]', and a null boundary prints as 'null'.
        sb.append(", boundary='").append(boundary == null ? null
                : boundary.stream().map(Arrays::toString).collect(Collectors.toList())).append('\'');
        sb.append(", regionName='").append(regionName).append('\'');
        sb.append(", discount=").append(discount);
        sb.append(", category=").append(category);
        sb.append(", status=").append(status);
        sb.append(", cityId=").append(cityId);
        sb.append(", pricingId=").append(pricingId);
        sb.append(", id=").append(id);
        sb.append(", createdAt=").append(createdAt);
        sb.append(", updatedAt=").append(updatedAt);
        sb.append('}');
        return sb.toString();
    }
}
