/*
 * Lists the user's devices and lets the user open, delete or add one. The list is fetched in
 * onResume, so it reloads each time the screen returns to the front, including after adding a
 * device. Tapping an item opens EquipInfoActivity with that EquipItemData. Tapping another part of
 * a row asks for confirmation and calls delEquip, which reloads the list once the server accepts.
 * The add row opens BeAddEquipActivity.
 */
package com.ralbedor.healthserviceresident.activity.equip;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.adapter.equip.EquipListAdapter;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.equip.EquipInfoData;
import com.ralbedor.healthserviceresident.vo.equip.EquipItemData;
import com.netease.nim.uikit.common.recyclerview.decoration.SpacingDecoration;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的设备
 */
public class MyEquipsActivity extends BaseCompatActivity implements View.OnClickListener{
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Looked up with findViewById in initView rather than by binding, as is ll_add_equip.
     */
    RecyclerView rv;
    EquipListAdapter mAdapter;
    LinearLayout ll_add_equip;

    /**
     * Replaced by the list in each successful response; click positions index into it, so it must
     * be the same list the adapter shows.
     */
    List<EquipItemData> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_equips);
        ButterKnife.bind(this);
        toolbarTitle.setText(R.string.my_equip);
        setToolBar(R.id.toolbar, true);
        // initView must run after setContentView, since it finds its views in the inflated layout.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes the list whenever the user comes back
        // from another screen.
        getEquipList();
    }

    private void initView(){
        rv = (RecyclerView) findViewById(R.id.rv_equips);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Adds a 1 dp gap, converted to pixels, between rows.
        rv.addItemDecoration(new SpacingDecoration(ScreenUtil.dip2px(1.0f), ScreenUtil.dip2px(1.0f), true));

        ll_add_equip = (LinearLayout) findViewById(R.id.ll_add_equip);
        ll_add_equip.setOnClickListener(this);

        mAdapter = new EquipListAdapter(rv);
        // viewName tells which part of the row was tapped: ITEM opens details and every other
        // value goes to the delete dialog.
        mAdapter.setOnItemClickListener((view, viewName, position) -> {
            if(viewName == EquipListAdapter.ViewName.ITEM){
                Intent intent = new Intent(MyEquipsActivity.this, EquipInfoActivity.class);
                Bundle bundle = new Bundle();
                // The item is passed as a Serializable under "data", the key EquipInfoActivity
                // reads.
                bundle.putSerializable("data", mList.get(position));//序列化,要注意转化(Serializable)
                intent.putExtras(bundle);
                startActivity(intent);
            }else {
                // Only the second action, styled as negative, calls delEquip; the first just
                // closes the dialog.
                new QMUIDialog.MessageDialogBuilder(MyEquipsActivity.this)
                        .setTitle("删除设备")
                        .setMessage("确定要删除吗？")
                        .addAction("取消", (dialog, index) -> dialog.dismiss())
                        .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // position is read when the action is pressed, so it refers to
                                // whatever mList holds at that moment.
                                delEquip(mList.get(position));
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });

        rv.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.ll_add_equip){
            startActivity(new Intent(MyEquipsActivity.this, BeAddEquipActivity.class));
        }
    }

    /**
     * Loads the device list with the shared request headers, showing a progress dialog that both
     * callbacks dismiss.
     */
    private void getEquipList(){
        showProgressDialog("处理中", null, null);
        RequestEntity mRequestEntity = new RequestEntity();
        String url = Contants.APIURL.GET_EQUIP_LIST.getUrl();
        OkHttpUtils.get()
                .url(url)
                .headers(mRequestEntity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<List<EquipItemData>>>() {

                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<List<EquipItemData>> response, RequestCall requestCall) {
                        dismissProgressDialog();
                        if(response.isOK()){
                            mList= response.getRstData();
                            mAdapter.setData(mList);
                            // notifyDataSetChanged redraws every row, as the whole list is
                            // replaced at once.
                            mAdapter.notifyDataSetChanged();
                        }else {
                            ToastUtil.showLongToast(response.getErrorMsg());
                        }
                    }
                });
    }

    private void delEquip(EquipItemData mEquipItemData ){
        showProgressDialog("处理中", null, null);
        RequestEntity mRequestEntity = new RequestEntity();
        // Identifies the device by its skuId and passes its channel count as the channel
        // parameter.
        String url = Contants.APIURL.DEL_EQUIP_INFO.getUrl() + "?deviceCode=" + mEquipItemData.getSkuId() + "&channel=" + mEquipItemData.getChannels();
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
                        if(response.isOK()){
                            ToastUtil.showLongToast("删除成功");
                            // Reloads from the server instead of removing the row locally, so the
                            // screen shows the server's list after the deletion.
                            getEquipList();
                        }else {
                            ToastUtil.showLongToast(response.getErrorMsg());
                        }
                    }
                });
    }
}
