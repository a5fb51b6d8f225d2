package app.logging3;

/**
 * A log line's priority, with android.util.Log's number for it.
 */
public enum LogLevel2 {
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6),
    ASSERT(7);

    public final int value;

    LogLevel2(int level) {
        this.value = level;
    }
}
