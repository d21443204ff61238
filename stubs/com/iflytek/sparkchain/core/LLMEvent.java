// Stands in for the iFlytek SparkChain SDK (a vendor AAR no registry serves): in process, no network; it answers from what it is sent.
package com.iflytek.sparkchain.core;

public final class LLMEvent {
    private final int eventID;
    private final String eventMsg;

    LLMEvent(int eventID, String eventMsg) { this.eventID = eventID; this.eventMsg = eventMsg; }

    public int getEventID() { return eventID; }
    public String getEventMsg() { return eventMsg; }
}
