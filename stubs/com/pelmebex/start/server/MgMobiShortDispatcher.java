// Stands in for the MgMobi short-play SDK's result dispatcher (com.pelmebex.start). The SDK is never
// initialised here, so no host listens for its results and a dispatched result goes nowhere.
package com.pelmebex.start.server;

public class MgMobiShortDispatcher {
    public static void dispatcherResult(String type, Object data) {
    }
}
