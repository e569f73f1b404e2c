/*
 * Shows the service teams of the signed-in user's street in a list, and lets the user filter it by
 * Chinese text or by letters, open a team's details, or scan a code. On creation the views are
 * bound, the user is read from the session and a GET request is sent; its response fills
 * list_datas, which the adapter displays directly. Tapping the search box snapshots the full list
 * into list_AllDatasCache and clears the display. Each text change filters that snapshot into
 * list_searchDatas and copies the matches into list_datas, and cancel restores the snapshot. A
 * scan needs camera permission first, and its result is passed to QRCodeHandle.
 */
package com.ralbedor.healthserviceresident.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.CommonRequestUtil;
import com.ralbedor.healthserviceresident.utils.DensityUtil;
import com.ralbedor.healthserviceresident.utils.QRCodeHandle;
import com.ralbedor.healthserviceresident.utils.SystemUtils;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.utils.pinyin.CharacterParser;
import com.ralbedor.healthserviceresident.vo.ServiceGroupBean;
import com.ralbedor.healthserviceresident.vo.UserInfo;
import com.ralbedor.healthserviceresident.widget.SearchEditText;
import com.ralbedor.healthserviceresident.widget.recycleviewitemdivider.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Serves as the adapter's item-click listener and as the search listener of et_searchText, so the
 * search callbacks below run on the search box's events.
 */
public class DoctorsGroupListActivity extends BaseCompatActivity implements MultiItemTypeAdapter.OnItemClickListener, SearchEditText.OnSearchClickListener {
    /**
     * Request code passed to ScanActivity and checked in onActivityResult to recognise the scan
     * result.
     */
    private static final int REQUEST_CODE_SCAN = 0;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.et_searchText)
    SearchEditText et_searchText;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_street)
    TextView tv_street;
    @BindView(R.id.recyclerview_doctors_team)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.empty_view_linear)
    LinearLayout emptyViewLinear;

    /**
     * The list the adapter holds by reference; what is shown changes only by clearing and
     * refilling this list and then notifying the adapter, never by reassigning the field.
     */
    private List<ServiceGroupBean> list_datas = new ArrayList<>();
    /**
     * Scratch list of matches, rebuilt on each search before being copied into list_datas.
     */
    private List<ServiceGroupBean> list_searchDatas = new ArrayList<>();
    /**
     * Snapshot of the full fetched list, taken when search starts; searches read from it and
     * cancel restores from it.
     */
    private List<ServiceGroupBean> list_AllDatasCache = new ArrayList<>();

    private CommonAdapter adapter;

    /**
     * Read from the session in initView; its street id is needed before the team list request is
     * built.
     */
    private UserInfo userInfo = null;

    /**
     * With FLAG_ACTIVITY_SINGLE_TOP, an instance already on top of the stack is reused instead of
     * a second one being created.
     */
    public static void startActivity(Context context) {
        Intent mIntent = new Intent(context, DoctorsGroupListActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctors_group_list);
        ButterKnife.bind(this);

        setToolBar(R.id.toolbar, true);

        initView();
        initAdapter();
    }

    private void initView() {

        toolbarTitle.setText(R.string.doctorsteam_scan);

        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.drawable.scan_icon);

        tv_street.setVisibility(View.GONE);

        // Must run before processListAllServiceGroupsByStreetId below, which reads the street id
        // from userInfo.
        userInfo = UserSession.getInstance().getUserInfo();

        et_searchText.setOnSearchClickListener(this);

        processListAllServiceGroupsByStreetId();
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The divider is 0.5dp, converted to pixels for this screen's density.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this, 0.5f),getResources().getColor(R.color.color_gray_eeeeee)));
        // Because list_datas itself is passed, a later clear/addAll on that list followed by
        // notifyDataSetChanged is enough to refresh the rows.
        adapter = new MyCommonAdapter(this, R.layout.listitem_doctorteam, list_datas);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    class MyCommonAdapter extends CommonAdapter<ServiceGroupBean> {

        public MyCommonAdapter(Context context, int layoutId, List<ServiceGroupBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, ServiceGroupBean s, int position) {
            holder.setText(R.id.tv_team_name, s.getName());
            // The HTML string resource holds the placeholders value1 and value2. value1 becomes
            // the region name followed directly by the service area name, and value2 the signed
            // count; for example, a count of 12 replaces value2 with 12. The result is then parsed
            // as HTML.
            holder.setText(R.id.tv_team_area, Html.fromHtml(getResources().getString(R.string.doctor_team_item_info)
                    .replace("value1", "" + s.getRegionName() + s.getServiceAreaName())
                    .replace("value2", "" + s.getSignedCount())));
        }

    }

    @OnClick({R.id.iv_right, R.id.tv_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right:
                // Without camera permission the scan is deferred: the callback set on a new
                // SystemUtils launches ScanActivity once permission is granted, and the return
                // skips the direct launch below.
                if (!SystemUtils.checkPermission(DoctorsGroupListActivity.this, Manifest.permission.CAMERA)) {
                    SystemUtils systemUtils = new SystemUtils();
                    systemUtils.setiPermissionGranted(() -> ScanActivity.startActivityForResult(DoctorsGroupListActivity.this, REQUEST_CODE_SCAN));

                    systemUtils.requestPermission(DoctorsGroupListActivity.this, Manifest.permission.CAMERA);
                    return;
                }
                ScanActivity.startActivityForResult(DoctorsGroupListActivity.this, REQUEST_CODE_SCAN);
                break;
            case R.id.tv_cancel:
                //取消
                list_datas.clear();
                // Cancel leaves search mode: the snapshot taken in viewClick is shown again, the
                // matches are dropped, the keyboard is hidden and the search box is reset.
                list_datas.addAll(list_AllDatasCache);
                adapter.notifyDataSetChanged();
                list_searchDatas.clear();

                tvCancel.setVisibility(View.GONE);
                SystemUtils.hideSoftInputFromWindow(et_searchText,DoctorsGroupListActivity.this);
                et_searchText.setDefault();
                break;
        }
    }

    /**
     * Returning false leaves long presses unconsumed.
     */
    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        //长按
        return false;
    }

    /**
     * Position indexes list_datas, so during a search it picks from the current matches, not the
     * full list; the team id goes to CommonRequestUtil for the detail lookup.
     */
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        //短按
        //搜索结束后，查看医生团队详情
        CommonRequestUtil.getDocGroupInfoWithGroupId(this, list_datas.get(position).getId(), true);
    }

    @Override
    public void beforeTextChanged(String value) {

    }

    @Override
    public void onTextChanged(String value) {

        // A non-empty query shows cancel and filters the snapshot. Clearing the text while in
        // search mode empties the display rather than restoring the full list; only cancel
        // restores it.
        if (!TextUtils.isEmpty(value)) {
            tvCancel.setVisibility(View.VISIBLE);
            searchProcess(value.trim());
        } else {
            if (tvCancel.getVisibility() == View.VISIBLE) {
                list_datas.clear();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void afterTextChanged(String value) {

    }

    @Override
    public void onSearchClick(View view) {

    }

    /**
     * Runs when the search box is tapped. The visibility of cancel acts as the in-search flag, so
     * the snapshot is taken only when entering search mode. An empty list_datas leaves the
     * previous snapshot in place, and the display then stays cleared until text is typed.
     */
    @Override
    public void viewClick() {
        if (tvCancel.getVisibility() != View.VISIBLE) {
            tvCancel.setVisibility(View.VISIBLE);
            if (list_datas.size() > 0) {
                list_AllDatasCache.clear();
                list_AllDatasCache.addAll(list_datas);
            }
            list_datas.clear();
            adapter.notifyDataSetChanged();
        }
    }

    private void searchProcess(String keyword) {
        list_searchDatas.clear();
        // Under Android's UTF-8 default charset, any non-ASCII character encodes to more than one
        // byte. So "ab" (2 bytes, 2 chars) takes the letter branch, while one Chinese character (3
        // bytes, 1 char) takes the substring branch.
        if (keyword.getBytes().length != keyword.length()) {
            //中文
            for (ServiceGroupBean entity : list_AllDatasCache) {
                // Chinese input matches anywhere in the team name, case-sensitively.
                if (entity.getName().contains(keyword)) {
                    list_searchDatas.add(entity);
                }
            }
        } else {
            //字母（全拼和拼音首字母）
            CharacterParser cp = CharacterParser.getInstance();
            for (ServiceGroupBean entity : list_AllDatasCache) {
                // full_name comes from getSelling on the name, and simple_name from getAllAlpha on
                // full_name; full_spell is full_name lowercased with its spaces removed.
                String full_name = cp.getSelling(entity.getName());
                String simple_name = cp.getAllAlpha(full_name);
                String full_spell = full_name.replace(" ", "").toLowerCase();
                // Letter input is a case-insensitive prefix match, tried against the raw name,
                // then simple_name, then full_spell; the else-if chain adds each team at most
                // once.
                if (entity.getName().toLowerCase().startsWith(keyword.toLowerCase())) {
                    list_searchDatas.add(entity);
                } else if (simple_name.toLowerCase().startsWith(keyword.toLowerCase())) {
                    list_searchDatas.add(entity);
                } else if (full_spell.startsWith(keyword.toLowerCase())) {
                    list_searchDatas.add(entity);
                }
            }
        }

        // Results replace the displayed contents, while list_AllDatasCache is left unchanged so
        // the next keystroke searches the full snapshot again.
        list_datas.clear();
        list_datas.addAll(list_searchDatas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // 扫描二维码/条码回传
        if (requestCode == REQUEST_CODE_SCAN && data != null) {
            String content = data.getStringExtra("extra_data");
            // The scanned text from the extra_data extra is handed to QRCodeHandle together with
            // this activity; constructing it is all the handling done here.
            QRCodeHandle qrcode = new QRCodeHandle(this, content);
        }
    }

    /**
     * 根据街道ID获取团队列表
     */
    private void processListAllServiceGroupsByStreetId() {
        // The dialog is dismissed in both onError and onResponse.
        showProgressDialog("加载中", null, null);
        RequestEntity reqEntity = new RequestEntity<>();
        // The street id is appended as the streetid query parameter; for example, a street id of 5
        // ends the URL with ?streetid=5.
        String url = Contants.APIURL.GET_SIGNED_GETSERVICEGROUPSBYSTREETID.getUrl() + "?streetid=" + userInfo.getStreetId();
        OkHttpUtils
                .get()
                .url(url)
                .headers(reqEntity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<ArrayList<ServiceGroupBean>>>() {
                    // A network or parse failure shows a generic busy message and leaves the list
                    // as it was.
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<ArrayList<ServiceGroupBean>> response, RequestCall requestCall) {
                        dismissProgressDialog();
                        if (response.isOK()) {
                            // An OK response replaces the list, and a null payload leaves it
                            // empty.
                            list_datas.clear();
                            if (response != null && response.getRstData() != null) {
                                list_datas.addAll(response.getRstData());
                            }

                            // An empty result hides the list and shows the empty view with its
                            // message instead.
                            if (response.getRstData() == null || response.getRstData().size() == 0) {
                                //暂无数据
                                mRecyclerView.setVisibility(View.GONE);
                                emptyViewLinear.setVisibility(View.VISIBLE);
                                emptyView.setText(R.string.empty_doctor_group);
                            } else {
                                mRecyclerView.setVisibility(View.VISIBLE);
                                emptyViewLinear.setVisibility(View.GONE);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // A non-OK response shows the server's error message and hides both
                            // the list (INVISIBLE) and the empty view.
                            ToastUtil.showLongToast(response.getErrorMsg());
                            mRecyclerView.setVisibility(View.INVISIBLE);
                            emptyViewLinear.setVisibility(View.GONE);
                            emptyView.setText(R.string.empty_doctor_group);
                        }
                    }
                });
    }

    @Override
    protected String getMobclickPageName() {
        return super.getMobclickPageName();
    }
}
