/*
 * Shared string constants as static final fields: five key names, a package name and a version
 * string.
 */
package unnamed;

public class ConfigKeys {
    public static final String INIT_CODE_KEY = "key_init_code";
    public static final String ACTION_KEY = "key_action";
    public static final String PACKAGE_NAME_KEY = "key_package_name";
    public static final String APP_ID_KEY = "key_app_id";
    public static final String IDENTIFICATION_KEY = "key_identification";
    public static final String APP_PACKAGE = "com.longshine.smartcity";
    public static final String VERSION = "1.0";
}
