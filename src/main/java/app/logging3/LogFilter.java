package app.logging3;

/**
 * Filter that can be used to suppress output of certain log messages depending on whether or not they should be logged.
 */
public interface LogFilter {

    /**
     * Returning false suppresses the message for that level and tag.
     */
    boolean shouldLog(final LogLevel2 level, final String tag);
}
