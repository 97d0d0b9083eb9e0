package com.model.converter.exceptions;

/**
 * Thrown by the JSON attribute converters when a value cannot be written to or read from its
 * column text.
 */
public class JsonConverterException extends RuntimeException {

    /**
     * The Jackson failure stays attached as the cause.
     */
    public JsonConverterException(String message, Throwable cause) {
        super(message, cause);
    }
}
