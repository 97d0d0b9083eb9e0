/*
 * Lists three channels: email, SMS and app notification.
 */
package com.model.enums;

public enum MessageChannel {
    EMAIL,
    SMS,
    APP_NOTIFICATION

}
