/*
 * Reports the OS as "Android " followed by the device's release string.
 */
package unnamed;

/**
 * 设备信息
 */
public final class DeviceHelper {
    private DeviceHelper() {
    }

    /** 操作系统类型，如 "Android 15" */
    public static String getOSType() {
        return "Android " + android.os.Build.VERSION.RELEASE;
    }
}
