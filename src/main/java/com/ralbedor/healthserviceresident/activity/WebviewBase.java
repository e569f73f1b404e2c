/*
 * Hosts a web page in a WebView and answers its JavaScript bridge calls with native location,
 * audio recording, QR scanning, map navigation and phone dialing. The HesAndroidtoJs methods are
 * called from page script on a WebView background thread, so they post their replies to the UI
 * thread. Replies go back by evaluating global page functions such as notifyLocationFromApp and
 * appRecordNotify, with Gson JSON passed as a single-quoted string. A location request runs from
 * getLocationFromNative through mLocationClient and mLocationListener into the shared
 * locationReslut, and locationResultToJs converts and sends it. init must run before any location
 * request because it creates mLocationClient.
 */
package com.ralbedor.healthserviceresident.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.cim.smart.library.utils.ToastUtils;
import com.google.gson.Gson;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.utils.GPSUtil;
import com.ralbedor.healthserviceresident.utils.RecordUtils;
import com.ralbedor.healthserviceresident.utils.SystemUtils;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.WebUrlBean;
import com.ralbedor.healthserviceresident.vo.web.AppInfo;
import com.ralbedor.healthserviceresident.vo.web.LocationReslut;
import com.ralbedor.healthserviceresident.vo.web.Navigation;
import com.ralbedor.healthserviceresident.vo.web.QrCode;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * Protected state is shared with subclasses; domainData is sent to the page verbatim by
 * getDomainDataFromNative, and naviBar, userAgent, webUrlBean and header are not read here.
 */
public class WebviewBase extends BaseCompatActivity {
    @BindView(R.id.iv_back)
    protected ImageView ivBack;
    @BindView(R.id.iv_close)
    protected ImageView ivClose;
    @BindView(R.id.tv_title)
    protected TextView tvTitle;
    @BindView(R.id.rl_top)
    protected RelativeLayout rlTop;
    @BindView(R.id.webView)
    protected WebView webView;
    @BindView(R.id.pbar_more)
    protected ProgressBar progressBar;

    protected WebUrlBean webUrlBean;
    protected List<WebUrlBean.Header> header = null;

    protected String naviBar;
    protected String userAgent;
    protected String domainData;

    /**
     * One result object is reused for every fix; each listener callback overwrites its data and ok
     * flag before reporting.
     */
    protected LocationReslut locationReslut = new LocationReslut();
    protected String title = "";

    protected AMapLocationClient mLocationClient = null;
    /**
     * Set by the page on each location request; "gps" and "bd09" convert the coordinates, and any
     * other value sends them as the client reported them.
     */
    protected String locationType = "";
    private final static int REQUEST_CODE_SCAN = 0;//扫码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_privacy);
        ButterKnife.bind(this);

        // Starts as failed with no data, so a reply sent before any fix, such as after a
        // permission denial, reports failure.
        locationReslut.setData(null);
        locationReslut.setOk(false);
    }

    /**
     * Creates the location client and settles the location permission; it starts no fix itself,
     * since fixes start only when the page asks or when the permission is granted.
     */
    protected void init() {

        mLocationClient = new AMapLocationClient(this);
        // 设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

        //请求定位权限
        int hasPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (hasPermission == PackageManager.PERMISSION_GRANTED) {
            openLocationPermission = true;
        } else {
            boolean showRationaleAsk = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION);
            // No rationale is due on a first request or after the user chose not to be asked
            // again, so a notice is shown first and the request runs only when the user confirms
            // it.
            if (!showRationaleAsk) {
                SystemUtils systemUtils = new SystemUtils();
                systemUtils.showNoticeBeforeRequestPermission(new SystemUtils.INoticeSure() {
                    @Override
                    public void noticeSureClick() {
                        //执行请求权限
                        ActivityCompat.requestPermissions(WebviewBase.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSION_LOCATION);
                    }
                }, this, Manifest.permission.ACCESS_FINE_LOCATION);
            } else {
                ActivityCompat.requestPermissions(WebviewBase.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSION_LOCATION);
            }
        }
    }

    private final static int REQUEST_PERMISSION_LOCATION = 1;
    private final static int REQUEST_PERMISSION_AUDIO = 2;

    /**
     * Only grantResults[0] is read for both request codes; for audio that is the storage-write
     * result, and startRecord checks all three permissions again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_PERMISSION_AUDIO) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startRecord();
            } else {
                ToastUtils.showToast(this, "权限被禁用");
            }
        } else if (requestCode == REQUEST_PERMISSION_LOCATION) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openLocationPermission = true;
                // The page may already be waiting, so a grant starts a fix at once and
                // mLocationListener reports it.
                mLocationClient.startLocation();
            } else {
                openLocationPermission = false;
                // A denial still answers the page with the failed result, so notifyLocationFromApp
                // is always called.
                locationResultToJs();
                ToastUtils.showToast(this, "权限被禁用");
            }
        }
    }

    /**
     * 开始录音
     */
    private CountDownTimer countDownTimer;
    /**
     * Guards the recorder: true from a successful start until stopRecord or the timer ends it.
     */
    private boolean startRecord = false;
    private long recordStartTime = 0;

    /**
     * A call without all three permissions never records; it either asks for them or shows a toast
     * and returns, and recording begins on a later call, for example from
     * onRequestPermissionsResult after a grant.
     */
    private void startRecord() {
        int hasPermissionRecordAudio = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int hasPermissionAudio = ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        int hasPermissionStorage = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        if (hasPermissionAudio == PackageManager.PERMISSION_GRANTED && hasPermissionRecordAudio == PackageManager.PERMISSION_GRANTED && hasPermissionStorage == PackageManager.PERMISSION_GRANTED) {
            // 已有权限
        } else {
            boolean showRationaleRecordAudioAsk = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            boolean showRationaleAudioAsk = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO);
            boolean showRationaleStorageAsk = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            // The notice-and-request path is taken if any one of the three has no rationale due;
            // only when all three have one does it show a toast without requesting.
            if (!showRationaleRecordAudioAsk || !showRationaleAudioAsk || !showRationaleStorageAsk) {
                SystemUtils systemUtils = new SystemUtils();
                systemUtils.showNoticeBeforeRequestPermission(new SystemUtils.INoticeSure() {
                    @Override
                    public void noticeSureClick() {
                        //执行请求权限
                        ActivityCompat.requestPermissions(WebviewBase.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION_AUDIO);
                    }
                }, this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
                return;
            } else {
                ToastUtil.showShortToast("权限被禁用");
                return;
            }
        }

        // A second start while recording is ignored, so the start time and timer are not reset.
        if (startRecord) {
            //录音中，不处理
            return;
        }
        recordStartTime = System.currentTimeMillis();
        startRecord = true;
        RecordUtils.startRecordAudio(WebviewBase.this);

        //开始倒计时
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 3 * 60 * 1000 = 180000 ms caps a recording at three minutes; ticks every 1000 ms do
        // nothing, and the end stops it with event 1.
        countDownTimer = new CountDownTimer(3 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                stopRecord(1);
                startRecord = false;
            }
        };
        countDownTimer.start();
    }

    /**
     * 停止录音
     *
     * @param event 停止录音类型：0主动停止录音，1倒计时结束
     */
    private void stopRecord(final int event) {
        // Stopping when nothing is recording does nothing, so the timer end and a page stop cannot
        // both report.
        if (!startRecord) {
            return;
        }
        startRecord = false;
        long currentTime = System.currentTimeMillis();
        // Recordings under 300 ms are discarded: the recorder is stopped but the page gets no
        // appRecordNotify, so a stop 250 ms after the start only shows a toast.
        if (currentTime - recordStartTime < 300) {
            ToastUtil.showShortToast("录音时间太短");
            try {
                RecordUtils.stopRecordAudio();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // The payload always has type "aac" and the event code; isOk, data and msg depend on
        // whether the recorder stopped cleanly, with data being whatever stopRecordAudio returned.
        final HashMap map = new HashMap();
        map.put("type", "aac");
        map.put("event", event);
        try {
            String result = RecordUtils.stopRecordAudio();
            map.put("isOk", true);
            map.put("data", result);
            map.put("msg", "");
        } catch (Exception e) {
            e.printStackTrace();
            map.put("isOk", false);
            map.put("data", null);
            map.put("msg", "录音出错");
        }

        final Gson gson = new Gson();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript("javascript:appRecordNotify('" + gson.toJson(map) + "')",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) { }
                        }
                );
            }
        });
        ToastUtil.showShortToast("停止录音");
    }

    /**
     * Set by init and the permission result; getLocationFromNative reads it to choose between
     * starting a fix and replying at once.
     */
    private boolean openLocationPermission = false;
    //声明定位回调监听器
    protected AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // 每次定位都从“失败”开始，失败时不会再报上一次的位置
            locationReslut.setData(null);
            locationReslut.setOk(false);
            if (location != null) {
                // Only error code 0 is treated as a fix; every other outcome reports the failed
                // state set just above.
                if (location.getErrorCode() == 0) {
                    LocationReslut.Data data = locationReslut.new Data();
                    data.setAddress(location.getAddress());
                    data.setCity(location.getCity());
                    data.setCountry(location.getCountry());
                    data.setStreetNum(location.getStreetNum());
                    data.setStreet(location.getStreet());
                    data.setDistrict(location.getDistrict());
                    data.setProvince(location.getProvince());
                    data.setLatitude(location.getLatitude());
                    data.setLongitude(location.getLongitude());
                    locationReslut.setData(data);
                    locationReslut.setOk(true);
                    locationResultToJs();
                    mLocationClient.stopLocation();
                } else {
                    locationResultToJs();
                    Log.e("定位错误", location.getErrorCode() + ":" + location.getErrorInfo());
                }
            } else {
                locationResultToJs();
                Log.e("定位失败", "");
            }
        }
    };

    /**
     * Stops the client first so each request gives one reply, then converts and sends the shared
     * result.
     */
    private void locationResultToJs() {
        mLocationClient.stopLocation();
        final Gson gson = new Gson();

        Log.i("location", gson.toJson(locationReslut));
        LocationReslut.Data data = locationReslut.getData();
        if (locationReslut.isOk()) {
            switch (locationType) {
                case "gps":
                    // The converters return latitude at index 0 and longitude at index 1; they
                    // overwrite the shared data in place, and the next callback replaces it.
                    double[] doubles = GPSUtil.gcj02_To_Gps84(data.getLatitude(), data.getLongitude());
                    data.setLatitude(doubles[0]);
                    data.setLongitude(doubles[1]);
                    break;
                case "bd09":
                    double[] doubes1 = GPSUtil.gcj02_To_Bd09(data.getLatitude(), data.getLongitude());
                    data.setLatitude(doubes1[0]);
                    data.setLongitude(doubes1[1]);
                    break;
            }
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript("javascript:notifyLocationFromApp('" + gson.toJson(locationReslut) + "')",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                            }
                        }
                );
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation(); //停止定位
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (startRecord) {
            try {
                RecordUtils.stopRecordAudio();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Page-facing bridge; each method runs on a WebView thread, so view changes and script calls
     * are posted with runOnUiThread.
     */
    public class HesAndroidtoJs {
        @JavascriptInterface
        public void getAppInfoFromNative() {

        }

        @JavascriptInterface
        public void getDomainDataFromNative() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.evaluateJavascript("javascript:notifyDomainDataFromApp('" + domainData + "')",
                            new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                }
                            }
                    );
                }
            });
        }

        @JavascriptInterface
        public void getLocationFromNative(String type) {
            // The type is stored before the fix starts because locationResultToJs reads it later;
            // without permission the page gets the current result at once.
            locationType = type;
            if (openLocationPermission) {
                if (mLocationClient != null) {
                    mLocationClient.startLocation();
                }
            } else {
                locationResultToJs();
            }
        }

        /**
         * 是否隐藏头部栏
         */
        @JavascriptInterface
        public void setNaviBarVisible(String navi) {

            Gson gson = new Gson();
            // Gson parses JSON numbers in a raw HashMap as Double, so {"visible":1} gives "1.0"
            // and shows the bar; any other value, including a missing key read as "null", hides
            // it.
            HashMap map = gson.fromJson(navi, HashMap.class);
            System.out.println(navi);
            String visible = "" + map.get("visible");
            runOnUiThread(() -> {
                if ("1.0".equals(visible)) {
                    // A missing title shows the text "null", because the value is concatenated
                    // onto an empty string.
                    String title = "" + map.get("title");
                    tvTitle.setText(title);
                    rlTop.setVisibility(View.VISIBLE);

                } else {
                    rlTop.setVisibility(View.GONE);
                }
            });
        }

        @JavascriptInterface
        public void exitWebView() {
            finish();
        }

        @JavascriptInterface
        public void startRecordFromNative() {
            startRecord();
        }

        @JavascriptInterface
        public void stopRecordFromNative() {
            // The timer is cancelled even when stopRecord returned early, so it cannot fire a
            // second stop later.
            stopRecord(0);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }

        @JavascriptInterface
        public void getNavigationFromNative(String jsonObj) {
            Gson gson = new Gson();
            Navigation navi = gson.fromJson(jsonObj, Navigation.class);
            // The page's coordinate type is passed through with the point and name to the map
            // chooser.
            SystemUtils.showChooseMapDialog(WebviewBase.this, navi.getLat(), navi.getLng(), navi.getName(), navi.getCoordType());
        }

        @JavascriptInterface
        public void callTelFromNative(String tel) {
            SystemUtils.callTel(WebviewBase.this, tel);
        }

        /**
         * 拨打电话ui
         * @param tel
         */
        @JavascriptInterface
        public void callTelUIFromNative(String tel) {
            SystemUtils.callTelUI(WebviewBase.this, tel);
        }

        @JavascriptInterface
        public void appInfoNotify(final String strJsonObj) {
            Gson gson = new Gson();
            final AppInfo appinfo = gson.fromJson(strJsonObj, AppInfo.class);
        }

        @JavascriptInterface
        public void scanQRCodeFromNativ() {
            // Without camera permission the scan starts from the grant callback; either way the
            // result comes back to this activity with REQUEST_CODE_SCAN.
            if (!SystemUtils.checkPermission(WebviewBase.this, Manifest.permission.CAMERA)) {
                SystemUtils systemUtils = new SystemUtils();
                systemUtils.setiPermissionGranted(() -> ScanActivity.startActivityForResult(WebviewBase.this, REQUEST_CODE_SCAN));
                systemUtils.requestPermission(WebviewBase.this, Manifest.permission.CAMERA);
            } else {
                ScanActivity.startActivityForResult(WebviewBase.this, REQUEST_CODE_SCAN);
            }
        }

        @JavascriptInterface
        public void qrCodeNotify(final String strJsonObj) {
            Gson gson = new Gson();
            final QrCode qrcode = gson.fromJson(strJsonObj, QrCode.class);
        }
    }
}
