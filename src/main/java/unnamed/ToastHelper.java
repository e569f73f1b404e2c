/*
 * Shows a short toast from any thread by posting it to the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 任意线程可调用的提示
 */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void showShortSafe(final String msg) {
        // A new main-looper Handler is made on every call, and the toast runs later, after the
        // caller has returned.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppContextHolder.getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
