/*
 * Adapts the SLF4J Logger API onto a log4j Logger. Each SLF4J level maps to the log4j Level of the
 * same name, except trace, which becomes DEBUG when the constructor finds that the log4j logger
 * lacks isTraceEnabled. Plain-message and message-with-Throwable calls go straight to logger.log.
 * The placeholder overloads first test the level and only then build the text with
 * MessageFormatter, so disabled levels skip formatting. Marker overloads come from
 * MarkerIgnoringBase, which drops the marker and calls these methods.
 */
package app.logging2;

import org.slf4j.helpers.MessageFormatter;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.slf4j.helpers.FormattingTuple;
import org.slf4j.helpers.MarkerIgnoringBase;

public final class Log4jLoggerAdapter extends MarkerIgnoringBase {
    private static final long serialVersionUID = 6182834493563598289L;
    /**
     * Marked transient, so the wrapped log4j logger is left out of this adapter's serialized form.
     */
    public final transient Logger logger;
    /**
     * True only when the constructor's probe call to isTraceEnabled succeeded; every trace path
     * reads it to choose TRACE or DEBUG.
     */
    public final boolean traceCapable;

    @Override // org.slf4j.Logger
    public final void debug(String msg) {
        Level level = Level.DEBUG;
        // No enabled check here because the message is already a finished string; log4j's log
        // applies its own level filtering, and the null Throwable means no stack trace is
        // attached.
        this.logger.log(level, msg, null);
    }

    @Override // org.slf4j.Logger
    public final void error(String msg) {
        Level level = Level.ERROR;
        this.logger.log(level, msg, null);
    }

    @Override // org.slf4j.Logger
    public final void info(String msg) {
        Level level = Level.INFO;
        this.logger.log(level, msg, null);
    }

    @Override // org.slf4j.Logger
    public final void trace(String msg) {
        // With traceCapable false, trace text is logged at DEBUG, so it shows up whenever debug
        // output is enabled.
        Level level = this.traceCapable ? Level.TRACE : Level.DEBUG;
        this.logger.log(level, msg, null);
    }

    @Override // org.slf4j.Logger
    public final void warn(String msg) {
        Level level = Level.WARN;
        this.logger.log(level, msg, null);
    }

    @Override // org.slf4j.Logger
    public final void debug(String format, Object arg) {
        // Checking the level before formatting avoids building the string when debug is off.
        // Example: format "user {} joined" with arg "ann" gives the message "user ann joined" and
        // a null throwable.
        if (this.logger.isDebugEnabled()) {
            FormattingTuple tuple = MessageFormatter.arrayFormat(format, new Object[]{arg});
            this.logger.log(Level.DEBUG, tuple.getMessage(), tuple.getThrowable());
        }
    }

    @Override // org.slf4j.Logger
    public final void error(String format, Object arg) {
        Level level = Level.ERROR;
        // ERROR and WARN are tested through isEnabledFor with the level, the same check
        // isErrorEnabled and isWarnEnabled use below.
        if (this.logger.isEnabledFor(level)) {
            FormattingTuple tuple = MessageFormatter.arrayFormat(format, new Object[]{arg});
            this.logger.log(level, tuple.getMessage(), tuple.getThrowable());
        }
    }

    @Override // org.slf4j.Logger
    public final void info(String format, Object arg) {
        if (this.logger.isInfoEnabled()) {
            FormattingTuple tuple = MessageFormatter.arrayFormat(format, new Object[]{arg});
            this.logger.log(Level.INFO, tuple.getMessage(), tuple.getThrowable());
        }
    }

    @Override // org.slf4j.Logger
    public final void trace(String format, Object arg) {
        // Goes through this class's isTraceEnabled, so without trace support the guard is the
        // DEBUG check, matching the DEBUG level chosen below.
        if (isTraceEnabled()) {
            FormattingTuple tuple = MessageFormatter.arrayFormat(format, new Object[]{arg});
            Level level = this.traceCapable ? Level.TRACE : Level.DEBUG;
            this.logger.log(level, tuple.getMessage(), tuple.getThrowable());
        }
    }

    @Override // org.slf4j.Logger
    public final void warn(String format, Object arg) {
        Level level = Level.WARN;
        if (this.logger.isEnabledFor(level)) {
            FormattingTuple tuple = MessageFormatter.arrayFormat(format, new Object[]{arg});
            this.logger.log(level, tuple.getMessage(), tuple.getThrowable());
        }
    }

    @Override // org.slf4j.Logger
    public final void debug(String format, Object arg1, Object arg2) {
        if (this.logger.isDebugEnabled()) {
            // Placeholders are filled left to right; if arg2 is a Throwable that no {} consumes,
            // it becomes the tuple's throwable and is logged as a stack trace. Example: "{} of {}"
            // with 3 and 5 gives "3 of 5".
            FormattingTuple tuple = MessageFormatter.format(format, arg1, arg2);
            this.logger.log(Level.DEBUG, tuple.getMessage(), tuple.getThrowable());
        }
    }

    @Override // org.slf4j.Logger
    public final void error(String format, Object arg1, Object arg2) {
        Level level = Level.ERROR;
        if (this.logger.isEnabledFor(level)) {
            FormattingTuple tuple = MessageFormatter.format(format, arg1, arg2);
            this.logger.log(level, tuple.getMessage(), tuple.getThrowable());
        }
    }

    @Override // org.slf4j.Logger
    public final void info(String format, Object arg1, Object arg2) {
        if (this.logger.isInfoEnabled()) {
            FormattingTuple tuple = MessageFormatter.format(format, arg1, arg2);
            this.logger.log(Level.INFO, tuple.getMessage(), tuple.getThrowable());
        }
    }

    @Override // org.slf4j.Logger
    public final void trace(String format, Object arg1, Object arg2) {
        if (isTraceEnabled()) {
            FormattingTuple tuple = MessageFormatter.format(format, arg1, arg2);
            Level level = this.traceCapable ? Level.TRACE : Level.DEBUG;
            this.logger.log(level, tuple.getMessage(), tuple.getThrowable());
        }
    }

    @Override // org.slf4j.Logger
    public final void warn(String format, Object arg1, Object arg2) {
        Level level = Level.WARN;
        if (this.logger.isEnabledFor(level)) {
            FormattingTuple tuple = MessageFormatter.format(format, arg1, arg2);
            this.logger.log(level, tuple.getMessage(), tuple.getThrowable());
        }
    }

    @Override // org.slf4j.Logger
    public final void debug(String format, Object... argArray) {
        if (this.logger.isDebugEnabled()) {
            // Varargs form, where a trailing Throwable that no {} consumes is split off. Example:
            // "failed {}" with {"x", ex} logs "failed x" plus the stack trace of ex.
            FormattingTuple tuple = MessageFormatter.arrayFormat(format, argArray);
            this.logger.log(Level.DEBUG, tuple.getMessage(), tuple.getThrowable());
        }
    }

    @Override // org.slf4j.Logger
    public final void error(String format, Object... argArray) {
        Level level = Level.ERROR;
        if (this.logger.isEnabledFor(level)) {
            FormattingTuple tuple = MessageFormatter.arrayFormat(format, argArray);
            this.logger.log(level, tuple.getMessage(), tuple.getThrowable());
        }
    }

    @Override // org.slf4j.Logger
    public final void info(String format, Object... argArray) {
        if (this.logger.isInfoEnabled()) {
            FormattingTuple tuple = MessageFormatter.arrayFormat(format, argArray);
            this.logger.log(Level.INFO, tuple.getMessage(), tuple.getThrowable());
        }
    }

    @Override // org.slf4j.Logger
    public final void trace(String format, Object... argArray) {
        if (isTraceEnabled()) {
            FormattingTuple tuple = MessageFormatter.arrayFormat(format, argArray);
            Level level = this.traceCapable ? Level.TRACE : Level.DEBUG;
            this.logger.log(level, tuple.getMessage(), tuple.getThrowable());
        }
    }

    @Override // org.slf4j.Logger
    public final void warn(String format, Object... argArray) {
        Level level = Level.WARN;
        if (this.logger.isEnabledFor(level)) {
            FormattingTuple tuple = MessageFormatter.arrayFormat(format, argArray);
            this.logger.log(level, tuple.getMessage(), tuple.getThrowable());
        }
    }

    @Override // org.slf4j.Logger
    public final void debug(String msg, Throwable t) {
        Level level = Level.DEBUG;
        // The Throwable overloads pass t to log4j for output after msg; like the message-only
        // overloads, they skip the enabled check.
        this.logger.log(level, msg, t);
    }

    @Override // org.slf4j.Logger
    public final void error(String msg, Throwable t) {
        Level level = Level.ERROR;
        this.logger.log(level, msg, t);
    }

    @Override // org.slf4j.Logger
    public final void info(String msg, Throwable t) {
        Level level = Level.INFO;
        this.logger.log(level, msg, t);
    }

    @Override // org.slf4j.Logger
    public final void trace(String msg, Throwable t) {
        Level level = this.traceCapable ? Level.TRACE : Level.DEBUG;
        this.logger.log(level, msg, t);
    }

    @Override // org.slf4j.Logger
    public final void warn(String msg, Throwable t) {
        Level level = Level.WARN;
        this.logger.log(level, msg, t);
    }

    public Log4jLoggerAdapter(Logger log4jLogger) {
        this.logger = log4jLogger;
        // name is the field inherited from the SLF4J base class, copied from the log4j logger so
        // both report the same name.
        this.name = log4jLogger.getName();
        boolean capable = false;
        // older log4j versions have no isTraceEnabled(); trace then falls back to debug
        try {
            log4jLogger.isTraceEnabled();
            capable = true;
        } catch (NoSuchMethodError ignored) {
        }
        // Computed once here; the probe's boolean result is ignored because only whether the
        // method exists matters.
        this.traceCapable = capable;
    }

    @Override // org.slf4j.Logger
    public final boolean isDebugEnabled() {
        return this.logger.isDebugEnabled();
    }

    @Override // org.slf4j.Logger
    public final boolean isErrorEnabled() {
        return this.logger.isEnabledFor(Level.ERROR);
    }

    @Override // org.slf4j.Logger
    public final boolean isInfoEnabled() {
        return this.logger.isInfoEnabled();
    }

    @Override // org.slf4j.Logger
    public final boolean isTraceEnabled() {
        // Uses the same choice as the trace methods, TRACE when supported and DEBUG otherwise, so
        // this guard and the logged level never disagree.
        if (this.traceCapable) {
            return this.logger.isTraceEnabled();
        }
        return this.logger.isDebugEnabled();
    }

    @Override // org.slf4j.Logger
    public final boolean isWarnEnabled() {
        return this.logger.isEnabledFor(Level.WARN);
    }
}
