/*
 * Passes error entries, with their tag, message and throwable, unchanged to Android's Log.e.
 */
package abs.bpa.essential;

import android.util.Log;

/**
 * Writes the app's log entries to Android's log.
 */
public class BulkPackingAssistantLog {

    private BulkPackingAssistantLog() {
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
