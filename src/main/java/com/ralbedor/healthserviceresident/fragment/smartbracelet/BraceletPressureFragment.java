/*
 * Blood-pressure version of IOTBaseFragment. It mirrors the heart-rate fragment but uses
 * IOTChildBPFragment children, the blood-pressure row and the blood-pressure endpoint. The period
 * list and the newest data are both posted with iotDataParam to that endpoint. Results reach
 * periodCallback or newestCallback, with null meaning no data. updateRecentMeasureResult builds
 * styled three-line systolic and diastolic texts from a BPData item, colored by its alert rank.
 */
package com.ralbedor.healthserviceresident.fragment.smartbracelet;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.builder.PostStringBuilder;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.vo.healthdata.BPData;

import java.util.ArrayList;

import okhttp3.Call;

public class BraceletPressureFragment extends IOTBaseFragment {

    @Override protected void initChildFragment() {
        // Assigned before the super call, so the base implementation sees all three slots set.
        fragment1 = new IOTChildBPFragment();
        fragment2 = new IOTChildBPFragment();
        fragment3 = new IOTChildBPFragment();
        super.initChildFragment();
    }

    @Override protected void initView() {
        tv_emptyMsg.setText(R.string.empty_BP);
        tv_recentMeasureType.setText("最近一次血压");
        // The heart-rate row is hidden and the blood-pressure row shown; tv_unit is not set here
        // because each value text carries its own "mmHg".
        llty_hr_item.setVisibility(View.GONE);
        llty_bp_item.setVisibility(View.VISIBLE);
        super.initView();
    }

    @Override protected void GetPeriodData() {
        // The base step runs before the request is built from iotDataParam.
        super.GetPeriodData();
        final RequestEntity entity = new RequestEntity<>();
        entity.setReqData(iotDataParam);
        PostStringBuilder builder = (PostStringBuilder) OkHttpUtils.postString().url(Contants.APIURL.POST_DATAS_LISTDEVICEBP.getUrl());
        builder.headers(entity.getHeader()).content(entity.getBody()).build().execute(new JsonCallBack<ResponseEntity<ArrayList<BPData>>>() {
            @Override public void onError(Call call, Exception e, RequestCall requestCall) {
                periodCallback(null);
            }

            @Override public void onResponse(ResponseEntity<ArrayList<BPData>> response, RequestCall requestCall) {
                if (response.isOK()) {
                    // Null and empty lists both collapse to null for the period callback.
                    if (response.getRstData() == null || response.getRstData().size() == 0 ) {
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

    @Override protected void GetNewestData() {
        super.GetNewestData();
        final RequestEntity entity = new RequestEntity<>();
        entity.setReqData(iotDataParam);
        PostStringBuilder builder = (PostStringBuilder) OkHttpUtils.postString().url(Contants.APIURL.POST_DATAS_LISTDEVICEBP.getUrl());
        builder.headers(entity.getHeader()).content(entity.getBody()).build().execute(new JsonCallBack<ResponseEntity<ArrayList<BPData>>>() {
            @Override public void onError(Call call, Exception e, RequestCall requestCall) {
                newestCallback(null);
            }

            @Override public void onResponse(ResponseEntity<ArrayList<BPData>> response, RequestCall requestCall) {
                if (response.isOK()) {
                    // Only null becomes null here; an empty list reaches newestCallback unchanged.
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


    @Override protected void updateRecentMeasureResult(Object obj) {
        if(obj == null){
            tv_recentMeasureTime.setText("- -");
            // The placeholder keeps the same label, value and unit lines as a filled-in reading.
            tv_highvalue.setText("收缩压\n- -\nmmHg");
            tv_lowvalue.setText("舒张压\n- -\nmmHg");
        }else{
            BPData item = (BPData) obj;
            String highStr = item.getHigh();
            String lowStr = item.getLow();
            SpannableStringBuilder highStrBuilder = new SpannableStringBuilder(highStr);
            // Size 30 in dip units, since the second argument is true.
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(30, true);
            // The span covers only the number, and SPAN_EXCLUSIVE_EXCLUSIVE keeps later text added
            // at either end outside it. For example, "120" is spanned over 0..3, and after the
            // four-character label is inserted at 0 it covers 4..7, so the label and "\nmmHg" keep
            // the default style.
            highStrBuilder.setSpan(ass, 0, highStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder lowStrBuilder = new SpannableStringBuilder(lowStr);
            AbsoluteSizeSpan ass2 = new AbsoluteSizeSpan(30, true);
            lowStrBuilder.setSpan(ass2, 0, lowStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 有预警值
            if (!item.getBPRank().trim().equals("0")) {
                // Both color spans take their resources from tv_highvalue, and both cover only the
                // number ranges.
                highStrBuilder.setSpan(new ForegroundColorSpan(tv_highvalue.getResources().getColor(R.color.red_item)), 0, highStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                lowStrBuilder.setSpan(new ForegroundColorSpan(tv_highvalue.getResources().getColor(R.color.red_item)), 0, lowStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                highStrBuilder.setSpan(new ForegroundColorSpan(tv_highvalue.getResources().getColor(R.color.color_black_111111)), 0, highStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                lowStrBuilder.setSpan(new ForegroundColorSpan(tv_highvalue.getResources().getColor(R.color.color_black_111111)), 0, lowStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // The labels and units are added only after all spans are set, which is why they stay
            // unstyled.
            highStrBuilder.insert(0, "收缩压\n");
            lowStrBuilder.insert(0, "舒张压\n");
            highStrBuilder.append("\nmmHg");
            lowStrBuilder.append("\nmmHg");
            tv_recentMeasureTime.setText(item.getTestTime());
            tv_highvalue.setText(highStrBuilder);
            tv_lowvalue.setText(lowStrBuilder);
        }
    }

}
