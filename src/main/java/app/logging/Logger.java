/*
 * Static logging calls drop messages below a configured severity and pass the rest to a
 * replaceable sink. All calls share one instance, held in a nested holder class, whose level and
 * sink setLevel and setSink change. The level starts at OFF, so nothing reaches the sink until
 * setLevel lowers it.
 */
package app.logging;

public class Logger {
    private static final String DEFAULT_TAG = "Logger";

    /**
     * Declaration order sets severity: OFF comes last, so it compares above every message level
     * and blocks them all.
     */
    public enum LogLevel {
        DEBUG, INFO, ERROR, OFF
    }

    private LogLevel level = LogLevel.OFF;
    private LogSink sink = new DefaultLogSink();

    public static void debug(String tag, String message) {
        // A message passes when the set level is at or below DEBUG; with level INFO,
        // INFO.compareTo(DEBUG) is positive, so the message is dropped.
        if (LoggerHolder.instance.level.compareTo(LogLevel.DEBUG) <= 0) {
            LoggerHolder.instance.sink.debug(tag, message);
        }
    }

    public static void info(String tag, String message) {
        if (LoggerHolder.instance.level.compareTo(LogLevel.INFO) <= 0) {
            LoggerHolder.instance.sink.info(tag, message);
        }
    }

    public static void error(String tag, String message) {
        if (LoggerHolder.instance.level.compareTo(LogLevel.ERROR) <= 0) {
            LoggerHolder.instance.sink.error(tag, message);
        }
    }

    public static void debug(String message) {
        debug(DEFAULT_TAG, message);
    }

    public static void info(String message) {
        info(DEFAULT_TAG, message);
    }

    public static void error(String message) {
        error(DEFAULT_TAG, message);
    }

    public static void setSink(LogSink sink) {
        LoggerHolder.instance.sink = sink;
    }

    public static void setLevel(LogLevel level) {
        LoggerHolder.instance.level = level;
    }

    private Logger() {
    }

    // Lazily initialized singleton holder.
    private static class LoggerHolder {
        private static final Logger instance = new Logger();
    }

    public interface LogSink {
        void debug(String tag, String message);

        void info(String tag, String message);

        void error(String tag, String message);
    }
}
