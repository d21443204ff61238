package ble.core.connection.cache;

/**
 * A connection kept in a BleLruHashMap; it is released when the map drops it.
 */
public interface CachedConnection {
    void release();
}
