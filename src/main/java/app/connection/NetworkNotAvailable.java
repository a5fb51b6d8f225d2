/*
 * Singleton ImageRequests subtype whose toString returns the fixed name "NetworkNotAvailable".
 */
package app.connection;

import app.chat.images.ImageRequests;

public final class NetworkNotAvailable extends ImageRequests {

    public static final NetworkNotAvailable INSTANCE = new NetworkNotAvailable();

    @Override
    public String toString() {
        return "NetworkNotAvailable";
    }

}
