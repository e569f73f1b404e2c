/*
 * Lists the hospitals whose isReservation value is "0", with a search that matches by Chinese name
 * or by pinyin, and sends a chosen hospital either to the in-app booking flow or to a hospital web
 * page. onCreate builds two RecyclerViews over separate lists, one for all hospitals and one for
 * search results. It then starts the hospital request and registers with AppointDataManager for a
 * rule callback that onDestroy removes. Only one list is visible at a time, and
 * isShowSearchListView records which one, because both adapters share one click handler. The
 * loaded list is also handed to LocalCacheManager.
 */
package com.ralbedor.healthserviceresident.activity.appointment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.activity.WebviewForAppointActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.AppointDataManager;
import com.ralbedor.healthserviceresident.utils.DensityUtil;
import com.ralbedor.healthserviceresident.utils.GlideUtil;
import com.ralbedor.healthserviceresident.utils.LocalCacheManager;
import com.ralbedor.healthserviceresident.utils.SystemUtils;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.utils.pinyin.CharacterParser;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.GetAppointH5UrlBean;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.HospitalLHJKBean;
import com.ralbedor.healthserviceresident.widget.SearchEditText;
import com.ralbedor.healthserviceresident.widget.recycleviewitemdivider.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 预约挂号-选择医院列表
 */
public class AppointmentHospitalListActivity extends BaseCompatActivity implements MultiItemTypeAdapter.OnItemClickListener, SearchEditText.OnSearchClickListener, AppointDataManager.ShowAppointRuleCallback {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recyclerview_hospital)
    RecyclerView mRecyclerView;                             //医院列表
    @BindView(R.id.recyclerview_hospital_search)
    RecyclerView mRecyclerViewSearch;                       //搜索列表
    @BindView(R.id.et_searchText)
    SearchEditText et_searchText;                           //搜索EditText
    @BindView(R.id.tv_cancel)
    TextView tvCancel;                                      //搜索时的取消按钮
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.empty_view_linear)
    LinearLayout emptyViewLinear;

    /**
     * Two adapters with the same row layout: adapter is built over list_hospital and adapterSearch
     * over list_searchDatas. The views change by editing those lists and calling
     * notifyDataSetChanged.
     */
    private CommonAdapter adapter, adapterSearch;
    private ArrayList<HospitalLHJKBean> list_hospital = new ArrayList<>();              //医院列表
    private ArrayList<HospitalLHJKBean> list_searchDatas = new ArrayList<>();           //搜索列表
    /**
     * Decides which list onItemClick indexes; it is set by typing or tapping in the search box and
     * cleared by cancel.
     */
    private boolean isShowSearchListView = false;    //是否显示search的listview

    /**
     * Also passed to AppointmentRulerActivity when the rule callback fires; it is null until a row
     * is tapped.
     */
    private HospitalLHJKBean curHospitalBean = null;    //当前选中的医院

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_hospital_list);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText(R.string.make_an_appointment);

        initAdapter();
        initSearchAdapter();
        getHospitalList();
        // Cancel returns to the full list. It hides the search results and empties them so the
        // next search view starts blank, then hides the keyboard and resets the search box.
        tvCancel.setOnClickListener(new View.OnClickListener() {//取消按钮点击事件
            @Override
            public void onClick(View v) {
                mRecyclerView.setVisibility(View.VISIBLE);
                mRecyclerViewSearch.setVisibility(View.GONE);
                isShowSearchListView = false;
                tvCancel.setVisibility(View.GONE);
                list_searchDatas.clear();
                adapterSearch.notifyDataSetChanged();
                SystemUtils.hideSoftInputFromWindow(et_searchText, AppointmentHospitalListActivity.this);
                et_searchText.setDefault();
            }
        });
        //该页可能会显示预约规则的弹窗，因此需要添加监听方法
        AppointDataManager.getInstance().addShowAppointRuleCallback(this);
    }


    /**
     * 初始化listview的adapter
     */
    private void initAdapter() {
        // Registers this activity for the search box's text and click events, which drive the
        // switch to the search list.
        et_searchText.setOnSearchClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds a half-dp divider in light gray between the rows of a vertical list.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this, 0.5f), this.getResources().getColor(R.color.color_gray_eeeeee)));
        adapter = new MyCommonAdapter(AppointmentHospitalListActivity.this, R.layout.listitem_hospital, list_hospital);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 初始化搜索结果listview
     */
    private void initSearchAdapter() {
        mRecyclerViewSearch.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewSearch.addItemDecoration(new RecycleViewDivider(LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this, 0.5f), this.getResources().getColor(R.color.color_gray_eeeeee)));
        adapterSearch = new MyCommonAdapter(AppointmentHospitalListActivity.this, R.layout.listitem_hospital, list_searchDatas);
        adapterSearch.setOnItemClickListener(this);
        mRecyclerViewSearch.setAdapter(adapterSearch);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Both adapters report here, so the flag picks the list the position belongs to; the same
        // position means a different hospital in each list.
        curHospitalBean = isShowSearchListView ? list_searchDatas.get(position) : list_hospital.get(position);
        // Routes by access type. An empty value, or one containing "api", goes to the in-app
        // department and date screen. A value such as "h5_x" has no "api" and starts with "h5_",
        // so it takes the web branch. Values matching neither case only update curHospitalBean.
        if (curHospitalBean.getAccessType().equals("") || curHospitalBean.getAccessType().contains("api")) {
            SelectDeptAndDateActivity.start(this, curHospitalBean);
        } else if (curHospitalBean.getAccessType().startsWith("h5_")) {
            getAppointH5Url(curHospitalBean.getUnifiedOrgCode());
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }

    @Override
    public void afterTextChanged(String searchContent) {
    }

    @Override
    public void beforeTextChanged(String searchContent) {
    }

    @Override
    public void onTextChanged(String searchContent) {
        // Empty text is ignored, so clearing the box keeps the search list and its last results on
        // screen; only cancel returns to the full list.
        if (!TextUtils.isEmpty(searchContent)) {
            isShowSearchListView = true;                //表示开始过滤
            mRecyclerView.setVisibility(View.GONE);
            mRecyclerViewSearch.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);
            // Leading and trailing spaces are removed before matching.
            searchProcess(searchContent.trim());
        }
    }

    @Override
    public void onSearchClick(View view) {
    }

    @Override
    public void viewClick() {
        // Tapping the box shows the search list without filtering, so it shows whatever
        // list_searchDatas holds, which is empty after cancel.
        isShowSearchListView = true;                //表示开始过滤
        tvCancel.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        mRecyclerViewSearch.setVisibility(View.VISIBLE);
    }

    /**
     * 搜索界面，查找，含汉字时按名称匹配，否则用汉字转成拼音的方法检索
     */
    private void searchProcess(String content) {
        // Results are rebuilt from list_hospital on every change, never narrowed from the previous
        // results.
        list_searchDatas.clear();
        // Byte count differs from character count when the text has characters that take more than
        // one byte in the default charset, such as Chinese under UTF-8. "医院" gives 6 bytes for 2
        // chars and gets a plain substring match on the name, while "yy" gives 2 and 2 and takes
        // the pinyin branch.
        if (content.getBytes().length != content.length()) {
            for (HospitalLHJKBean hospitalLHJKBean : list_hospital) {
                if (hospitalLHJKBean.getOrgName().contains(content)) {
                    list_searchDatas.add(hospitalLHJKBean);
                }
            }
        } else {
            // In this branch a hospital matches by case-insensitive prefix on one of three
            // strings: its name, the string getAllAlpha derives from the name's getSelling result,
            // or that getSelling result with spaces removed. The else-if chain adds each hospital
            // at most once.
            CharacterParser characterParser = CharacterParser.getInstance();
            for (HospitalLHJKBean hospitalLHJKBean : list_hospital) {
                String sortString = characterParser.getSelling(hospitalLHJKBean.getOrgName());
                String sortString2 = characterParser.getAllAlpha(sortString);
                String str = sortString.replace(" ", "").toLowerCase();
                if ((hospitalLHJKBean.getOrgName().toLowerCase()).startsWith(content.toLowerCase())) {
                    list_searchDatas.add(hospitalLHJKBean);
                } else if (sortString2.toLowerCase().startsWith(content.toLowerCase())) {
                    list_searchDatas.add(hospitalLHJKBean);
                } else if (str.startsWith(content.toLowerCase())) {
                    list_searchDatas.add(hospitalLHJKBean);
                }
            }
        }
        adapterSearch.notifyDataSetChanged();
    }

    @Override
    public void showAppointRule() {
        // Called through AppointDataManager. It passes curHospitalBean, which is null if no row
        // has been tapped yet.
        AppointmentRulerActivity.startActivity(AppointmentHospitalListActivity.this, curHospitalBean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppointDataManager.getInstance().removeShowAppointRuleCallback(this);//移除监听方法
    }

    /**
     * 拿到医院列表
     */
    private void getHospitalList() {
        // The dialog is dismissed in both callbacks.
        showProgressDialog("加载中", null, null);
        final String URL = Contants.APIURL.GET_LHJK_LISTHOSPITALS.getUrl();
        final RequestEntity requestEntity = new RequestEntity();
        OkHttpUtils.get().url(URL).headers(requestEntity.getHeader()).build()
                .execute(new JsonCallBack<ResponseEntity<ArrayList<HospitalLHJKBean>>>(){
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("网络异常，请稍后尝试");
                    }

                    @Override
                    public void onResponse(ResponseEntity<ArrayList<HospitalLHJKBean>> response, RequestCall requestCall) {
                        dismissProgressDialog();
                        if (response.isOK()) {
                            // The list is rebuilt from scratch and keeps a hospital only when
                            // isReservation equals "0". Because equals is called on the literal, a
                            // null isReservation just drops that hospital.
                            list_hospital.clear();
                            for (int i=0; i< response.getRstData().size(); i++){
                                //只保留isReservation为"0"的医院
                                if("0".equals(response.getRstData().get(i).getIsReservation())){
                                    list_hospital.add(response.getRstData().get(i));
                                }
                            }
                            // An empty filtered list shows the empty view, e.g. ten hospitals none
                            // of which has isReservation "0". The filtered list, empty or not, is
                            // cached afterwards.
                            if(list_hospital!=null&&list_hospital.size()!=0){
                                mRecyclerView.setVisibility(View.VISIBLE);
                                emptyViewLinear.setVisibility(View.GONE);
                                adapter.notifyDataSetChanged();
                            }else{
                                mRecyclerView.setVisibility(View.GONE);
                                emptyViewLinear.setVisibility(View.VISIBLE);
                                emptyView.setText(R.string.empty_appointment_hospital);
                            }
                            //缓存医院列表信息
                            LocalCacheManager.getInstance().manageHospitalListData(list_hospital);
                        } else {
                            // On an error result the server's message is shown in a toast and the
                            // empty view replaces the list.
                            ToastUtil.showLongToast(response.getErrorMsg());
                            mRecyclerView.setVisibility(View.INVISIBLE);
                            emptyViewLinear.setVisibility(View.VISIBLE);
                            emptyView.setText(R.string.empty_appointment_hospital);
                        }
                    }
                });
    }


    /**
     * 获取医院的H5预约页面地址
     */
    private void getAppointH5Url(String unifiedOrgCode) {
        showProgressDialog("加载中", null, null);
        // Fills the {unifiedOrgCode} placeholder in the URL template with the tapped hospital's
        // code; every occurrence is replaced.
        String getUrl = Contants.APIURL.GET_APPOINTH5URL.getUrl().replace("{unifiedOrgCode}", unifiedOrgCode);
        RequestEntity requestEntity = new RequestEntity();
        OkHttpUtils.get()
                .url(getUrl)
                .headers(requestEntity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<GetAppointH5UrlBean>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("网络异常，请稍后尝试");
                    }

                    @Override
                    public void onResponse(ResponseEntity<GetAppointH5UrlBean> response, RequestCall requestCall) {
                        dismissProgressDialog();
                        if (response.isOK()) {
                            GetAppointH5UrlBean h5UrlBean = response.getRstData();
                            // Opens the web view with the URL and user agent the server returned
                            // for this hospital.
                            WebviewForAppointActivity.start(AppointmentHospitalListActivity.this, h5UrlBean.getUrl(), h5UrlBean.getUserAgent(), true);
                        } else {
                            ToastUtil.showLongToast(response.getErrorMsg());
                        }
                    }
                });
    }

    /**
     * Row binding shared by both lists: it fills in the name, the grade text from hospitalGrade
     * and the address, plus a logo image.
     */
    class MyCommonAdapter extends CommonAdapter<HospitalLHJKBean> {

        public MyCommonAdapter(Context context, int layoutId, List<HospitalLHJKBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final HospitalLHJKBean data, int position) {
            holder.setText(R.id.tv_hospital_name, data.getOrgName());
            holder.setText(R.id.tv_hospital_level, data.hospitalGrade());
            holder.setText(R.id.tv_appointment_count, data.getOrgAddress());
            ImageView ivHead = holder.getView(R.id.iv_hospital_head);

            // The stock logo is set before loading so a recycled row does not show the previous
            // hospital's image while getOrgUrl loads. GlideUtil receives the logo as both of its
            // first two arguments.
            ivHead.setImageResource(R.drawable.hospital_logo);
            GlideUtil.load(R.drawable.hospital_logo,R.drawable.hospital_logo, data.getOrgUrl(), ivHead);

        }
    }
}
