/*
 * Maps one row of the ride_history table, which links an order id to an optional graph URL and a
 * list of float-array points held in a single TEXT column. The inherited id, uuid and timestamps
 * come from AbstractObject, and the nested Builder fills them in with the fields declared here.
 * The Builder writes into one instance through the public setters. equals and hashCode use the
 * same six fields and leave out the point list.
 */
package com.model;

import com.model.converter.BoundaryConverter;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "ride_history")
public class RideHistory extends AbstractObject {

    /**
     * Declared NOT NULL, so a history needs its order id set before it is saved; no other column
     * here carries that constraint.
     */
    @Column(name = "order_id",nullable = false)
    private Long orderId;

    @Column(name = "graph_url")
    private String graphUrl;

    /**
     * BoundaryConverter turns the whole list into one TEXT value and back, so the points are read
     * and written together, never one at a time.
     */
    @Convert(converter = BoundaryConverter.class)
    @Column(name = "locations", columnDefinition = "TEXT")
    private List<float[]> locations;

    public Long getOrderId() {
        return orderId;
    }


    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getGraphUrl() {
        return graphUrl;
    }

    public void setGraphUrl(String graphUrl) {
        this.graphUrl = graphUrl;
    }

    public List<float[]> getLocations() {
        return locations;
    }

    public void setLocations(List<float[]> locations) {
        this.locations = locations;
    }

    /**
     * Points play no part in equality: two histories that match on the other six fields are equal
     * even when their location lists differ.
     */
    @Override
    public boolean equals(Object obj){
        if(this == obj){
            return true;
        }
        if(!(obj instanceof RideHistory)){
            return false;
        }
        RideHistory that = (RideHistory) obj;
        return  Objects.equals(this.uuid, that.uuid) &&
                Objects.equals(this.id, that.id) &&
                Objects.equals(this.createdAt, that.createdAt) &&
                Objects.equals(this.updatedAt, that.updatedAt) &&
                Objects.equals(this.orderId, that.orderId) &&
                Objects.equals(this.graphUrl, that.graphUrl);
    }

    /**
     * Hashes the same six fields that equals compares, so equal objects give equal hashes;
     * changing any of them, id included, changes the hash.
     */
    @Override
    public int hashCode(){
        return Objects.hash(this.id, this.createdAt,this.updatedAt,this.uuid,this.orderId,this.graphUrl);
    }

    /**
     * Each setter call writes straight into the single RideHistory made in the constructor, and
     * the builder checks nothing.
     */
    public static final class Builder{
        private RideHistory rideHistory;

        public Builder(){
            rideHistory = new RideHistory();
        }

        public Builder orderId(Long orderId){
            rideHistory.setOrderId(orderId);
            return this;
        }

        public Builder graphUrl(String graphUrl){
            rideHistory.setGraphUrl(graphUrl);
            return this;
        }

        public Builder locations(List<float[]> locations) {
            rideHistory.setLocations(locations);
            return this;
        }

        public Builder id(Long id){
            rideHistory.setId(id);
            return this;
        }

        public Builder uuid(String uuid){
            rideHistory.setUuid(uuid);
                    return this;
        }

        public Builder createdAt(LocalDateTime createdAt){
            rideHistory.setCreatedAt(createdAt);
                return this;
        }


        public Builder updatedAt(LocalDateTime updatedAt){
            rideHistory.setUpdatedAt(updatedAt);
                return this;
        }

        /**
         * Returns that same instance each time, so later builder calls also change an object
         * already returned.
         */
        public RideHistory build(){
            return rideHistory;
        }

    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("RideHistory{");
        sb.append("orderId=").append(orderId);
        sb.append(", graphUrl='").append(graphUrl).append('\'');
        // Display only the number of locations
        sb.append(", locations='").append(locations != null ? locations.size() : 0).append(" locations'");
        sb.append(", id=").append(id);
        sb.append(", uuid='").append(uuid).append('\'');
        sb.append(", createdAt=").append(createdAt);
        sb.append(", updatedAt=").append(updatedAt);
        sb.append('}');
        return sb.toString();
    }
}
