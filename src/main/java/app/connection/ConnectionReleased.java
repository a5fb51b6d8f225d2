/*
 * Singleton ImageRequests subtype whose toString returns the fixed name "ConnectionReleased".
 */
package app.connection;

import app.chat.images.ImageRequests;

public final class ConnectionReleased extends ImageRequests {

    public static final ConnectionReleased INSTANCE = new ConnectionReleased();

    @Override
    public String toString() {
        return "ConnectionReleased";
    }

}
