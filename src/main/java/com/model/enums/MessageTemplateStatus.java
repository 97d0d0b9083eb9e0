/*
 * Message templates are either ACTIVE or DEACTIVE.
 */
package com.model.enums;

public enum MessageTemplateStatus {

    ACTIVE,

    DEACTIVE
}
