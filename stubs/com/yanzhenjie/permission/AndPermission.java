/*
 * Small working replacement (stubs/) for the AndPermission library (not served): the request to
 * install a package. When the system already allows this app to install packages, onGranted runs;
 * otherwise the system's setting for it is opened, and the user installs again afterwards.
 */
package com.yanzhenjie.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.io.File;

public class AndPermission {
    private final Context context;

    private AndPermission(Context context) {
        this.context = context;
    }

    public static AndPermission with(Context context) {
        return new AndPermission(context);
    }

    public InstallRequest install() {
        return new InstallRequest(context);
    }

    public static class InstallRequest {
        private final Context context;
        private File file;
        private Action<File> granted;

        InstallRequest(Context context) {
            this.context = context;
        }

        public InstallRequest file(File file) {
            this.file = file;
            return this;
        }

        public InstallRequest onGranted(Action<File> granted) {
            this.granted = granted;
            return this;
        }

        public void start() {
            if (context.getPackageManager().canRequestPackageInstalls()) {
                if (granted != null) {
                    granted.onAction(file);
                }
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + context.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }
}
