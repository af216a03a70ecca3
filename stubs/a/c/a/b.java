package a.c.a;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service that the code reaches under this obfuscated name (outside code that
 * can't be had here). It sends nothing: each call is written to the log under the tag "Analytics".
 */
public class b {
    private static final String TAG = "Analytics";

    public static void a(Context context, String event) {
        Log.d(TAG, "event " + event);
    }

    public static void a(Context context) {
        Log.d(TAG, "pause " + context.getClass().getSimpleName());
    }

    public static void b(Context context) {
        Log.d(TAG, "resume " + context.getClass().getSimpleName());
    }
}
