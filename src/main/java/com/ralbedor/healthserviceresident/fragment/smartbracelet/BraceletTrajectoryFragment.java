/*
 * Draws a bracelet's movement track for a chosen time range on an AMap map. The device ID comes
 * from the arguments that newInstance builds. onCreateView sets the range from midnight today to
 * now, and onActivityCreated sets up the map and requests locations for that range.
 * getListLocation fills the device ID and times into the URL template and keeps only points with
 * positive latitude and longitude. It then either draws start and end markers joined by a line, or
 * only turns on the user's location layer. Picking a new range in SetTrackIntervalActivity clears
 * the map and runs the request again, and the map view receives the fragment's lifecycle calls.
 */
package com.ralbedor.healthserviceresident.fragment.smartbracelet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.builder.GetBuilder;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.smartbracelet.SetTrackIntervalActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.fragment.BasePagerFragment;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.ListLocationByTime;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class BraceletTrajectoryFragment extends BasePagerFragment
{
    private static final String ARG_PARAM_DEVICEID = "deviceID";
    /**
     * Device ID placed into the location URL; it keeps its default when the fragment is created
     * without arguments.
     */
    private String deviceID ="";
    private static final String ARG_PARAM_STARTTIME = "startTime";
    /**
     * Range bounds as "yyyy-MM-dd HH:mm:ss" strings, set in onCreateView and replaced by the range
     * picker result.
     */
    private String startTime ="";
    private static final String ARG_PARAM_ENDTIME = "endTime";
    private String endTime ="";
    /**
     * Request code passed to SetTrackIntervalActivity; onActivityResult acts only on results
     * carrying this code.
     */
    private static final int LOCATION_PERIOD = 19;

    private AMap aMap;
    private UiSettings mUiSettings;
    private TextureMapView mMapView;
    private TextView textViewTime;
    private LinearLayout llShowTime;

    public BraceletTrajectoryFragment()
    {
    }
    /**
     * Only the device ID is stored in the arguments; the time range is computed later in
     * onCreateView.
     */
    public static BraceletTrajectoryFragment newInstance(String deviceID)
    {
        BraceletTrajectoryFragment fragment = new BraceletTrajectoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_DEVICEID,deviceID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            deviceID = getArguments().getString(ARG_PARAM_DEVICEID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View baseView = inflater.inflate(R.layout.fragment_bracelet_trajectory, container, false);

        textViewTime = (TextView) baseView.findViewById(R.id.tv_time);
        llShowTime = (LinearLayout) baseView.findViewById(R.id.ll_showTime);

        // The range defaults to today so far: if the clock reads D 15:42:10, endTime is "D
        // 15:42:10" and startTime is "D 00:00:00", where D is the date part before the space.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String endTimeStr = format.format(new Date(System.currentTimeMillis()));
        startTime = endTimeStr.split(" ")[0] + " 00:00:00";
        endTime = endTimeStr;
        textViewTime.setText(startTime + "至" +  endTime);

        //时间的选择
        llShowTime.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SetTrackIntervalActivity.startForResult(BraceletTrajectoryFragment.this, LOCATION_PERIOD);
            }
        });

        return baseView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // The map view is looked up here because getView() returns the layout only after
        // onCreateView has returned.
        mMapView = (TextureMapView) getView().findViewById(R.id.bmapView);
        //初始化地图
        if (mMapView != null)
        {
            mMapView.onCreate(savedInstanceState);
            aMap = mMapView.getMap();
            // Zoom 15 is set once; the later camera move to the track start changes only the
            // centre.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        }

        // The first request uses the default range from onCreateView, because no picker result
        // exists yet.
        getListLocation(deviceID, startTime, endTime);
    }

    /**
     * 设置定位样式 有无轨迹  true：无轨迹
     */
    private void setLocation(boolean flag)
    {
        // Uses aMap created in onActivityCreated; it is called only from the location response
        // handler, after that setup.
        mUiSettings = aMap.getUiSettings();

        //设置显示定位按钮 并且可以点击
        MyLocationStyle myLocationStyle = new MyLocationStyle();

        // When a track was drawn (false), SHOW displays the user's position without moving the
        // camera away from the track start. With no track (true), LOCATE centres the map on the
        // user once.
        if (!flag)
            //只定位，不移动视角
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
        else
            //定位一次，且将视角移动到地图中心点。
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);

        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);

        //设置默认定位按钮是否显示，非必需设置。
        mUiSettings.setMyLocationButtonEnabled(true);

        //开启定位图层
        aMap.setMyLocationEnabled(true);
    }

    //绘制轨迹起终点及连线
    private void drawTrajectory(List<LatLng> latLngList)
    {
        //起点
        MarkerOptions markerOption = new MarkerOptions();
        // Callers pass only non-empty lists. The first element is the start and the last is the
        // end, so with one point both markers sit on the same spot.
        markerOption.position(latLngList.get(0));
        markerOption.draggable(true);
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(mMapView.getResources(), R.drawable.point_start)));
        // 将Marker设置为贴地显示，可以双指下拉地图查看效果
        markerOption.setFlat(true);
        aMap.addMarker(markerOption);

        // Centres the camera on the start point and keeps the current zoom.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLngList.get(0)));
        //终点
        MarkerOptions markerOption5 = new MarkerOptions();
        markerOption5.position(latLngList.get(latLngList.size() - 1));
        markerOption5.draggable(true);
        markerOption5.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(mMapView.getResources(),R.drawable.point_end)));
        // 将Marker设置为贴地显示，可以双指下拉地图查看效果
        markerOption5.setFlat(true);
        aMap.addMarker(markerOption5);

        // The line joins every point in list order, which is the order the server returned them,
        // with unusable points left out.
        aMap.addPolyline((new PolylineOptions()).addAll(latLngList).width(10).color(Color.parseColor("#fd9956")));
    }

    @Override
    public void onResume()
    {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }
    @Override
    public void onPause()
    {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView. onSaveInstanceState (outState)，实现地图生命周期管理
        mMapView.onSaveInstanceState(outState);
    }
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
    }

    /**
     * 根据时间段 获取轨迹
     */
    private void getListLocation(String token, String from, String to)
    {
        // The entity is used only for its headers; a GET request sends no body.
        RequestEntity<String> re = new RequestEntity<>();
        GetBuilder builder = OkHttpUtils.get();
        // The three placeholders are replaced with the raw strings. The times contain a space and
        // colons and are inserted without encoding.
        builder.url(Contants.APIURL.GET_LISTLOCATIONBYTIME.getUrl().replace("{deviceId}", token).replace("{startTime}",from).replace("{endTime}",to)).headers(re.getHeader()).build().execute(new JsonCallBack<ResponseEntity<ArrayList<ListLocationByTime>>>()
        {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall)
            {
                // On a network error the dialog is hidden and a busy message is shown; anything
                // already drawn on the map stays.
                dismissProgressDialog();
                ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
            }

            @Override
            public void onResponse(ResponseEntity<ArrayList<ListLocationByTime>> response, RequestCall requestCall)
            {
                dismissProgressDialog();
                if (response.isOK())
                {
                    ArrayList<LatLng> listLocationLatLng = new ArrayList<>();
                    for (ListLocationByTime bean: response.getRstData())
                    {
                        // An empty coordinate string leaves the value at 0 so that it fails the
                        // check below, and Double.parseDouble is never called on it.
                        double x = 0;    //纬度
                        if (!bean.getLATITUDE().equals(""))
                        {
                            x = Double.parseDouble(bean.getLATITUDE());
                        }
                        double y = 0;    //经度
                        if (!bean.getLONGITUDE().equals(""))
                        {
                            y = Double.parseDouble(bean.getLONGITUDE());
                        }
                        // A point is kept only when both values are above 0. A row with LATITUDE
                        // "" and LONGITUDE "113.2" gives x = 0 and is skipped, and zero or
                        // negative coordinates are dropped too.
                        if (x > 0&&y > 0)
                        {
                            LatLng startGPS = new LatLng(x, y);
                            listLocationLatLng.add(startGPS);
                        }
                    }
                    // With no usable points nothing is drawn; the location layer is still turned
                    // on so that the map shows the user's position.
                    if (listLocationLatLng.size() > 0)
                    {
                        drawTrajectory(listLocationLatLng);
                        setLocation(false);
                    }
                    else
                    {
                        setLocation(true);
                    }
                }
                else
                {
                    // A failed response shows the server's error message and leaves the map
                    // unchanged.
                    ToastUtil.showLongToast(response.getErrorMsg());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the picker keeps the current range and the track already drawn.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }

        if (requestCode == LOCATION_PERIOD)
        {
            // The picker returns the new bounds under START_TIME and END_TIME; the label is
            // updated before the map is redrawn.
            startTime = data.getStringExtra("START_TIME");
            endTime = data.getStringExtra("END_TIME");
            textViewTime.setText(startTime + "至" +  endTime);
            // Markers and lines from the earlier range are removed first, so only the new track is
            // drawn.
            aMap.clear();
            // The device ID set in onCreate is reused; only the time range changes.
            getListLocation(deviceID,startTime,endTime);
        }
    }
}
