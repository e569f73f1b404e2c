package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * 打开应用市场的下载页
 */
public final class MarketTools {
    /**
     * Created eagerly when the class loads; getTools always returns this same instance.
     */
    private static final MarketTools TOOLS = new MarketTools();

    public static MarketTools getTools() {
        return TOOLS;
    }

    public void startMarket(Activity activity, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // NEW_TASK lets the store open in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app handles market links, the failure is only logged and the call returns
            // normally.
            LogHelper.e(e.getMessage());
        }
    }
}
