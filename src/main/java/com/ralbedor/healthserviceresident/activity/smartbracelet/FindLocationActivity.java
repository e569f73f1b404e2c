/*
 * Shows a map screen for one smart-bracelet device and asks a server to make the bracelet report
 * its position. Pressing the button opens a confirmation dialog. On confirm, a GET sends a
 * location order for the device id passed in through start, and when the server accepts it a
 * second dialog triggers the first fetch of the newest stored position. An empty result starts a
 * 30-second Handler loop that polls again, with callInterfaceNum counting polls so the flow gives
 * up after the third, while a non-empty result drops a marker and centres the map. The map view
 * and a one-shot phone location client follow the activity lifecycle.
 */
package com.ralbedor.healthserviceresident.activity.smartbracelet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.builder.GetBuilder;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.GetNewesLocation;
import com.ralbedor.healthserviceresident.vo.SendOrderBean;
import com.ralbedor.healthserviceresident.widget.popwindow.NoticeDialog;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * Implements LocationSource so the map's my-location layer can hand this activity a change
 * listener through activate and deactivate.
 */
public class FindLocationActivity extends BaseCompatActivity implements LocationSource {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * The device id travels in the "data" extra that onCreate reads back, and
     * FLAG_ACTIVITY_SINGLE_TOP keeps a launch from stacking a second copy when this screen is
     * already on top.
     */
    public static void start(Activity activity, String deviceID) {
        Intent intent = new Intent(activity, FindLocationActivity.class);
        intent.putExtra("data", deviceID);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @BindView(R.id.bmapView)
    TextureMapView mMapView;
    private AMap aMap;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.btn_operation)
    Button btnOperation;

    //UI控制对象
    private UiSettings mUiSettings;
    //定位服务客户端
    private AMapLocationClient locationClient = null;
    //定位服务客户端选项
    private AMapLocationClientOption locationOption = null;
    //定位变化监听器
    private OnLocationChangedListener mListener = null;

    /**
     * Used both as a query parameter of the order request and as the value substituted into the
     * newest-location URL; it is set once in onCreate and becomes null if the launching intent has
     * no "data" extra.
     */
    private String deviceID = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_location);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);

        Intent intent = getIntent();
        if (intent != null) {
            deviceID = intent.getStringExtra("data");
        }

        toolbarTitle.setText("位置查询");
        tvTitle.setText("位置查询");
        tvNotice.setText("手环收到命令后，会开启定位，定位成功后会发送位置到健康e家中");


        if (mMapView != null) {
            // TextureMapView needs the activity lifecycle forwarded to it: this call has to come
            // before getMap, and onResume, onPause, onSaveInstanceState and onDestroy below pass
            // on the rest.
            mMapView.onCreate(savedInstanceState);
            aMap = mMapView.getMap();

            // Zoom is fixed here before any position is known; later results use changeLatLng,
            // which moves only the centre, so this zoom level is kept.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(15f));
        }
        //初始化定位
        initLocation();
        //启动定位
        startLocation();


        // The settings object is read only after the map exists; it is used below to show the
        // default my-location button.
        mUiSettings = aMap.getUiSettings();

        //初始化定位蓝点样式类
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);
        mUiSettings.setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示，非必需设置。
        //启用定位图层
        aMap.setMyLocationEnabled(true);

        // The click only starts the confirmation; the order itself is sent from the dialog's
        // submit listener.
        btnOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled and greyed until the flow ends: cancel, a located result, a failed
                // order request, leaving the screen or the third poll re-enable it. A failed
                // first poll leaves it disabled.
                btnOperation.setClickable(false);
                btnOperation.setBackgroundResource(R.drawable.rect_solid_and_stroke_gray_corner_5dp);
                showDialog("命令下发", "您确认将\"位置查询\"指令下发到智能手环设备上？");
            }
        });


    }

    /**
     * 初始化定位
     */
    private void initLocation() {

        //初始化client
        locationClient = new AMapLocationClient(FindLocationActivity.this);
        // The option object is kept in a field because startLocation applies it to the client
        // again before starting.
        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setOnceLocation(true);//可选，设置是否单次定位。默认是false
        mOption.setOnceLocationLatest(true);//可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        return mOption;
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        // 停止定位
        locationClient.stopLocation();
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        // The fields are nulled after the client is destroyed, so a repeated call finds null and
        // does nothing.
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }


    /**
     * 定位监听
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing cancels any queued 30-second poll, so polling does not resume on return; a
        // request already sent can still deliver its result afterwards.
        mMapView.onPause();
        try {
            handler.removeCallbacks(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        enableOperation();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map view is torn down first, then the location client.
        mMapView.onDestroy();
        destroyLocation();
    }


    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Keeps the listener the map supplies when its my-location layer is enabled; deactivate
        // clears it again.
        mListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        mListener = null;
    }


    //提示框输入交互
    private void showDialog(String title, String content) {
        // A new NoticeDialog is built on each call and its input row is hidden, so it acts as a
        // plain submit/cancel prompt.
        final NoticeDialog noticeDialog = new NoticeDialog(FindLocationActivity.this);
        noticeDialog.setLinearLayoutInputVisible(false);
        noticeDialog.setTitle(title);
        noticeDialog.setNoticeContent(content);
        noticeDialog.setSubmitListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before sending; the button stays disabled until the
                // order request answers.
                noticeDialog.dismiss();
                sendCommandToSmartBracelet();


            }
        });
        noticeDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeDialog.dismiss();
                enableOperation();
            }
        });
        noticeDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
    }

    private void showDialogNext(String content) {
        // This is the second step, shown only after the server accepted the order. It offers a
        // single confirm button instead of the submit/cancel pair, and that button starts the
        // first poll.
        final NoticeDialog noticeDialog = new NoticeDialog(FindLocationActivity.this);
        noticeDialog.setLinearLayoutInputVisible(false);
        noticeDialog.setTitle("命令下发");
        noticeDialog.setNoticeContent(content);
        noticeDialog.setBottomButtonLayoutVisible(false);
        noticeDialog.setTvSureContentVisible(true);
        noticeDialog.setSureButtonText("确认");
        noticeDialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeDialog.dismiss();
                //查询手环位置
                getSmartBraceletLocation();
                ToastUtil.showLongToast("正在查询手环位置，请保持手环开机状态，定位成功后会在地图上显示。");

            }
        });
        noticeDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
    }

    /** 恢复“位置查询”按钮，可以再次下发 */
    private void enableOperation() {
        // Several paths call this, and repeated calls just set the same clickable state and green
        // background again.
        btnOperation.setClickable(true);
        btnOperation.setBackgroundResource(R.drawable.rect_solid_and_stroke_green_corner_5dp);
    }

    /**
     * Created with the activity on the UI thread, so runnable and the view updates it leads to run
     * on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Counts polls: the confirm-dialog poll is 1, and the timer's first and second runs are 2 and
     * 3. For example, with a first poll at t, the polls fall at t, t+30 s and t+60 s.
     */
    private int callInterfaceNum = 0;
    private Runnable runnable = new Runnable() {
        public void run() {
            //每30秒轮询一次手环位置
            callInterfaceNum++;
            // The counter is bumped before the request, so the response handler checks this poll's
            // own number; an empty answer at count 2 changes nothing, and the re-post below
            // carries the loop on to count 3.
            getSmartBraceletLocation();
            // Re-posts itself every 30 seconds, so the loop runs until some path calls
            // handler.removeCallbacks(runnable); only a failed or empty poll at count 3, a
            // non-empty result and onPause stop it.
            handler.postDelayed(this, 1000 * 30);
        }
    };

    private void sendCommandToSmartBracelet() {
        //发送位置查询命令
        SendOrderBean sendOrderBean = new SendOrderBean();
        sendOrderBean.setCRSet("1");
        sendOrderBean.setDeviceId(deviceID);

        final RequestEntity requestEntity = new RequestEntity<SendOrderBean>();
        // The order goes in the query string as the device id plus orderType=CR, with headers
        // supplied by RequestEntity.
        String reUrl = Contants.APIURL.GET_BRACELET_SUBMITBRACELETORDER.getUrl() + "?deviceId=" + deviceID + "&orderType=" + "CR";

        GetBuilder builder = OkHttpUtils.get().url(reUrl);

        builder.headers(requestEntity.getHeader())
                .build().execute(new JsonCallBack<ResponseEntity<String>>() {

            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
                enableOperation();
            }

            @Override
            public void onResponse(ResponseEntity<String> responseEntity, RequestCall requestCall) {
                if (responseEntity.isOK()) {
                    // Resetting to 1 means a new order after an earlier run starts again at poll 1
                    // instead of continuing from 3.
                    callInterfaceNum = 1;
                    showDialogNext("命令已下发至服务器，请确保智能手环处于开启状态，手环接收到命令会有一定程度的延迟");
                } else {
                    ToastUtil.showLongToast(responseEntity.getErrorMsg());
                    enableOperation();
                }
            }
        });
    }

    /**
     * 获取手环最新位置
     */

    private void getSmartBraceletLocation() {

        final RequestEntity requestEntity = new RequestEntity();
        // The endpoint template holds a {deviceId} placeholder that is replaced textually with the
        // device id.
        GetBuilder builder = OkHttpUtils.get().url(Contants.APIURL.GET_NEWESTLOCATION.getUrl().replace("{deviceId}", deviceID));

        builder.headers(requestEntity.getHeader())
                .build().execute(new JsonCallBack<ResponseEntity<ArrayList<GetNewesLocation>>>() {

            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                // The same error handling is used for the first poll and for timer polls. A
                // network error stops a running timer only from the third poll on.
                dismissProgressDialog();
                ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
                if (callInterfaceNum >= 3) {
                    handler.removeCallbacks(runnable);
                    enableOperation();
                }
            }

            @Override
            public void onResponse(ResponseEntity<ArrayList<GetNewesLocation>> responseEntity, RequestCall requestCall) {
                if (responseEntity.isOK()) {

                    // Any non-empty list counts as a located result, on any poll number, and only
                    // its first entry is read.
                    if (responseEntity.getRstData() != null && responseEntity.getRstData().size() > 0) {
                        //定位成功，停止发送命令
                        try {
                            // The timer is stopped and the button restored before the coordinates
                            // are checked, so even an invalid position ends the flow.
                            handler.removeCallbacks(runnable);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        enableOperation();

                        // The record stores coordinates as strings, which are parsed here.
                        double lng = Double.parseDouble(responseEntity.getRstData().get(0).getLONGITUDE());// 经度
                        double lat = Double.parseDouble(responseEntity.getRstData().get(0).getLATITUDE());// 纬度

                        // Both values must be strictly positive, so a record with longitude "0"
                        // gives the failure toast instead of a marker, and the flow stays ended.
                        if (lng > 0 && lat > 0) {
                            LatLng latLng = new LatLng(lat, lng);
                            MarkerOptions markerOptions = new MarkerOptions();
                            markerOptions.position(latLng);
                            markerOptions.draggable(true);// 设置Marker可拖动
                            markerOptions.setFlat(true);//设置marker平贴地图效果
                            // Each success adds another marker and none are removed, so a second
                            // run leaves both points on the map.
                            aMap.addMarker(markerOptions);
                            //更新中心点
                            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                        } else {
                            ToastUtil.showLongToast("获取定位失败");
                        }
                    } else {
                        //定位失败
                        //发送3次请求，分别间隔30S，如果前2次无法获取到经纬度，第3次请求返回还是无法获取到经纬度，则提示用户定位失败
                        if (callInterfaceNum == 3) {
                            ToastUtil.showLongToast("获取定位失败");
                            enableOperation();
                            handler.removeCallbacks(runnable);
                        } else if (callInterfaceNum == 1) {
                            //开始间隔定时器
                            handler.postDelayed(runnable, 1000 * 30);
                        }
                    }


                } else {
                    ToastUtil.showLongToast(responseEntity.getErrorMsg());
                    // A server-reported error ends the flow only at poll 3; before that it only
                    // shows the message and leaves any running timer alone.
                    if (callInterfaceNum >= 3) {
                        handler.removeCallbacks(runnable);
                        enableOperation();
                    }
                }
            }
        });
    }

}
