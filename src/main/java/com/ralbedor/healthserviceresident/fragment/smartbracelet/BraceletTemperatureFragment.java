/*
 * Shows a bracelet's body temperature readings inside the day/week/month tab page that
 * IOTBaseFragment provides. It fills the three tab slots with temperature chart children and
 * relabels the summary area for a single value in ℃. It answers the base class's two data hooks by
 * posting the prepared IOTDataParam to the device temperature endpoint and handing the result list
 * to periodCallback or newestCallback. updateRecentMeasureResult then shows the latest reading,
 * coloured by its rank.
 */
package com.ralbedor.healthserviceresident.fragment.smartbracelet;

import android.view.View;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.vo.healthdata.TPData;
import com.ralbedor.healthserviceresident.vo.smartbracelet.IOTDataParam;

import java.util.ArrayList;

import okhttp3.Call;

public class BraceletTemperatureFragment extends IOTBaseFragment {

	public BraceletTemperatureFragment() {
	}



	@Override
	protected void initChildFragment()
	{
		// All three children must be assigned before super.initChildFragment() runs, because that
		// call puts whatever these fields hold at that moment into the title map.
		fragment1 = new IOTChildTPFragment();
		fragment2 = new IOTChildTPFragment();
		fragment3 = new IOTChildTPFragment();
		super.initChildFragment();
	}

	@Override
	protected void initView()
	{
		tv_emptyMsg.setText(R.string.empty_TP);

		tv_recentMeasureType.setText("最近一次体温");
		// The heart-rate row is reused to show the single temperature value, and the two-value
		// blood pressure row is hidden.
		llty_hr_item.setVisibility(View.VISIBLE);
		llty_bp_item.setVisibility(View.GONE);
		tv_unit.setText("℃");
		super.initView();
	}

	@Override
	protected void GetPeriodData()
	{
		// super sets count 0 and the current tab's from/to on the shared iotDataParam; this must
		// happen before getBody() serialises it.
		super.GetPeriodData();

		// 单位：℃
		RequestEntity<IOTDataParam> re = new RequestEntity<>();
		re.setReqData(iotDataParam);

		OkHttpUtils.postString().url(Contants.APIURL.POST_DATAS_LISTDEVICETEMPETURE.getUrl()).headers(re.getHeader()).content(re.getBody()).build().execute(new JsonCallBack<ResponseEntity<ArrayList<TPData>>>()
		{
			@Override
			public void onError(Call call, Exception e, RequestCall requestCall)
			{
				periodCallback(null);
			}

			@Override
			public void onResponse(ResponseEntity<ArrayList<TPData>> response, RequestCall requestCall)
			{
				// An empty list is passed on as null; periodCallback treats null and empty the
				// same way.
				if (response.isOK() && response.getRstData() != null && response.getRstData().size() != 0)
				{
					periodCallback(response.getRstData());
				}
				else
				{
					periodCallback(null);
				}

			}
		});
	}

	@Override
	protected void GetNewestData()
	{
		super.GetNewestData();

		// 单位：℃
		RequestEntity<IOTDataParam> re = new RequestEntity<>();
		re.setReqData(iotDataParam);

		OkHttpUtils.postString().url(Contants.APIURL.POST_DATAS_LISTDEVICETEMPETURE.getUrl()).headers(re.getHeader()).content(re.getBody()).build().execute(new JsonCallBack<ResponseEntity<ArrayList<TPData>>>()
		{
			@Override
			public void onError(Call call, Exception e, RequestCall requestCall)
			{
				newestCallback(null);
			}

			@Override
			public void onResponse(ResponseEntity<ArrayList<TPData>> response, RequestCall requestCall)
			{
				// An empty list is passed through here, unlike the period request, because
				// newestCallback uses it to switch to the no-data layout, while null only resets
				// the shown values to "- -".
				if (response.isOK() && response.getRstData() != null)
				{
					newestCallback(response.getRstData());
				}
				else
				{
					newestCallback(null);
				}
			}
		});
	}

	@Override
	protected void updateRecentMeasureResult(Object data)
	{
		if (data == null)
		{
			tv_recentMeasureTime.setText("- -");
			tv_value.setText("- -");
		}
		else
		{
			TPData tpData = (TPData) data;
			tv_recentMeasureTime.setText(tpData.getTestTime());
			// Any nonzero rank draws the value in red; a rank of 0 draws it in the normal black.
			if (tpData.getRank() != 0)
			{
				tv_value.setTextColor(tv_value.getResources().getColor(R.color.red_item));
			}
			else
			{
				tv_value.setTextColor(tv_value.getResources().getColor(R.color.color_black_111111));
			}
			tv_value.setText(tpData.getTempValue());
		}
	}
}
