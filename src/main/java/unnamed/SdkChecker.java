/*
 * Answers two SDK checks: the MD5 fingerprint of this app's signing certificate, and whether an
 * init code has been saved for the configured appId.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.talrivan.lxopensdk.main.LxAuthConfig;

/**
 * sdk 状态检查：签名证书、是否已初始化
 */
public final class SdkChecker {
    private SdkChecker() {
    }

    /** 本应用签名证书的 MD5，取不到为 null */
    public static String getSign(Activity activity) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return null;
            }
            Signature signature = info.signatures[0];
            // Only the first signature is used; its hex character string is hashed into 32
            // uppercase hex characters by Md5Helper.
            return Md5Helper.encryptMD5ToString(signature.toCharsString());
        } catch (Exception e) {
            // Any failure, including an unknown package, returns null instead of throwing.
            return null;
        }
    }

    /** 已取得初始化码 */
    public static boolean isInit() {
        // The key includes appId, so each appId has its own entry; a missing entry returns the
        // empty default and reads as not initialised.
        return !TextUtils.isEmpty((String) PrefsHelper.get(ConfigKeys.INIT_CODE_KEY + LxAuthConfig.appId, ""));
    }
}
