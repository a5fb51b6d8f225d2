/*
 * Receives an error entry with its level, tag, message and throwable.
 */
package app.logging3;

public interface ErrorLogger {

    void logError(final LogLevel2 level, final String tag, final String message, final Throwable error);
}
