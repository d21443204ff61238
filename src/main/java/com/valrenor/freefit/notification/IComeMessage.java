/*
 * Callback receiving one message as an integer type and string value.
 */
package com.valrenor.freefit.notification;

public interface IComeMessage {
    void onMessage(int msgType, String value);
}
