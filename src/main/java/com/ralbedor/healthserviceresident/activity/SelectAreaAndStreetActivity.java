/*
 * Lets the user pick an area, or a street inside a chosen area, and returns the pick to the
 * calling activity. The static AREAORSTREET picks the mode before launch. A value of 0 loads the
 * region list; any other value loads the streets of the region id passed in the "regionid" extra.
 * Either request fills the ListView with names through SingleTextAdapter. Tapping a row sets
 * RESULT_OK with the name and its code or id, then finishes. Back returns RESULT_CANCELED.
 */
package com.ralbedor.healthserviceresident.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.RegionsData;
import com.ralbedor.healthserviceresident.vo.StreetBean;
import com.ralbedor.healthserviceresident.widget.SingleTextAdapter;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SelectAreaAndStreetActivity extends BaseCompatActivity {
    @BindView(R.id.lv_area)
    ListView lvArea;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Static, so every instance shares it and sees the last value set. Callers set it before each
     * launch instead of passing an extra.
     */
    public static int AREAORSTREET;
    /**
     * Overwritten in parseIntent by the "regionid" extra, which may be null.
     */
    private String regionid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_area);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        parseIntent();
    }

    private void parseIntent() {
        regionid = getIntent().getStringExtra("regionid");
        // Example: with AREAORSTREET set to 1 and no "regionid" extra, the title shows the street
        // heading, but no request is made and the list stays empty.
        if (AREAORSTREET == 0) {
            toolbarTitle.setText(R.string.select_area);
            getRegions();
        } else {
            toolbarTitle.setText(R.string.select_street);
            if (regionid != null) {
                getServiceAreas();
            }
        }
    }

    private void getRegions() {
        DialogMaker.showProgressDialog(this, "处理中", false);
        // Only its headers are used, since this GET sends no body.
        RequestEntity entity = new RequestEntity<>();
        OkHttpUtils.get()
                .url(Contants.APIURL.GET_REGIONS.getUrl())
                .headers(entity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<List<RegionsData>>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        DialogMaker.dismissProgressDialog();
                        ToastUtil.showLongToast("网络异常，请稍后尝试");
                    }

                    @Override
                    public void onResponse(ResponseEntity<List<RegionsData>> data, RequestCall requestCall) {
                        DialogMaker.dismissProgressDialog();
                        // On a non-OK result the list stays as it was and only a toast is shown.
                        if (data.isOK()) {
                            ArrayList<String> list = new ArrayList<>();
                            // Names are copied in server order, so adapter position i matches
                            // rstData index i, and the click handler relies on that.
                            for (int i = 0; i < data.getRstData().size(); i++) {
                                list.add(data.getRstData().get(i).getName());
                            }
                            SingleTextAdapter adapter = new SingleTextAdapter(list, SelectAreaAndStreetActivity.this);
                            lvArea.setAdapter(adapter);
                            adapter.setAdapterInterface(new SingleTextAdapter.AdapterInterface() {
                                @Override
                                public void itemsClick(int position) {
                                    Intent intent = new Intent();
                                    // Area results carry the region's code under "areaId"; the
                                    // street branch below puts the street's id under "streetId"
                                    // instead.
                                    intent.putExtra("area",data.getRstData().get(position).getName());
                                    intent.putExtra("areaId", data.getRstData().get(position).getCode());
                                    // The result is set before finish so it is delivered when the
                                    // activity closes.
                                    SelectAreaAndStreetActivity.this.setResult(RESULT_OK, intent);
                                    SelectAreaAndStreetActivity.this.finish();
                                }
                            });
                        } else {
                            ToastUtil.showLongToast("数据异常，请稍后尝试");
                        }
                    }
                });
    }

    private void getServiceAreas() {
        DialogMaker.showProgressDialog(this, "处理中", false);
        RequestEntity entity = new RequestEntity<>();
        // The "{regionid}" placeholder in the URL template is replaced by the id taken from the
        // intent.
        String steet = Contants.APIURL.GET_STEET.getUrl().replace("{regionid}", regionid);
        OkHttpUtils.get()
                .url(steet)
                .headers(entity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<List<StreetBean>>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        DialogMaker.dismissProgressDialog();
                        ToastUtil.showLongToast("网络异常，请稍后尝试");
                    }

                    @Override
                    public void onResponse(ResponseEntity<List<StreetBean>> data, RequestCall requestCall) {
                        DialogMaker.dismissProgressDialog();
                        if (data.isOK()) {
                            ArrayList<String> list = new ArrayList<>();
                            for (int i = 0; i < data.getRstData().size(); i++) {
                                list.add(data.getRstData().get(i).getName());
                            }
                            SingleTextAdapter adapter = new SingleTextAdapter(list, SelectAreaAndStreetActivity.this);
                            lvArea.setAdapter(adapter);
                            adapter.setAdapterInterface(new SingleTextAdapter.AdapterInterface() {
                                @Override
                                public void itemsClick(int position) {
                                    Intent intent = new Intent();
                                    intent.putExtra("street",data.getRstData().get(position).getName());
                                    intent.putExtra("streetId", data.getRstData().get(position).getId());
                                    SelectAreaAndStreetActivity.this.setResult(RESULT_OK, intent);
                                    SelectAreaAndStreetActivity.this.finish();
                                }
                            });
                        } else {
                            ToastUtil.showLongToast("数据异常，请稍后尝试");
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // An empty Intent is returned, so the caller gets RESULT_CANCELED with no area or street
        // extras.
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }
}
