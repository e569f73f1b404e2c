/*
 * Holds one static application Context: init stores it and getContext returns it, but getContext
 * throws until init has run.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;

public final class AppContextHolder {

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    private AppContextHolder() {
        // this util cannot be instantiated
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static Context getContext() {
        if (appContext != null) {
            return appContext;
        } else {
            throw new NullPointerException("sdk should be initialized in application");
        }
    }


    public static void init(@NonNull Context context) {
        // Stores the application context rather than the Context passed in, so an Activity given
        // here is not the one held by the static field.
        appContext = context.getApplicationContext();
    }
}
