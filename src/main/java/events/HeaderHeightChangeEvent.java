/*
 * Reports a view's header height as a topHeaderHeightChange event whose payload holds the height,
 * widened to a double, under the key headerHeight.
 */
package events;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public final class HeaderHeightChangeEvent extends Event {
    public final int headerHeight;

    public HeaderHeightChangeEvent(int surfaceId, int viewId, int headerHeight) {
        super(surfaceId, viewId);
        this.headerHeight = headerHeight;
    }

    @Override
    public final WritableMap getEventData() {
        WritableMap event = Arguments.createMap();
        event.putDouble("headerHeight", headerHeight);
        return event;
    }

    @Override
    public final String getEventName() {
        return "topHeaderHeightChange";
    }

    @Override
    public final short getCoalescingKey() {
        // The cast keeps only the low 16 bits, so heights above 32767 wrap; 70000 becomes 4464.
        return (short) headerHeight;
    }
}
