/*
 * Singleton ImageRequests subtype whose toString returns the fixed name "WebSocketNotAvailable".
 */
package app.connection;

import app.chat.images.ImageRequests;

public final class WebSocketNotAvailable extends ImageRequests {

    public static final WebSocketNotAvailable INSTANCE = new WebSocketNotAvailable();

    @Override
    public String toString() {
        return "WebSocketNotAvailable";
    }

}
