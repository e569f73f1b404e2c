/*
 * Shows the smart bracelet devices fetched from the server in a swipe list, with pull-to-refresh,
 * an empty-state panel, an add button and a swipe delete action. onResume and the refresh header
 * both call getBraceletList, which refills deviceList in place and then calls
 * notifyDataSetChanged. Deleting goes through a confirm dialog, then a server request, and removes
 * the row at its position only when the server answers OK. Tapping a row opens the detail screen
 * with that row's device code, online flag and custom name.
 */
package com.ralbedor.healthserviceresident.activity.smartbracelet;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.builder.GetBuilder;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.adapter.SmartBraceletAdapter;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.DensityUtil;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.SmartBracelet;
import com.ralbedor.healthserviceresident.widget.popwindow.NoticeDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 功能描述：蓝牙设备页面
 */
public class SmartBraceletListActivity extends BaseCompatActivity {

    /**
     * Request code for the add-device screen; when this screen comes back to the front, onResume
     * reloads the list from the server.
     */
    public static final int ADD_DEVICE = 260;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.btDevice_listView)
    SwipeMenuListView btDeviceListView;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.empty_view_linear)
    LinearLayout emptyViewLinear;
    @BindView(R.id.btn_addDevice)
    Button btnAddDevice;

    /**
     * Handed to the adapter once and then only cleared and refilled, never reassigned, so the
     * positions given to the click and swipe callbacks index straight into it.
     */
    private List<SmartBracelet> deviceList = new ArrayList<>();
    private List<Boolean> itemSwipeStates = new ArrayList<>();
    private SmartBraceletAdapter adapter;
    /**
     * Looked up with findViewById rather than bound; both request callbacks call finishRefresh on
     * it, and it is set in onCreate before onResume sends the first request.
     */
    private SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_bracelet);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText(R.string.blue_tooth_device_title);
        emptyView.setText(R.string.empty_smart_list);

        // The adapter must exist before any request returns, because the response callbacks call
        // notifyDataSetChanged on it.
        initAdapter();
        initListViewListener();

        btnAddDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddSmartBraceletActivity.startForResult(SmartBraceletListActivity.this, ADD_DEVICE);
            }
        });

        refreshLayout = (SmartRefreshLayout)findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Passes false because the pull header already shows that loading is under way;
                // the progress dialog is used only for the load started by onResume.
                getBraceletList(false);
            }
        });
    }

    private void initListViewListener() {
        // Builds the same single delete item for every row, so index 0 is the only index
        // onMenuItemClick can receive.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                deleteItem.setBackground(R.color.red_item);
                // 120 dp is converted to pixels so the button has the same physical width on
                // screens of any density.
                deleteItem.setWidth(DensityUtil.dip2px(SmartBraceletListActivity.this, 120));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(18);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };

        btDeviceListView.setMenuCreator(creator);
        btDeviceListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Asks for confirmation in a dialog before anything is sent to the server.
                if (index == 0) {
                    NoticeDialog noticeDialog = new NoticeDialog(SmartBraceletListActivity.this);
                    noticeDialog.setLinearLayoutInputVisible(false);
                    noticeDialog.setTitle("删除设备");
                    noticeDialog.setNoticeContent("是否确认要删除此设备？点击确认按键删除，点击取消按键取消操作。");
                    noticeDialog.setSubmitListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            noticeDialog.dismiss();
                            // The dialog is dismissed first; the row position goes along with the
                            // device code so that row can be removed locally once the server
                            // confirms.
                            deleteBracelet(deviceList.get(position).getDeviceCode(), position);
                        }
                    });
                    noticeDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER,0, 0);
                }
                // With SwipeMenuListView, returning false closes the open swipe menu after the
                // click.
                return false;
            }
        });
    }

    private void initAdapter() {
        adapter = new SmartBraceletAdapter(this, deviceList);
        btDeviceListView.setAdapter(adapter);

        btDeviceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row position indexes deviceList directly.
                SmartBracelet bracelet = deviceList.get(i);
                BraceletDeviceDetailActivity.start(SmartBraceletListActivity.this,
                        bracelet.getDeviceCode(), bracelet.isIsOnline(), bracelet.getCustomName());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first start after onCreate and again each time the screen returns, for
        // example from the add or detail screens, each time with the progress dialog.
        getBraceletList(true);
    }


    /**
     * 获取智能手环列表
     */
    private void getBraceletList(final boolean isNeedShowProgress){
        // The same flag controls both showing and dismissing the dialog, so the two always stay
        // paired.
        if(isNeedShowProgress){
            showProgressDialog("加载中", null, null);
        }
        RequestEntity requestEntity = new RequestEntity();
        // Headers come from a new RequestEntity; the result of headers is cast back to GetBuilder
        // before build and execute.
        GetBuilder builder = OkHttpUtils
                .get()
                .url(Contants.APIURL.GET_LISTBRACELETDEVICE.getUrl());
        ((GetBuilder) builder.headers(requestEntity.getHeader()))
                .build().execute(new JsonCallBack<ResponseEntity<ArrayList<SmartBracelet>>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                // Called in both callbacks whether or not a pull refresh started the request, so
                // the refresh header never keeps spinning.
                refreshLayout.finishRefresh();
                if(isNeedShowProgress) {
                    dismissProgressDialog();
                }
                ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
            }

            @Override
            public void onResponse(ResponseEntity<ArrayList<SmartBracelet>> response, RequestCall requestCall) {
                refreshLayout.finishRefresh();
                if(isNeedShowProgress) {
                    dismissProgressDialog();
                }
                // When the response is not OK nothing changes and no message is shown; the old
                // rows stay.
                if(response.isOK()){
                    // Clearing first makes a reload replace the rows instead of appending to them;
                    // null data leaves the list empty.
                    deviceList.clear();
                    if(response!=null&&response.getRstData()!=null) {
                        deviceList.addAll(response.getRstData());
                    }
                    // An empty result hides the list as INVISIBLE and shows the empty panel;
                    // notify still runs so the adapter drops the stale rows.
                    if(deviceList==null||deviceList.size()==0){
                        adapter.notifyDataSetChanged();
                        btDeviceListView.setVisibility(View.INVISIBLE);
                        emptyViewLinear.setVisibility(View.VISIBLE);
                    }else {
                        btDeviceListView.setVisibility(View.VISIBLE);
                        emptyViewLinear.setVisibility(View.INVISIBLE);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 删除智能手环
     */
    private void deleteBracelet(String deviceCode, final int position){
        // The device code goes into the URL as the code query parameter; for example code ABC
        // gives the delete URL followed by ?code=ABC.
        showProgressDialog("处理中", null, null);
        RequestEntity requestEntity = new RequestEntity();
        String url = Contants.APIURL.GET_DELETEBRACELET.getUrl() + "?code=" + deviceCode;
        GetBuilder builder = OkHttpUtils
                .get()
                .url(url);
        ((GetBuilder) builder.headers(requestEntity.getHeader()))
                .build().execute(new JsonCallBack<ResponseEntity<String>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
            }

            @Override
            public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
                dismissProgressDialog();
                if(response.isOK()){
                    // Only the local row is removed here; the switch to the empty panel happens in
                    // getBraceletList on the next load.
                    deviceList.remove(position);
                    adapter.notifyDataSetChanged();
                }else {
                    ToastUtil.showLongToast(response.getErrorMsg());
                }
            }
        });
    }
}
