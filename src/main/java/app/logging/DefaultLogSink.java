package app.logging;

import android.util.Log;

/** Writes each message to android.util.Log at the matching priority. */
public class DefaultLogSink implements Logger.LogSink {
    /**
     * Each level maps to one Log call; no filtering or formatting happens here.
     */
    @Override
    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    @Override
    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    @Override
    public void error(String tag, String message) {
        Log.e(tag, message);
    }
}
