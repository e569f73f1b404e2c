/*
 * Checks a server for a newer app release, then leads the user through permission checks, a
 * confirmation dialog, an APK download with a progress dialog, and the system installer.
 * checkNewVersionSimple posts device and version data. A positive answer passes storage-permission
 * and unknown-source-install checks before reaching showNoticeDialog2. Its Update button calls
 * showDownloadDialog, which starts downloadAPK2, whose file callback hands off to installApk. One
 * shared instance holds the last Activity, the progress dialog, its bar and the running download
 * call, so the download callbacks rely on showDownloadDialog having set those fields first. When
 * the server marks an update as forced, declining during a silent check, or starting the install,
 * ends the process.
 */
package com.ralbedor.healthserviceresident.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.callback.FileCallBack;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.MyApplication;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.vo.VersionInfo;
import com.ralbedor.healthserviceresident.vo.VersionParam;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

public class VersionManager {

    /**
     * Created eagerly, and every caller shares it, so a second check overwrites the Activity and
     * dialog fields stored by the first.
     */
    private static VersionManager instance = new VersionManager();
    private AlertDialog downloadDialog = null;
    private ProgressBar progressBar = null;
    /**
     * Holds the current download request so its timeouts and checks can be configured between
     * build and execute.
     */
    private RequestCall downloadCall = null;
    /**
     * Set to true each time the update notice dialog has been shown.
     */
    private boolean showUpdate = false;
    /**
     * The Activity from the most recent check, which startInstallPermissionSettingActivity needs
     * to launch settings for a result.
     */
    private Activity context;
    /**
     * Result of canRequestPackageInstalls on Android 8.0 and later, read right after it is set in
     * the response callback.
     */
    boolean haveInstallPermission;

    private VersionManager() {

    }

    public static VersionManager getInstance() {
        return instance;
    }

    /**
     * isSilence true suppresses the progress dialog and every toast, and together with a forced
     * update makes declining end the process.
     */
    public void checkNewVersionSimple(final Activity context, final boolean isSilence) {

        this.context = context;

        // Without a network no request is made at all, and only a non-silent check tells the user
        // why.
        if (!NetUtils.isNetworkAvailable(context)) {
            if (!isSilence) {
                ToastUtil.showLongToast("网络不可用，请检查网络设置。");
            }
            return;
        }

        // The device id is initialized lazily so the request below never carries a null id from
        // this path.
        if (SystemUtils.DEVICE_UUID == null) {
            SystemUtils.initUUID(context);
        }

        // 获取服务器最新版本
        VersionParam p = new VersionParam();
        p.setOsType("and");
        p.setOsVersion(Build.VERSION.RELEASE);
        p.setDeviceId(SystemUtils.DEVICE_UUID);
        // The version reported to the server is this literal, not read from the installed package.
        p.setAppVersion("4.9.0");
        RequestEntity request = new RequestEntity();
        request.setAuthen(false);
        request.setReqData(p);
        if (!isSilence) {
            DialogMaker.showProgressDialog(context, "检查中");
        }
        // The request is sent unauthenticated; both callbacks dismiss the progress dialog even on
        // a silent check, where none was shown.
        OkHttpUtils.postString().url(Contants.APIURL.GET_EXTRA_LOADAPPVERSION.getUrl()).headers(request.getHeader()).content(request.getBody()).build().execute(new JsonCallBack<ResponseEntity<VersionInfo>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                DialogMaker.dismissProgressDialog();
                if (!isSilence) {
                    ToastUtil.showLongToast("网络错误，请稍后重试。");
                }
            }

            @Override
            public void onResponse(final ResponseEntity<VersionInfo> response, RequestCall requestCall) {
                DialogMaker.dismissProgressDialog();
                // A response that is not OK ends the flow with no message, even when the check is
                // not silent.
                if (response.isOK()) {
                    final VersionInfo info = response.getRstData();
                    if (info != null) {
                        // The silence flag travels with the version info so later steps can see
                        // how the check started.
                        info.setSilence(isSilence);
                        if (info.isHasNew()) {
                            // A newer version without a download URL is treated as a server error
                            // rather than an update.
                            if (TextUtils.isEmpty(info.getUrl())) {
                                if (!isSilence) {
                                    ToastUtil.showLongToast("服务器异常，请稍后重试。");
                                }
                            } else {
                                // Missing storage permission triggers a request, and once granted
                                // the whole check runs again from scratch, including a new network
                                // request, instead of reusing info.
                                if (!SystemUtils.checkPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                                        || !SystemUtils.checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    // 申请权限
                                    SystemUtils systemUtils = new SystemUtils();
                                    systemUtils.setiPermissionGranted(() -> {
                                        checkNewVersionSimple(context, isSilence);
                                    });
                                    systemUtils.requestPermission(context,
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                } else {
                                    //先判断是否有安装未知来源应用的权限
                                    int sdkInt = Build.VERSION.SDK_INT;
                                    // From Android 8.0 on, installing an APK also needs the
                                    // per-app unknown-sources permission, so it is checked before
                                    // offering the update.
                                    if (sdkInt >= Build.VERSION_CODES.O) {
                                        haveInstallPermission = context.getPackageManager().canRequestPackageInstalls();
                                        if (!haveInstallPermission) {//没有权限
                                            //弹窗提示用户手动开启权限
                                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                            builder.setTitle("权限管理");
                                            builder.setMessage("安装应用需要打开未知来源权限，请去设置中开启权限");
                                            builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // After opening settings the flow stops here; any
                                                    // continuation depends on how the Activity handles
                                                    // the returned result.
                                                    startInstallPermissionSettingActivity();
                                                }
                                            });
                                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    // Cancel only ends the process for a forced update
                                                    // found by a silent check; a manual check just
                                                    // closes the dialog, so the user can keep the old
                                                    // version.
                                                    if (info.isForceUpdate() && isSilence) {
                                                        // Analytics are told the process is ending before it
                                                        // is killed, followed by System.exit as a further
                                                        // step.
                                                        MobclickAgent.onKillProcess(MyApplication.newInstance());
                                                        android.os.Process.killProcess(android.os.Process.myPid());
                                                        System.exit(1);
                                                    }
                                                }
                                            });
                                            Dialog alertDialog = builder.create();
                                            alertDialog.setCanceledOnTouchOutside(false);
                                            alertDialog.show();
                                        } else {
                                            // Permission already granted, so the update notice is
                                            // shown directly.
                                            showNoticeDialog2(context, info, isSilence);
                                        }
                                    } else {
                                        // Before Android 8.0 no unknown-sources check is needed,
                                        // so the notice is shown directly.
                                        showNoticeDialog2(context, info, isSilence);
                                    }
                                }
                            }
                        } else {
                            // 已经是最新版本
                            if (!isSilence) {
                                ToastUtil.showLongToast("已是最新版本");
                            }
                        }

                    } else {
                        if (!isSilence) {
                            ToastUtil.showLongToast("服务器异常，请稍后重试。");
                        }
                    }
                }
            }

        });
    }

    /**
     * 应用外安装未知来源权限必须的操作。
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    final void startInstallPermissionSettingActivity() {
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);//注意这个是8.0新api
        // Relies on the context field set by checkNewVersionSimple, not on any parameter.
        context.startActivityForResult(intent, 10086);
    }

    final void showNoticeDialog2(final Context context, final VersionInfo info, final boolean isSilence) {
        // 构造对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("软件更新");
        // The server's description is shown when present, otherwise a generic prompt.
        builder.setMessage(info.getDescription() != null ? info.getDescription() : "检测到新版本，是否立即更新？");

        builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The APK is written under external storage, so the download only starts if that
                // storage is available.
                if (SystemUtils.hasExternalStorageState()) {
                    showDownloadDialog(context, info);
                } else {
                    ToastUtil.showLongToast("SD卡不可用，请插入SD卡。");
                }

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (info.isForceUpdate() && isSilence) {
                    MobclickAgent.onKillProcess(MyApplication.newInstance());
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(1);
                }
            }
        });

        Dialog noticeDialog = builder.create();
        noticeDialog.setCanceledOnTouchOutside(false);
        // show is guarded so a failure to attach the dialog is only logged and does not crash the
        // caller.
        try {
            noticeDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        showUpdate = true;
    }

    private void showDownloadDialog(final Context context, final VersionInfo info) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("正在更新");

        // 给下载对话框增加进度条
        final LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_softupdate_progress, null);
        // The bar is kept in a field because the download's inProgress callback updates it.
        progressBar = (ProgressBar) v.findViewById(R.id.update_progress);
        builder.setView(v);

        downloadDialog = builder.create();
        downloadDialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be dismissed by the user; only the download callbacks close it.
        downloadDialog.setCancelable(false);
        downloadDialog.show();

        // The dialog must exist before the download starts, because every download callback
        // dismisses downloadDialog.
        downloadAPK2(context, info);
    }

    private void downloadAPK2(final Context context, final VersionInfo info) {
        // Files go to a "download" folder named after the package under the external storage root.
        final String directory = Environment.getExternalStorageDirectory().getPath() + File.separator + context.getPackageName() + File.separator + "download";
        final String fileName = getAPKName(info);
        RequestEntity request = new RequestEntity();
        request.setAuthen(false);
        downloadCall = OkHttpUtils.get().url(info.getUrl()).headers(request.getHeader()).build();
        // The read timeout is 10 × 60 × 1000 = 600000 ms, ten minutes, leaving room for a large
        // APK, while connecting is limited to 15 s.
        downloadCall.readTimeOut(10 * 60 * 1000);
        downloadCall.connTimeOut(15000);
        downloadCall.writeTimeOut(25000);
        downloadCall.setCheckRequest(false);
        downloadCall.setCheckResponse(false);
        downloadCall.execute(new FileCallBack(directory, fileName) {

            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                downloadDialog.dismiss();

                // A cancelled call fails quietly; only other failures show a toast.
                if (!call.isCanceled()) {
                    ToastUtil.showLongToast("网络异常，请稍后重试。");
                }
            }

            @Override
            public void onResponse(File file, RequestCall requestCall) {
                downloadDialog.dismiss();
                // A null file means the download produced nothing usable, so the user is told and
                // nothing is installed.
                if (file == null) {
                    ToastUtil.showLongToast("下载失败，请稍后重试。");
                } else {
                    //先判断是否有安装未知来源应用的权限
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= Build.VERSION_CODES.O) {
                        boolean b = context.getPackageManager().canRequestPackageInstalls();
                        if (b) {
                            installApk(context, file, info);
                        } else {
                            // Without install permission, the permission library's install flow
                            // asks for it and, once granted, installs the file it hands back.
                            AndPermission.with(context)
                                    .install()
                                    .file(file)
                                    .onGranted(new Action<File>() {
                                        @Override
                                        public void onAction(File data) {
                                            // 继续启动安装程序的Intent或Activity。
                                            installApk(context, data, info);
                                        }
                                    })
                                    .start();
                        }
                    } else {
                        installApk(context, file, info);
                    }

                }
            }

            @Override
            public void inProgress(float progress, long total, RequestCall requestCall) {
                // The progress fraction is scaled and truncated, so 0.375 becomes setProgress(37).
                progressBar.setProgress((int) (100 * progress));
            }
        });
    }

    /**
     * Builds the file name from the last URL path segment; for example, a URL ending in
     * "/files/app-release" yields "app-release.apk".
     */
    private String getAPKName(final VersionInfo info) {
        // 从版本信息string中截取apk名称
        String url = info.getUrl();
        String apkName = null;
        if (!TextUtils.isEmpty(url)) {
            int indexAPK = url.lastIndexOf("/");
            if (indexAPK >= 0) {
                apkName = url.substring(indexAPK + 1);

                // Names longer than 50 characters keep their last 50, so a trailing extension
                // survives the cut.
                if (apkName.length() > 50)
                    apkName = apkName.substring(apkName.length() - 50, apkName.length());
                // The extension check ignores case, so "App.APK" is kept as is.
                if (!apkName.toLowerCase().endsWith(".apk"))
                    apkName += ".apk";
            }
        }

        // An empty URL or one without a slash falls back to a timestamp name in yyyyMMddHHmmss
        // form plus ".apk".
        if (apkName == null)
            apkName = new SimpleDateFormat("yyyyMMddHHmmss")
                    .format(new Date()) + ".apk";
        return apkName;
    }

    /**
     * 安装程序
     */
    private void installApk(Context context, File apkFile, VersionInfo info) {
        // A missing file returns without any message to the user.
        if (apkFile == null || !apkFile.exists())
            return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From API 24 on, file URIs cannot be passed to other apps, so a FileProvider content URI
        // with a read grant is used; the authority must match the provider declared in the
        // manifest.
        if (Build.VERSION.SDK_INT >= 24) {
            //provider authorities
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri = FileProvider.getUriForFile(context, "com.ralbedor.healthserviceresident.fileprovider", apkFile);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        // NEW_TASK is added because the given context is not guaranteed to be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        // A forced update ends the process once the installer is launched, whether or not the
        // check was silent.
        if (info.isForceUpdate()) {
            // 强制更新时启动安装后退出程序
            MobclickAgent.onKillProcess(MyApplication.newInstance());
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

}
