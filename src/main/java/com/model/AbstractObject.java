package com.model;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;

/**
 * Columns shared by every entity: the generated key, the uuid given by callers, and the creation
 * and update times. The times are filled on the first save where not already given, and updatedAt
 * again on each update.
 */
@MappedSuperclass
public abstract class AbstractObject {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    protected Long id;

    /**
     * Never generated here: callers set the uuid before saving.
     */
    @Column(name = "uuid")
    protected String uuid;

    @Column(name = "created_at")
    protected LocalDateTime createdAt;

    @Column(name = "updated_at")
    protected LocalDateTime updatedAt;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public LocalDateTime getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(LocalDateTime createdAt) {
        this.createdAt = createdAt;
    }

    public LocalDateTime getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(LocalDateTime updatedAt) {
        this.updatedAt = updatedAt;
    }

    @PrePersist
    protected void onCreate() {
        // A createdAt the caller already set is kept; only a null one takes the current time.
        if (createdAt == null) {
            createdAt = now();
        }
        // A new entity starts with updatedAt equal to createdAt, so the first save shows no later
        // change.
        if (updatedAt == null) {
            updatedAt = createdAt;
        }
    }

    @PreUpdate
    protected void onUpdate() {
        // Moves on every update, while createdAt stays as onCreate left it.
        updatedAt = now();
    }

    /**
     * Cut to microseconds, the precision a timestamp column keeps, so a saved entity equals the
     * one read back.
     */
    private static LocalDateTime now() {
        return LocalDateTime.now().truncatedTo(ChronoUnit.MICROS);
    }
}
