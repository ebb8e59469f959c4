/*
 * Forwards debug messages to Android's Log under the given tag.
 */
package com.aldelia.plugin;

import android.util.Log;

public class AldeliaLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
