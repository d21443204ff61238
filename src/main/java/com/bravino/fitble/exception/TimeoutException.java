/*
 * Exception for timeouts, always with code 100 and a fixed message.
 */
package com.bravino.fitble.exception;

/**
 * 超时异常
 */
public class TimeoutException extends BleException {

    public TimeoutException() {
        super(100, "Timeout Exception Occurred!");
    }
}
