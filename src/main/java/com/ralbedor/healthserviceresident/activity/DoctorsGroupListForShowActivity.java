/*
 * Shows the service groups available to the signed-in resident, arranged under region and
 * service-area headings and filtered live as the user types. The list is loaded once from the
 * server. On creation the views are bound, the request for all groups starts, and the adapter is
 * attached to list_datas, which is the one list the RecyclerView always draws. processDataByGroup
 * fills list_datas from the response, and the first tap in the search box copies it into
 * list_AllDatasCache. Each search rebuilds list_searchDatas from that cache and copies it into
 * list_datas, and cancel restores the cache. Tapping a row passes that group's id to
 * CommonRequestUtil.getDocGroupInfoWithGroupId.
 */
package com.ralbedor.healthserviceresident.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.ralbedor.healthserviceresident.utils.SystemUtils;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.utils.pinyin.CharacterParser;
import com.ralbedor.healthserviceresident.vo.ServiceGroupBean;
import com.ralbedor.healthserviceresident.vo.UserInfo;
import com.ralbedor.healthserviceresident.widget.SearchEditText;
import com.ralbedor.healthserviceresident.widget.recycleviewitemdivider.RecycleViewDivider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class DoctorsGroupListForShowActivity extends BaseCompatActivity implements MultiItemTypeAdapter.OnItemClickListener, SearchEditText.OnSearchClickListener {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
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
     * A MyCommonAdapter built over list_datas itself, so every change to list_datas must be
     * followed by notifyDataSetChanged for the screen to match.
     */
    private CommonAdapter adapter;
    private List<ServiceGroupBean> list_datas = new ArrayList<>();         // 显示数据
    private List<ServiceGroupBean> list_searchDatas = new ArrayList<>();    // 搜索数据
    /**
     * Filled only in viewClick, and only from a non-empty display list; until that has run it is
     * empty and every search matches nothing.
     */
    private List<ServiceGroupBean> list_AllDatasCache = new ArrayList<>();  // 全部数据
    private UserInfo userInfo = null;

    /**
     * FLAG_ACTIVITY_SINGLE_TOP makes Android reuse an instance already on top of the task instead
     * of stacking a second copy.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, DoctorsGroupListForShowActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctors_group_list_for_show);
        // Views must be bound before initView, because initView writes to them.
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        // initView starts the load, and the response arrives asynchronously, so initAdapter has
        // created the adapter before processDataByGroup notifies it.
        initView();
        initAdapter();
    }

    private void initView() {
        toolbarTitle.setText(R.string.doctorsteam_list);
        tv_street.setVisibility(View.VISIBLE);
        userInfo = UserSession.getInstance().getUserInfo();
        if (userInfo != null) {
            // The street line is filled only when a session user exists; otherwise the view is
            // shown with its layout text.
            tv_street.setText("您所属" + userInfo.getMainAddress());
        }
        // Routes the search box's text and click events to this activity's listener methods.
        et_searchText.setOnSearchClickListener(this);
        processListAllServiceGroups();
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The divider is 0.5dp, converted to pixels for this screen.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this, 0.5f), getResources().getColor(R.color.color_gray_eeeeee)));
        adapter = new MyCommonAdapter(this, R.layout.listitem_doctorteam, list_datas);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel puts the cached full list back, empties the search results, hides itself
                // and the keyboard, and resets the search box; if the cache is empty, the list
                // stays empty.
                list_datas.clear();
                list_datas.addAll(list_AllDatasCache);
                adapter.notifyDataSetChanged();
                list_searchDatas.clear();
                tvCancel.setVisibility(View.GONE);
                SystemUtils.hideSoftInputFromWindow(et_searchText, DoctorsGroupListForShowActivity.this);
                et_searchText.setDefault();
                break;
        }
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The position indexes list_datas, so while a search is shown the pick comes from the
        // filtered results.
        CommonRequestUtil.getDocGroupInfoWithGroupId(this, list_datas.get(position).getId(), false);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    @Override
    public void onSearchClick(View view) {
    }

    @Override
    public void onTextChanged(String text) {
        // Any non-empty text shows cancel and filters on the trimmed text; a text of only spaces
        // trims to "", which every name starts with, so the whole cache is listed.
        if (!TextUtils.isEmpty(text)) {
            tvCancel.setVisibility(View.VISIBLE);
            searchProcess(text.trim());
        } else {
            // Clearing the text while in search mode blanks the list rather than restoring it;
            // only the cancel button brings the full list back.
            if (tvCancel.getVisibility() == View.VISIBLE) {
                list_datas.clear();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void afterTextChanged(String text) {
    }

    @Override
    public void beforeTextChanged(String text) {
    }

    @Override
    public void viewClick() {
        // A visible cancel button marks search mode, so only the first tap caches and clears;
        // later taps do nothing until cancel hides it again.
        if (tvCancel.getVisibility() != View.VISIBLE) {
            tvCancel.setVisibility(View.VISIBLE);
            // The size check keeps an earlier cache from being wiped when the display is already
            // empty.
            if (list_datas.size() > 0) {
                list_AllDatasCache.clear();
                list_AllDatasCache.addAll(list_datas);
            }
            list_datas.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds list_searchDatas from list_AllDatasCache each time and then replaces the display
     * list with it.
     */
    private void searchProcess(String text) {
        list_searchDatas.clear();
        // On Android the default charset is UTF-8, so any non-ASCII character makes the byte count
        // exceed the character count; for example, "ab1" is 3 bytes and 3 chars and takes the else
        // branch, while two Chinese characters are 6 bytes and 2 chars and take this one.
        if (text.getBytes().length != text.length()) { // 中文按名称包含过滤
            for (ServiceGroupBean user : list_AllDatasCache) {
                // A case-sensitive substring match anywhere in the name.
                if (user.getName().contains(text)) {
                    list_searchDatas.add(user);
                }
            }
        } else { // 英文或者数字
            CharacterParser patientCharacterParser = CharacterParser.getInstance();
            for (ServiceGroupBean user : list_AllDatasCache) { // 英文或者数字,拼音检索
                String PatientName = patientCharacterParser.getSelling(user.getName());
                String PatientNameHead = patientCharacterParser.getAllAlpha(PatientName);
                String PatientNameFull = PatientName.replace(" ", "").toLowerCase();

                // Three case-insensitive prefix tests are tried in order, and else-if adds a group
                // at most once even when several match. The getSelling result is used twice: once
                // through getAllAlpha, and once with spaces removed and lowercased.
                if (user.getName().toLowerCase().startsWith(text.toLowerCase())) { // 首先直接检索用户名
                    list_searchDatas.add(user);
                } else if (PatientNameHead.toLowerCase().startsWith(text.toLowerCase())) { // 按照首字母检索
                    list_searchDatas.add(user);
                } else if (PatientNameFull.startsWith(text.toLowerCase())) { // 按照全拼检索
                    list_searchDatas.add(user);
                }
            }
        }
        list_datas.clear();
        list_datas.addAll(list_searchDatas);
        adapter.notifyDataSetChanged();
    }


    /**
     * get list  ServiceGroups
     */
    private void processListAllServiceGroups() {
        // Shown before the request; both callbacks dismiss it.
        showProgressDialog("加载中", null, null);
        final RequestEntity requestEntity = new RequestEntity();
        String url = Contants.APIURL.GET_SIGNED_GETSERVICEGROUPS.getUrl();
        OkHttpUtils.get().url(url)
                .headers(requestEntity.getHeader())
                .build().execute(new JsonCallBack<ResponseEntity<ArrayList<ServiceGroupBean>>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
            }

            @Override
            public void onResponse(ResponseEntity<ArrayList<ServiceGroupBean>> responseEntity, RequestCall requestCall) {
                dismissProgressDialog();
                // On success with a null or empty list, the list is hidden and the empty message
                // shown. On a server error, the message is toasted and the list becomes INVISIBLE,
                // keeping its space, rather than GONE.
                if (responseEntity.isOK()) {
                    if (responseEntity != null && responseEntity.getRstData() != null) {
                        processDataByGroup(responseEntity.getRstData());
                    }
                    if (responseEntity.getRstData() != null && responseEntity.getRstData().size() != 0) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        emptyViewLinear.setVisibility(View.GONE);
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                        emptyViewLinear.setVisibility(View.VISIBLE);
                        emptyView.setText(R.string.empty_doctor_group);
                    }
                } else {
                    ToastUtil.showLongToast(responseEntity.getErrorMsg());
                    mRecyclerView.setVisibility(View.INVISIBLE);
                    emptyViewLinear.setVisibility(View.VISIBLE);
                    emptyView.setText(R.string.empty_doctor_group);
                }
            }
        });
    }

    /**
     * 服务组按照区域分组
     *
     * @param datas 服务组
     */
    private void processDataByGroup(ArrayList<ServiceGroupBean> datas) {
        // Timestamps logged before and after the grouping.
        Log.d("DoctorsGroupListForShow", "开始时间：" + getTime1());
        // Map<区域地址,List<ServiceGroupBean>>
        Map<String, List<ServiceGroupBean>> regionNameGroupMap = new HashMap<String, List<ServiceGroupBean>>();
        for (ServiceGroupBean entity : datas) {
            String regionName = entity.getRegionName();
            if (regionNameGroupMap.containsKey(regionName)) {
                regionNameGroupMap.get(regionName).add(entity);
            } else {
                List<ServiceGroupBean> list = new ArrayList<ServiceGroupBean>();
                list.add(entity);
                regionNameGroupMap.put(regionName, list);
            }
        }

        // Replaces whatever was shown before.
        list_datas.clear();

        // HashMap key order is unspecified, so regions and service areas come out in no fixed
        // order, though items inside a bucket keep their response order.
        for (String regionName : regionNameGroupMap.keySet()) { // 区域名字
            List<ServiceGroupBean> serviceGroupList = regionNameGroupMap.get(regionName); // 对应区域的列表
            Map<String, List<ServiceGroupBean>> serviceAreaMap = new HashMap<String, List<ServiceGroupBean>>();

            // 按区域名加服务区域名再分组
            for (ServiceGroupBean region : serviceGroupList) { // 区域的列表
                // The key joins the two names, e.g. "A" + "B" gives "AB", and this same string is
                // the header text.
                String serviceAreaName = region.getRegionName() + region.getServiceAreaName() ;
                if (serviceAreaMap.containsKey(serviceAreaName)) {
                    serviceAreaMap.get(serviceAreaName).add(region);
                } else {
                    List<ServiceGroupBean> regionList = new ArrayList<ServiceGroupBean>();
                    regionList.add(region);
                    serviceAreaMap.put(serviceAreaName, regionList);
                    // Only the first item of each bucket gets a groupName. The rest are left
                    // untouched, and convert relies on this to draw a header only at the start of
                    // each bucket.
                    region.setGroupName(serviceAreaName); // 作为组名
                }
            }

            for (String serviceAreaGroup : serviceAreaMap.keySet()) {
                list_datas.addAll(serviceAreaMap.get(serviceAreaGroup));
            }
        }

        Log.d("DoctorsGroupListForShow", "结束时间：" + getTime1());
        adapter.notifyDataSetChanged();
    }

    private String getTime1() {
        long currentTimeInMilliSeconds = System.currentTimeMillis();
        // The pattern ends in milliseconds after a colon, e.g. "12:30:05:123", to time the
        // grouping finely.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        String time = formatter.format(new Date(currentTimeInMilliSeconds));
        return time;
    }

    @Override
    protected String getMobclickPageName() {
        // Forwards to the base class with no page name of its own.
        return super.getMobclickPageName();
    }

    /**
     * A non-static inner class, so convert can read the activity's list_datas and resources.
     */
    class MyCommonAdapter extends CommonAdapter<ServiceGroupBean> {

        public MyCommonAdapter(Context context, int layoutId, List<ServiceGroupBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, ServiceGroupBean item, int position) {
            // Position 0 always shows a header. Any later row shows one only when its groupName is
            // non-null and differs from the row above; for example, names "AB", null, null, "AC"
            // give headers at rows 0 and 3.
            if (position == 0) {
                holder.setVisibleOrGone(R.id.rlty_group_name, true);
                holder.setText(R.id.tv_group_name, item.getGroupName());
            } else {
                if (list_datas.get(position).getGroupName() != null && !list_datas.get(position).getGroupName().equals(list_datas.get(position - 1).getGroupName())) {
                    holder.setVisibleOrGone(R.id.rlty_group_name, true);
                    holder.setText(R.id.tv_group_name, item.getGroupName());
                } else {
                    holder.setVisibleOrGone(R.id.rlty_group_name, false);
                }
            }
            holder.setText(R.id.tv_team_name, item.getName());
            // The info string is parsed as HTML after its placeholders value1 and value2 are
            // replaced by the joined area name and the signed count; replace changes every
            // occurrence.
            holder.setText(R.id.tv_team_area, Html.fromHtml(getResources().getString(R.string.doctor_team_item_info)
                    .replace("value1", item.getRegionName() + item.getServiceAreaName())
                    .replace("value2", item.getSignedCount() + "")));
        }
    }
}
