/*
 * Shows the details of a device and sends the request that adds it. onCreate binds the views and
 * takes the EquipInfoData passed under the "data" extra. initData fills the fields and builds the
 * channel choices from the device's channel count. chooseChannel copies the picked choice into
 * tvChannel. commit sends either "0" or that text to addEquipByCode, which calls the add-device
 * endpoint with the device id and closes the screen on success.
 */
package com.ralbedor.healthserviceresident.activity.equip;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.equip.EquipInfoData;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AddEquipActivity extends BaseCompatActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_channel)
    TextView tvChannel;
    @BindView(R.id.tv_channelInfo)
    TextView tvChannelInfo;
    @BindView(R.id.ll_channelInfo)
    LinearLayout llChannelInfo;

    /**
     * Starts as an empty object so initData has something to read when the activity is opened with
     * no extras at all.
     */
    EquipInfoData mData = new EquipInfoData();
    List<String> list = new ArrayList<>();
    /**
     * Channel labels built once by initData; its length decides whether a channel must be chosen,
     * both in initData and in commit.
     */
    String[] items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_equip);
        // Must run before toolbarTitle or any other bound view is touched, as those fields stay
        // null until binding.
        ButterKnife.bind(this);
        toolbarTitle.setText(R.string.add_equip);
        setToolBar(R.id.toolbar, true);

        if(getIntent().getExtras() != null) {
            mData = (EquipInfoData) getIntent().getExtras().getSerializable("data");
        }
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        tvName.setText(mData.getName());
        tvModel.setText(mData.getSpecification());
        tvBrand.setText(mData.getBrand());
        tvType.setText(mData.getModel());
        tvCompany.setText(mData.getManufacturer());
        tvCode.setText(mData.getId());

        // One label per channel, numbered from 1: a device with 3 channels gives "1", "2", "3",
        // while a count of 0 or 1 gives fewer than two labels.
        for(int i=0;i<mData.getChannels();i++){
            list.add(""+(i+1));
        }
        items = list.toArray(new String[list.size()]);

        // With fewer than two labels there is nothing to choose, so the channel row is hidden.
        if(items.length<2){
            tvChannelInfo.setVisibility(View.GONE);
            llChannelInfo.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_commit)
    public void commit() {
        //添加设备，单通道设备不需要选择通道，多通道设备需要选择通道
        if(items.length<2) {
            // Devices with fewer than two channel labels are always added with channel "0".
            addEquipByCode("0");
        }else {
            // Sends whatever tvChannel currently shows, which is the label last picked in
            // chooseChannel.
            addEquipByCode(tvChannel.getText().toString());
        }
    }

    @OnClick(R.id.rl_channel)
    public void chooseChannel(){
        // Lists the labels from items; picking one copies it into tvChannel for commit to read.
        new QMUIDialog.MenuDialogBuilder(AddEquipActivity.this)
                .addItems(items, (dialog, which) -> {
                    tvChannel.setText(items[which]);
                    dialog.dismiss();
                })
                .show();
    }

    private void addEquipByCode(String channel ){
        // The dialog is dismissed in both onError and onResponse, so every outcome clears it.
        showProgressDialog("处理中", null, null);
        RequestEntity mRequestEntity = new RequestEntity();
        String url = Contants.APIURL.ADD_EQUIP_INFO.getUrl() + "?deviceCode=" + mData.getId() + "&channal=" + channel;
        OkHttpUtils.get()
                .url(url)
                .headers(mRequestEntity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<EquipInfoData>>() {

                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<EquipInfoData> response, RequestCall requestCall) {
                        dismissProgressDialog();
                        // On success the screen closes; on a server-side failure the response's
                        // error message is shown and the user stays on the screen to retry.
                        if(response.isOK()){
                            finish();
                            ToastUtil.showLongToast("绑定成功");
                        }else {
                            ToastUtil.showLongToast(response.getErrorMsg());
                        }
                    }
                });

    }
}
