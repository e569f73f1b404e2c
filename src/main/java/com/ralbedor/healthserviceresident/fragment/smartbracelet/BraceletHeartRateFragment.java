/*
 * Heart-rate version of IOTBaseFragment. It fills the three child slots with IOTChildHRFragment,
 * sets heart-rate labels and the unit, and shows the heart-rate row instead of the blood-pressure
 * row. The period list and the newest data are both fetched with iotDataParam from the same
 * heart-rate endpoint. Results go to periodCallback or newestCallback, with null meaning no data.
 * updateRecentMeasureResult renders a single HRData item.
 */
package com.ralbedor.healthserviceresident.fragment.smartbracelet;

import android.view.View;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.builder.PostStringBuilder;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.vo.healthdata.HRData;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * @category 穿戴设备的心率fragment
 */
public class BraceletHeartRateFragment extends IOTBaseFragment {

    /**
     * 栏目子fragment初始化
     */
    @Override
    protected void initChildFragment() {
        // Assigned before the super call, so the base implementation sees all three slots already
        // set.
        fragment1 = new IOTChildHRFragment();
        fragment2 = new IOTChildHRFragment();
        fragment3 = new IOTChildHRFragment();
        super.initChildFragment();
    }

    /**
     * 视图的初始化
     */
    @Override
    protected void initView() {
        // These inherited views are filled before super.initView() runs.
        tv_emptyMsg.setText(R.string.empty_HR);
        tv_recentMeasureType.setText("最近一次心率");
        llty_hr_item.setVisibility(View.VISIBLE);
        llty_bp_item.setVisibility(View.GONE);
        tv_unit.setText("次/分");
        super.initView();
    }

    /**
     * 监测数据列表的获取
     */
    @Override
    protected void GetPeriodData() {
        // The base step runs first, then the request body is built from the shared iotDataParam.
        super.GetPeriodData();
        final RequestEntity entity = new RequestEntity<>();
        entity.setReqData(iotDataParam);
        PostStringBuilder builder = (PostStringBuilder) OkHttpUtils.postString().url(Contants.APIURL.POST_DATAS_LISTDEVICEHEARTRATE.getUrl());
        builder.headers(entity.getHeader()).content(entity.getBody()).build().execute(new JsonCallBack<ResponseEntity<ArrayList<HRData>>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                periodCallback(null);
            }

            @Override
            public void onResponse(ResponseEntity<ArrayList<HRData>> response, RequestCall requestCall) {
                if (response.isOK()) {
                    // A null list and an empty list both become null, giving the period callback a
                    // single "no data" signal.
                    if (response.getRstData() == null || response.getRstData().size() == 0) {
                        periodCallback(null);
                    } else {
                        periodCallback(response.getRstData());
                    }
                } else {
                    periodCallback(null);
                }
            }
        });
    }

    /**
     * 监测数据的获获取
     */
    @Override
    protected void GetNewestData() {
        super.GetNewestData();
        final RequestEntity entity = new RequestEntity<>();
        entity.setReqData(iotDataParam);
        // Uses the same endpoint and parameters as the period request; only the callback differs.
        PostStringBuilder builder = (PostStringBuilder) OkHttpUtils.postString().url(Contants.APIURL.POST_DATAS_LISTDEVICEHEARTRATE.getUrl());
        builder.headers(entity.getHeader()).content(entity.getBody()).build().execute(new JsonCallBack<ResponseEntity<ArrayList<HRData>>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                newestCallback(null);
            }

            @Override
            public void onResponse(ResponseEntity<ArrayList<HRData>> response, RequestCall requestCall) {
                if (response.isOK()) {
                    // Unlike the period request, an empty list is passed on as it is; only null
                    // becomes null.
                    if (response.getRstData() == null) {
                        newestCallback(null);
                    } else {
                        newestCallback(response.getRstData());
                    }
                } else {
                    newestCallback(null);
                }
            }
        });
    }

    @Override
    protected void updateRecentMeasureResult(Object obj) {
        if (obj == null) {
            // A null item resets both the time and the value to the "- -" placeholder.
            tv_recentMeasureTime.setText("- -");
            tv_value.setText("- -");
        } else {
            HRData item = (HRData) obj;
            tv_recentMeasureTime.setText(item.getTestTime());
            // 有预警值
            if (!(item.getRank() == 0)) {
                tv_value.setTextColor(tv_value.getResources().getColor(R.color.red_item));
            } else {
                tv_value.setTextColor(tv_value.getResources().getColor(R.color.color_black_111111));
            }
            tv_value.setText(item.getHeartRate());
        }
    }

}
