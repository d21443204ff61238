/*
 * Exception carrying error code 102 and a caller-supplied description.
 */
package com.bravino.fitble.exception;

/**
 * Other Exception
 */
public class OtherException extends BleException {
    public OtherException(String description) {
        super(102, description);
    }
}
