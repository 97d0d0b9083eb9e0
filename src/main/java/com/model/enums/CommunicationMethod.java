package com.model.enums;

/**
 * How an IoT device talks to the platform.
 */
public enum CommunicationMethod {
    /**
     * The example device uses MQTT.
     */
    TCP,
    UDP,
    MQTT
}
