package unnamed;

import android.util.Log;

/**
 * sdk 日志
 */
public final class LogHelper {
    /**
     * Every SDK log line uses this single tag.
     */
    private static final String TAG = "LxOpenSdk";

    private LogHelper() {
    }

    public static void d(String msg) {
        // String.valueOf turns a null message into the text "null" before logging.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
