// Stands for React Native's UI event: a named event with data from one view of one surface.
package com.facebook.react.uimanager.events;

import com.facebook.react.bridge.WritableMap;

public abstract class Event {

    private final int surfaceId;
    private final int viewTag;
    private final long timestampMs;

    protected Event(int surfaceId, int viewTag) {
        this.surfaceId = surfaceId;
        this.viewTag = viewTag;
        this.timestampMs = System.currentTimeMillis();
    }

    public final int getSurfaceId() {
        return surfaceId;
    }

    public final int getViewTag() {
        return viewTag;
    }

    public final long getTimestampMs() {
        return timestampMs;
    }

    public abstract String getEventName();

    protected WritableMap getEventData() {
        return null;
    }

    public short getCoalescingKey() {
        return 0;
    }
}
