// Stand-in for the AMap search SDK (com.amap.api:search, not on Maven Central).
package com.amap.api.services.core;

public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}
