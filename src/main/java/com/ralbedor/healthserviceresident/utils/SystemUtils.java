/*
 * Collects static Android helpers for app version info and comparison, asset reading, screenshots,
 * map navigation, installed-app checks, permissions, QR and barcode bitmaps, an external
 * authorization call, recording checks and phone calls. Most methods are stateless and take a
 * Context or Activity. The permission flow is the one instance-based part: a caller creates a
 * SystemUtils, stores an IPermissionGranted with setiPermissionGranted, then calls
 * requestPermission. That shows a notice dialog and hands PermissionsUtil a
 * PermissionGrantedListener wrapping this instance, so the stored callback runs on grant.
 * showChooseMapDialog and callTel follow that order when their permission is missing.
 */
package com.ralbedor.healthserviceresident.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.location.LocationManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.dfqin.grantor.PermissionsUtil;
import com.google.zxing.BGAQRCodeUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.encode.QRCodeEncoder;
import com.talrivan.lxopensdk.main.Action;
import com.talrivan.lxopensdk.main.LxAuthAction;
import com.talrivan.lxopensdk.main.LxAuthListener;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.MyApplication;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.vo.AnkeBean;
import com.ralbedor.healthserviceresident.vo.UserInfo;
import com.ralbedor.healthserviceresident.widget.popwindow.NoticeDialog;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SystemUtils {
    /**
     * Passed by sendScreenShot, followed by the saved file's local path, as the extension text of
     * the image message.
     */
    public static final String SYSTEM_SCRENN_PREFIX = "sys#screen&prefix.";
    public static String DEVICE_UUID;
    private static final String INSTALLATION = "installation.dat";
    private static final String TAG = SystemUtils.class.getSimpleName();
    public static AnkeBean ankeBean;


    /**
     * Callback run after the user taps confirm on the notice from
     * showNoticeBeforeRequestPermission; the dialog is dismissed before it runs.
     */
    public interface INoticeSure {
        void noticeSureClick();
    }

    // 获取应用的版本名称
    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    // 获取应用的版本代号
    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    // 获取当前应用的包信息
    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Looks up this app's own package; any exception is printed and turned into a null
            // return instead of propagating.
            return context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 判断某个界面是否在前台
     *
     * @param context
     * @param className 某个界面名称
     */
    public static boolean isForeground(Context context, String className) {
        // A null context or an empty class name returns false before any system service is
        // touched.
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the single top task is fetched, and the match below is an exact comparison with the
        // full class name, so a simple name without its package never matches; newer Android
        // releases also limit getRunningTasks to the caller's own tasks.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            if (className.equals(cpn.getClassName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * 读取clientID等Assert资源
     *
     * @param context
     * @param fileName     如：filename
     * @param encodingName 如：utf-8
     * @return 如果有异常返回空
     */
    public static String readAssertResource(Context context, String fileName, String encodingName) {
        AssetManager assetManager = context.getAssets();
        // Starts as "" so a missing or unreadable asset yields an empty string rather than null.
        String response = "";
        try {
            InputStream in = assetManager.open(fileName);
            response = getStringFromInputStream(in, encodingName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Reads line by line, and readLine strips terminators, so "a\nb" comes back as "ab". A null
     * encoding falls back to the platform default charset. An IOException mid-read returns
     * whatever was read so far, and closing the reader in finally also closes the stream.
     */
    private static String getStringFromInputStream(InputStream a_is, String encodingName) {
        BufferedReader br = null;
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            if (encodingName == null) {
                br = new BufferedReader(new InputStreamReader(a_is));
            } else {
                br = new BufferedReader(new InputStreamReader(a_is, encodingName));
            }

            while ((line = br.readLine()) != null) {
                sb.append(line);
            }

        } catch (IOException e) {
            // 读取失败时返回已读取的内容
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    // 关闭失败可忽略
                }
            }
        }
        return sb.toString();
    }

    /**
     * 调用第三方发送截屏图片,有隐患
     */
    @Deprecated
    public static void sendScreenShot(Activity activity, String account) {
        // Captures from the window's decor view, which the overload below widens again to its root
        // view.
        Window window = activity.getWindow();
        View view = window.getDecorView();
        sendScreenShot(activity, view, account);
    }

    /**
     * 调用第三方发送截屏图片,有隐患
     */
    @Deprecated
    public static void sendScreenShot(Activity activity, View view, String account) {

        View screenView = view.getRootView();
        screenView.setDrawingCacheEnabled(true);
        // Destroying the old cache before building forces a fresh capture instead of reusing an
        // earlier bitmap of the view.
        screenView.destroyDrawingCache();
        screenView.buildDrawingCache();

        Bitmap screenShot = screenView.getDrawingCache();
        // Files are named by a timestamp with one-second resolution, so two captures within the
        // same second write the same path.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
        String filePath;
        // Prefers a package-named folder on mounted external storage; otherwise falls back to the
        // app's internal files directory.
        if (hasExternalStorageState()) {
            filePath = Environment.getExternalStorageDirectory().getPath() + File.separator + activity.getPackageName() + File.separator + "ScreenShot" + File.separator + format.format(new Date()) + ".png";
        } else {
            File cacheDir = activity.getApplicationContext().getFilesDir();
            filePath = cacheDir.getAbsolutePath() + File.separator + "ScreenShot" + File.separator + format.format(new Date()) + ".png";
        }

        File file = new File(filePath);
        boolean success = saveFile(screenShot, file);
        // Only a successfully written file is sent; on failure no message goes out and no session
        // opens.
        if (success) {
            // 以图片消息发送截图，并打开与该用户的会话
            IMMessage imMessage = MessageBuilder.createImageMessage(account, SessionTypeEnum.P2P, file, SYSTEM_SCRENN_PREFIX + file.getPath());
            NIMClient.getService(MsgService.class).sendMessage(imMessage, false);

            SessionHelper.startP2PSession(activity, account);
        }
    }

    /**
     * Creates missing parent directories, then writes the bitmap as PNG, a lossless format for
     * which the quality hint 90 is ignored. Returns true only when compress, flush and close all
     * finish without an I/O exception; if the directory cannot be created, opening the stream
     * fails and false is returned.
     */
    public static boolean saveFile(Bitmap bitmap, File file) {
        boolean ret = false;
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            ret = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 检测sdcard是否可用
     *
     * @return true为可用，否则为不可用
     */
    public static boolean hasExternalStorageState() {

        String status = Environment.getExternalStorageState();

        // Only the fully mounted state counts; a read-only mount or a removed card returns false.
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * Compares dot-separated numeric versions segment by segment through getValue and returns -1,
     * 0 or 1. Null or empty input throws IllegalArgumentException, and a non-numeric or empty
     * segment throws NumberFormatException. Example: "1.10" vs "1.9" parses 1 and 1, then 10 and
     * 9, so 1. Extra trailing segments always win, so "1.2" vs "1.2.0" returns -1, unlike
     * compareVersion.
     */
    public static int versionComparison(String data1, String data2) {
        if (data1 == null || data1.length() == 0 || data2 == null || data2.length() == 0) {
            throw new IllegalArgumentException("Invalid parameter!");
        }
        int index1 = 0;
        int index2 = 0;
        while (index1 < data1.length() && index2 < data2.length()) {
            int[] number1 = getValue(data1, index1);
            Log.i(TAG, " ===== number1 ====" + Arrays.toString(number1));
            int[] number2 = getValue(data2, index2);
            Log.i(TAG, " ===== number2 ====" + Arrays.toString(number2));
            if (number1[0] < number2[0]) {
                Log.i(TAG, " ===== number1[0] ====" + number1[0]);
                Log.i(TAG, " ===== number2[0] ====" + number2[0]);
                return -1;
            } else if (number1[0] > number2[0]) {
                Log.i(TAG, " ===== number1[0] ====" + number1[0]);
                Log.i(TAG, " ===== number2[0] ====" + number2[0]);
                return 1;
            } else {
                // Steps past the dot that ended each segment; getValue reports the dot's index, or
                // the string length at the end.
                index1 = number1[1] + 1;
                index2 = number2[1] + 1;
            }
        }
        // Both strings consumed with equal segments means equal; otherwise the one with segments
        // left over counts as larger.
        if (index1 >= data1.length() && index2 >= data2.length()) {
            return 0;
        }
        if (index1 < data1.length()) {
            return 1;
        } else {
            return -1;
        }
    }

    /**
     * Parses characters from index up to the next dot or the string end and returns {value,
     * stopIndex}. Example: ("1.10", 2) gives {10, 4}. Starting on a dot gives an empty segment and
     * a NumberFormatException.
     */
    public static int[] getValue(String data, int index) {
        int[] value_length = new int[2];
        StringBuilder sb = new StringBuilder();
        while (index < data.length() && data.charAt(index) != '.') {
            sb.append(data.charAt(index));
            index++;
        }
        value_length[0] = Integer.parseInt(sb.toString());
        value_length[1] = index;
        return value_length;
    }


    /**
     * Also returns -1, 0 or 1, but treats missing trailing segments as zero: "1.2" vs "1.2.0"
     * gives 0, while "1.2" vs "1.2.1" gives -1. Equal strings return 0 before any parsing; a null
     * version1 throws NullPointerException and non-numeric segments throw NumberFormatException.
     */
    public static int compareVersion(String version1, String version2) {

        if (version1.equals(version2)) {
            return 0;
        }

        String[] versionArray1 = version1.split("\\.");//注意此处为正则匹配，不能用"."；
        String[] versionArray2 = version2.split("\\.");
        int index = 0;
        //获取最小长度值
        int minLen = Math.min(versionArray1.length, versionArray2.length);
        // The loop condition assigns diff before testing it, so diff keeps the first nonzero
        // difference: "2.5" vs "2.3" stops at index 1 with diff 2, giving 1.
        int diff = 0;
        //循环判断每位的大小
        while (index < minLen
                && (diff = Integer.parseInt(versionArray1[index])
                - Integer.parseInt(versionArray2[index])) == 0) {
            index++;
        }
        // diff 0 means every shared segment matched; only a positive extra segment decides the
        // order, so extra zeros keep the result 0.
        if (diff == 0) {
            //如果位数不一致，比较多余位数
            for (int i = index; i < versionArray1.length; i++) {
                if (Integer.parseInt(versionArray1[i]) > 0) {
                    return 1;
                }
            }

            for (int i = index; i < versionArray2.length; i++) {
                if (Integer.parseInt(versionArray2[i]) > 0) {
                    return -1;
                }
            }
            return 0;
        } else {
            return diff > 0 ? 1 : -1;
        }
    }

    /**
     * 获取应用程序名称
     */
    public static String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // Resolves the label through its resource id, so the text follows the current locale's
            // resources; an unknown package name yields null.
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Scans every installed package for the two map package-name fragments and returns their
     * labels joined by "|", or "" when neither is found. hasLocationPermision tests this string
     * with contains, so the label text here and there must match exactly.
     */
    public static String getMapAppName(Context context) {
        String appName = "";
        try {
            List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo packageInfo = packages.get(i);
                // contains rather than equals, so any package name that includes the fragment
                // matches.
                if(packageInfo.packageName.contains("com.baidu.BaiduMap"))
                    appName="百度地图";
                if(packageInfo.packageName.contains("com.autonavi.minimap")){
                    if(appName.length()>0){
                        appName = appName + "|高德地图";
                    }else{
                        appName = "高德地图";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  appName;
    }

    /**
     * Returns with a toast when no supported map app is installed. With both location permissions
     * granted it shows the chooser at once; otherwise it asks for fine location through a fresh
     * SystemUtils whose stored callback opens the chooser when the grant arrives.
     */
    public static void showChooseMapDialog(final Activity context,final double latitude, final double longitude, final String name,  String direction){

        final String appName = getMapAppName(context);
        if(TextUtils.isEmpty(appName)){
            ToastUtil.showLongToast("请先安装百度地图或高德地图！");
            return;
        }

        boolean hasLocationPermission = (checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                && checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION));
        if (hasLocationPermission) {
            hasLocationPermision(appName, context, latitude, longitude, name, direction);
        } else {
            // Each request gets its own instance, so its callback field is not shared with other
            // requests.
            SystemUtils systemUtils = new SystemUtils();
            systemUtils.setiPermissionGranted(() -> {
                hasLocationPermision(appName, context, latitude, longitude, name, direction);
            });
            systemUtils.requestPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    private static void hasLocationPermision(String appName, final Activity context, final double latitude, final double longitude, final String name, String direction) {
        if(StringUtil.isEmpty(direction)){

        }
        // Both rows start hidden and each is shown only when its label appears in appName, so a
        // single installed app gives a one-option dialog.
        final View contentView = LayoutInflater.from(context).inflate(R.layout.map_dialog, null);
        TextView tv_stu = (TextView) contentView.findViewById(R.id.tv_title);
        tv_stu.setText("选择导航应用");
        LinearLayout llty_left = (LinearLayout) contentView.findViewById(R.id.llty_left);
        LinearLayout llty_right = (LinearLayout) contentView.findViewById(R.id.llty_right);
        llty_left.setVisibility(View.GONE);
        llty_right.setVisibility(View.GONE);
        if(appName.contains("百度地图")) {
            llty_left.setVisibility(View.VISIBLE);
        }
        if(appName.contains("高德地图")) {
            llty_right.setVisibility(View.VISIBLE);
        }

        AlertDialog.Builder normalDialog = new AlertDialog.Builder(context);
        normalDialog.setView(contentView);
        final AlertDialog dialog = normalDialog.create();
        dialog.show();

        llty_left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Converts the incoming coordinates with GPSUtil.gcj02_To_Bd09 before building the
                // driving-route URI. If startActivity throws because nothing handles the URI, a
                // toast is shown instead, and the dialog is dismissed in both cases.
                double[] gd2Bd = GPSUtil.gcj02_To_Bd09(latitude, longitude);
                try {
                    Uri mUri = Uri.parse("baidumap://map/direction?destination=latlng:"+gd2Bd[0]+","+gd2Bd[1]+"|name:"+name+"&mode=driving");
                    Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
                    context.startActivity(mIntent);
                } catch (Exception e) {
                    ToastUtil.showToast("请安装百度地图");
                }
               dialog.dismiss();
            }
        });
        llty_right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Here the coordinates are passed unconverted, and %f writes each with six
                // decimals.
                double[] bd2Gd = {latitude, longitude};
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                String mAppName = "示例机构|示例应用";
                // 注册应用名、起点(我的位置), 终点经纬度,终点名称,开发者
                Uri uri = Uri.parse(String.format("androidamap://route?sourceApplication=%s&sname=我的位置&dlat=%f&dlon=%f&dname=%s&dev=0&t=2",
                        mAppName, bd2Gd[0], bd2Gd[1], name));
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(uri);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    public static boolean initUUID(Context context) {
        synchronized (SystemUtils.class) {
        }
        return true;
    }

    private static String readInstallationFile(File installation)
            throws IOException {
        RandomAccessFile file = new RandomAccessFile(installation, "r");
        byte[] buffer = new byte[(int) file.length()];
        file.readFully(buffer);
        file.close();
        String result = new String(buffer);
        Log.i(TAG, "initUUID, readInstallationFile, uuid=" + result);
        return result;
    }

    /**
     * Removes duplicates in place through a LinkedHashSet, keeping each string's first occurrence
     * in its original order, and returns the same list object: [a, b, a, c] becomes [a, b, c]. The
     * list must support clear and addAll; a fixed-size list such as one from Arrays.asList throws
     * UnsupportedOperationException.
     */
    public static List<String> removeDuplicate(List<String> list) {
        Set set = new LinkedHashSet<String>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    /**
     * A null EditText is a no-op. The keyboard is hidden only while the input method is active;
     * the field is then made unfocusable, so the caller must make it focusable again before the
     * user can type in it.
     */
    public static void hideSoftInputFromWindow(EditText et, Context context) {
        if (et != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(et.getApplicationWindowToken(), 0);
            }
            et.setFocusable(false);
            et.clearFocus();
        }
    }

    /**
     * Walks every installed package and needs an exact package-name match; a null list returns
     * false.
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断是否安装了qq
     * @param context
     *            上下文
     * @return 安装了qq返回true，没装返回false
     */

    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                // Looser than isWeixinAvilible: any package name containing both fragments counts,
                // so more than one package can satisfy it.
                if(pn.contains("com.tencent") && pn.contains("qq")){
                    return true;
                }
            }
        }
        return false;

    }

    /**
     * 是否拥有权限
     *
     * @param permission
     * @return
     */
    public static boolean checkPermission(Context context, String permission) {
        // Asks PackageManager about this app's own package at call time; a declared permission
        // that is not yet granted at runtime gives false.
        PackageManager pm = context.getPackageManager();
        boolean hasPermission = (PackageManager.PERMISSION_GRANTED ==
                pm.checkPermission(permission, getPackageInfo(context).packageName));
        return hasPermission;
    }

    /**
     * 显示权限弹出框提示
     *
     * @param noticeContent 提示文案
     */
    public static void showPermissionDialog(Activity activity, String noticeContent) {

        // One-button notice saying the named permission is off; its confirm only dismisses the
        // dialog and neither opens settings nor requests anything.
        NoticeDialog noticeDialog = new NoticeDialog(activity);
        noticeDialog.setTvSureContentVisible(true);
        noticeDialog.setBottomButtonLayoutVisible(false);
        noticeDialog.setLinearLayoutInputVisible(false);
        noticeDialog.setNoticeContent(noticeContent + "权限已关闭，请您去手机设置中开启。");
        noticeDialog.setSureButtonText("确定");
        noticeDialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeDialog.dismiss();
            }
        });
        noticeDialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


    /**
     * Picks the title and text from the permissions, shows them in a NoticeDialog after 500 ms,
     * and runs noticeSure only after the user confirms. The checks run in order and later matches
     * overwrite earlier ones, so the precedence is audio, then storage, location, camera and
     * phone: asking for CAMERA and RECORD_AUDIO together shows the recording text. With no match
     * the generic title stays and the message is empty.
     */
    public void showNoticeBeforeRequestPermission(SystemUtils.INoticeSure noticeSure, Activity context, String... permissions) {

        String title = "提示";
        String noticeContent = "";

        if (Arrays.stream(permissions).anyMatch(permission -> permission.contains(Manifest.permission.CALL_PHONE))) {
            title = "开启拨打电话权限";
            noticeContent = "为了能拨打电话，需要获取您的授权";
        }
        if (Arrays.stream(permissions).anyMatch(permission -> permission.contains(Manifest.permission.CAMERA))) {
            title = "开启相机权限";
            noticeContent = "为了能扫描二维码、条形码，或者拍摄照片，需要获取您的授权";
        }
        if (Arrays.stream(permissions).anyMatch(permission -> permission.contains(Manifest.permission.ACCESS_FINE_LOCATION))) {
            title = "开启定位权限";
            noticeContent = "为了能导航到指定位置，需要获取您的授权";
        }
        if (Arrays.stream(permissions).anyMatch(permission -> permission.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
                || permission.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {

            title = "开启存储空间权限";
            noticeContent = "为了能更新到最新版本app，或者打开照片，需要获取您的授权";
        }
        if (Arrays.stream(permissions).anyMatch(permission -> permission.contains(Manifest.permission.RECORD_AUDIO))) {
            title = "开启录音权限";
            noticeContent = "为了能语音聊天或者发送语音消息，需要获取您的授权";
        }

        NoticeDialog noticeDialog = new NoticeDialog(context);
        noticeDialog.setLinearLayoutInputVisible(false);
        noticeDialog.setBottomButtonLayoutVisible(false);
        noticeDialog.setTvSureContentVisible(true);
        noticeDialog.setTitle(title);
        noticeDialog.setNoticeContent(noticeContent);
        noticeDialog.setSubmitButtonText("我知道了");
        noticeDialog.setSureListener(view -> {
            noticeDialog.dismiss();
            if (noticeSure != null) {
                noticeSure.noticeSureClick();
            }
        });
        View decorView = context.getWindow().getDecorView();
        try {
            // Deferred 500 ms on the decor view's message queue, and the runnable looks the decor
            // view up again when it runs; the catch covers only the posting, not exceptions thrown
            // inside run.
            decorView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    noticeDialog.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                }
            }, 500);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取权限
     *
     * @param context
     * @param permissions
     */
    public void requestPermission(Activity context, String... permissions) {
        // Set when any permission needs no rationale, meaning it was never asked for or was denied
        // with don't-ask-again. Then the notice is shown, and its confirm calls
        // PermissionsUtil.requestPermission with a PermissionGrantedListener wrapping this
        // instance, so iPermissionGranted must be set before this call. If every permission needs
        // a rationale, nothing is requested and one toast per matched category is shown. An empty
        // array takes that second branch and shows nothing.
        boolean isShowRequestPermission = false;
        for (int p = 0; p < permissions.length; p++) {
            boolean hasShow = ActivityCompat.shouldShowRequestPermissionRationale(context, permissions[p]);
            if (!hasShow) {
                isShowRequestPermission = true;
                break;
            }
        }

        if (isShowRequestPermission) {
            showNoticeBeforeRequestPermission(() -> {
                PermissionsUtil.requestPermission(
                        context, new PermissionGrantedListener(this), permissions);
            }, context, permissions);
        } else {
            // Each category is checked on its own, so a request for camera and audio shows two
            // toasts.
            if (Arrays.stream(permissions).anyMatch(permission -> permission.contains(Manifest.permission.CALL_PHONE))) {
                ToastUtil.showShortToast("拨打电话权限被禁用");
            }
            if (Arrays.stream(permissions).anyMatch(permission -> permission.contains(Manifest.permission.CAMERA))) {
                ToastUtil.showShortToast("相机权限被禁用");
            }
            if (Arrays.stream(permissions).anyMatch(permission -> permission.contains(Manifest.permission.ACCESS_FINE_LOCATION))) {
                ToastUtil.showShortToast("定位权限被禁用");
            }
            if (Arrays.stream(permissions).anyMatch(permission -> permission.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
                    || permission.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                ToastUtil.showShortToast("存储空间权限被禁用");
            }
            if (Arrays.stream(permissions).anyMatch(permission -> permission.contains(Manifest.permission.RECORD_AUDIO))) {
                ToastUtil.showShortToast("录音权限被禁用");

            }
        }
    }
    /**
     * Stored by setiPermissionGranted and run by PermissionGrantedListener when the library
     * reports the permissions granted.
     */
    public interface IPermissionGranted{
        void permissionGranted();
    }

    /**
     * Probes by opening the default camera and writing its parameters back. Any exception, such as
     * the camera being held elsewhere or access refused, gives false, and the camera is released
     * whenever the open succeeded.
     */
    public static boolean isCameraCanUse(){
        boolean canUse =true;
        Camera mCamera=null;
        try{
            mCamera=Camera.open();
            Camera.Parameters mParameters=mCamera.getParameters();
            mCamera.setParameters(mParameters);
        }catch(Exception e){
            canUse=false;
        }
        if(mCamera!=null){
            mCamera.release();
        }
        return canUse;
    }
    /**
     * 判断定位服务是否开启
     *
     * @param context
     * @return true 表示开启
     */
    public static boolean isLocServiceEnable(Activity context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True when either the GPS or the network provider is enabled; both off is the only false
        // case.
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;

    }

    /**
     * Package-private so PermissionGrantedListener in this package can read it; while null, a
     * grant triggers nothing.
     */
    IPermissionGranted iPermissionGranted;

    public void setiPermissionGranted(IPermissionGranted iPermissionGranted) {
        this.iPermissionGranted = iPermissionGranted;
    }

    /**
     * 是否是debug版本
     * @return true-是，否则false
     */
    public static boolean isApkInDebug() {
        try {
            ApplicationInfo info = MyApplication.newInstance().getApplicationInfo();
            // Tests the FLAG_DEBUGGABLE bit of the application info; any exception returns false.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    //生成二维码图片
    public static Bitmap GenerateQRcode(Activity context, String text) {
        try {
            // Encodes text as a square QR bitmap 200 dp wide, converted to pixels for the screen
            // density; on any failure the trace is printed and null is returned.
            return QRCodeEncoder.syncEncodeQRCode(text, BGAQRCodeUtil.dp2px(context, 200), null);
        } catch (Exception e){
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Maps the type label to a ZXing format, falling back to CODE_128 for null, empty or unknown
     * labels, then encodes into a 200 by 50 matrix. Null text returns null, and so does a
     * WriterException.
     */
    public static Bitmap barcodeFormatCode(String text, String type) {

        if (text == null) return null;
        BarcodeFormat format = BarcodeFormat.CODE_128;
        if (!StringUtil.isEmpty(type)) {

            switch (type) {
                case "EAN-13":
                    format = BarcodeFormat.EAN_13;
                    break;
                case "UPC-A":
                    format = BarcodeFormat.UPC_A;
                    break;
                case "CODE39":
                    format = BarcodeFormat.CODE_39;
                    break;
                case "CODE128":
                    format = BarcodeFormat.CODE_128;
                    break;

            }
        }
        try {
            MultiFormatWriter writer = new MultiFormatWriter();
            BitMatrix bm = writer.encode(text, format, 200, 50, null); //创建位矩阵
            return bitMatrix2Bitmap(bm);

        } catch (WriterException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Fills an ARGB array row-major at index x + y*w, black for set modules and white elsewhere:
     * in a 200-wide matrix the module (3, 2) lands at 3 + 2*200 = 403. setPixels with stride w
     * copies it into a new bitmap.
     */
    private static Bitmap bitMatrix2Bitmap(BitMatrix matrix) {
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int []rawData = new int[w*h];
        for(int i = 0;i < w;i++) {
            for(int j = 0;j < h;j++) {
                int color = Color.WHITE;
                if(matrix.get(i, j)) {
                    color = Color.BLACK;
                }
                rawData[i + (j * w)] = color;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(rawData, 0, w, 0, 0, w, h);
        return bitmap;
    }
    //调取领星授权
    public static void lxAuth(final Activity activity ) {
        final LxAuthAction lxAuthAction = new LxAuthAction(activity);
        // The session user's id becomes the AUTH action's string argument and is kept in id so the
        // success callback confirms the same user through LoginManager. Start, failure and cancel
        // each show a toast with the action name; failure also records a MobclickAgent event
        // carrying the user map plus result=fail.
        long userId = UserSession.getInstance().getUserInfo().getUserId();
        final long id = userId;
        lxAuthAction.setAction(Action.AUTH, ""+id).setCallBack(new LxAuthListener() {
            @Override
            public void onStart(Action currentAction) {
                Toast.makeText(activity, currentAction.getName() + "开始", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onSuccess(Action currentAction) {
                LoginManager.getInstance().confirmByTalriVan(id, activity);

            }

            @Override
            public void onFail(Action currentAction, int code, String msg) {
                Map<String, Object> map = getUMEventObjectMap();
                map.put("result", "fail");
                MobclickAgent.onEventObject(MyApplication.newInstance(), "smrz_lx_jg", map);
                Toast.makeText(activity, currentAction.getName() + "失败" + "：code:msg：" + msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(Action currentAction) {
                Toast.makeText(activity, currentAction.getName() + "取消", Toast.LENGTH_SHORT).show();
            }
        }).start();
    }
    /**
     * Returns a new mutable HashMap on each call, so callers can add keys such as result. User
     * fields are filled only when a session user exists; otherwise the map is empty.
     */
    public static Map<String, Object> getUMEventObjectMap() {
        Map<String, Object> map = new HashMap<>();
        UserInfo userInfo = UserSession.getInstance().getUserInfo();

        if (userInfo != null) {
            map.put("name", userInfo.getName());
            map.put("mobile", userInfo.getMobile());
            map.put("card_type", "01");
            map.put("card_num", userInfo.getIdNo());
            map.put("sys_user_id", "" + userInfo.getUserId());
        }
        return map;
    }
    public static int audioSource = MediaRecorder.AudioSource.MIC; //音频采集源(默认麦克风：1)
    public static int sampleRateInHz = 44100; //采样率
    public static int channelConfig = AudioFormat.CHANNEL_IN_STEREO; //立体声
    public static int audioFormat = AudioFormat.ENCODING_PCM_16BIT; //量化位数
    public static int bufferSizeInBytes = 0;


    //通过试录音判断是否有录音权限
    public static boolean isHasPermission(Context context) {
        //最小录音缓存
        int minBufferSize = AudioRecord.getMinBufferSize(44100,
                AudioFormat.CHANNEL_IN_STEREO,
                AudioFormat.ENCODING_PCM_16BIT);
        // Trial recording from the microphone at 44100 Hz, stereo, 16-bit, with the minimum buffer
        // size. An IllegalStateException from startRecording is swallowed, and the state check
        // below then decides. If recording never starts, or the read returns no data, the result
        // is false. A stopped state after a good read returns true; otherwise the recorder is
        // stopped and released before returning true.
        AudioRecord audioRecord = new AudioRecord(
                MediaRecorder.AudioSource.MIC,
                44100,
                AudioFormat.CHANNEL_IN_STEREO,
                AudioFormat.ENCODING_PCM_16BIT,
                minBufferSize);

        try {
            audioRecord.startRecording();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            return false;
        }
        //根据开始录音判断是否有录音权限
        byte[] bytes = new byte[1024];
        int read = audioRecord.read(bytes, 0, 1024);
        // An error code or zero bytes read both count as no recording permission.
        if (read == AudioRecord.ERROR_INVALID_OPERATION || read <= 0) {
            return false;
        }
        if(audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED) {
            return true;
        }
        audioRecord.stop();
        audioRecord.release();
        return true;
    }

    /**
     * 是否有录音权限
     * @param context
     * @return
     */
    public static boolean isHasRecordPermission(Activity context) {
        // From Android 6.0 the runtime permission check decides; older releases grant permissions
        // at install time, so a real recording attempt is used there instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean hasRecordPermission = checkPermission(context, Manifest.permission.RECORD_AUDIO);
            return hasRecordPermission;
        } else {
            return isHasPermission(context);
        }
    }

    /**
     * Opens the dialer with the number filled in through ACTION_DIAL, which needs no CALL_PHONE
     * permission; an empty string shows a toast instead, and call_tel must not be null.
     */
    public static void callTelUI(Activity context, String call_tel) {

        if(!call_tel.equals("")){
            Uri uri = Uri.parse("tel:" + call_tel);
            Intent it = new Intent(Intent.ACTION_DIAL, uri);
            context.startActivity(it);

        }else{
            ToastUtil.showLongToast("号码不能为空");
        }
    }
    /**
     * Places the call directly through ACTION_CALL. Without CALL_PHONE, a fresh SystemUtils stores
     * the dial step as its grant callback and requestPermission runs the notice-then-request flow;
     * null or empty numbers show a toast instead.
     */
    public static void callTel(Activity context, String call_tel){
        if(!StringUtil.isEmpty(call_tel)){

            Uri uri = Uri.parse("tel:" + call_tel);
            if(ActivityCompat.checkSelfPermission(MyApplication.newInstance(),Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED){
                SystemUtils systemUtils = new SystemUtils();
                systemUtils.setiPermissionGranted(() -> {
                    hasCallPhonePermission(context, uri);
                });
                systemUtils.requestPermission(context, Manifest.permission.CALL_PHONE);
            }else{
                hasCallPhonePermission(context, uri);
            }
        }else{
            ToastUtil.showLongToast("号码不能为空");
        }
    }

    private static void hasCallPhonePermission(Activity context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        // FLAG_ACTIVITY_NEW_TASK starts the call screen in its own task even though an Activity is
        // passed.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(uri);
        context.startActivity(intent);
    }
}
