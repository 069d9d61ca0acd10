/*
 * Forwards messages to Android's debug log through one shared instance.
 */
package app.util;

import android.util.Log;

public class Logger {
    public static final Logger instance = new Logger();

    public void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
