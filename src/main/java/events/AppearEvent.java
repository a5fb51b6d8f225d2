/*
 * Builds a React Native view event named topAppear for a surface and view tag, carrying an empty
 * payload and a constant coalescing key of 0.
 */
package events;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public final class AppearEvent extends Event {
    public AppearEvent(int surfaceId, int viewTag) {
        super(surfaceId, viewTag);
    }

    @Override
    public final WritableMap getEventData() {
        return Arguments.createMap();
    }

    @Override
    public final String getEventName() {
        return "topAppear";
    }

    @Override
    public final short getCoalescingKey() {
        return 0;
    }
}
