package analytics.core.event;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the app's analytics service (outside code that can't be had here). It keeps no account and
 * sends nothing: each event and page visit is written to the log under the tag "Analytics".
 */
public class Analytics {
    private static final String TAG = "Analytics";

    public static void onEvent(Context context, String event) {
        Log.d(TAG, "event " + event);
    }

    public static void logEvent(Context context, String event) {
        onEvent(context, event);
    }

    public static void trackEvent(Context context, String event) {
        onEvent(context, event);
    }

    public static void sendAnalyticEvent(Context context, String event) {
        onEvent(context, event);
    }

    public static void onResume(Activity activity) {
        Log.d(TAG, "resume " + activity.getClass().getSimpleName());
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "pause " + activity.getClass().getSimpleName());
    }

    public static void onPageResume(Activity activity) {
        onResume(activity);
    }

    public static void onPagePause(Activity activity) {
        onPause(activity);
    }
}
