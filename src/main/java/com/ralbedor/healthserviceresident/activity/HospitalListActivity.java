/*
 * Fetches a hospital list from the server, shows it, and lets the user filter it by typing in the
 * search field. onCreate binds the views and builds two adapters, one for the full list and one
 * for search results, before it starts the request. The response refills list_hospital, and
 * searchProcess copies matches into list_searchDatas. Both lists are changed in place, because
 * each adapter keeps the list object it was built with. Typing or tapping the search field sets
 * isShowSearchListView, and cancel clears it. That flag decides which list an item click reads
 * from.
 */
package com.ralbedor.healthserviceresident.activity;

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
import butterknife.OnClick;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.DensityUtil;
import com.ralbedor.healthserviceresident.utils.GlideUtil;
import com.ralbedor.healthserviceresident.utils.SystemUtils;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.utils.pinyin.CharacterParser;
import com.ralbedor.healthserviceresident.vo.appointment.HospitalBean;
import com.ralbedor.healthserviceresident.widget.SearchEditText;
import com.ralbedor.healthserviceresident.widget.recycleviewitemdivider.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements both listener interfaces, so this one instance serves as the click listener for both
 * adapters and as the search field's callback.
 */
public class HospitalListActivity extends BaseCompatActivity implements MultiItemTypeAdapter.OnItemClickListener, SearchEditText.OnSearchClickListener {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_searchText)
    SearchEditText et_searchText;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.recyclerview_hospital)
    RecyclerView mRecyclerView;//医院列表
    @BindView(R.id.recyclerview_hospital_search)
    RecyclerView mRecyclerViewSearch;//医院搜索列表
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.empty_view_linear)
    LinearLayout emptyViewLinear;


    /**
     * Each adapter renders one of the two lists below. Replacing a list object instead of clearing
     * and refilling it would leave its adapter showing the old one.
     */
    private CommonAdapter adapter,adapterSearch;
    private List<HospitalBean> list_hospital =new ArrayList<>();//总数据源
    private List<HospitalBean> list_searchDatas =new ArrayList<>();//搜索符合的数据源
    //判断是否处于搜索状态
    private boolean isShowSearchListView =false;//是否需要根据搜索调整列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_list);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar,true);
        toolbarTitle.setText(R.string.hospital_list);

        // The adapters must exist before getHospitalList runs, because its response callback calls
        // adapter.notifyDataSetChanged().
        initAdapter();
        initSearchAdapter();
        getHospitalList();
    }

    private void initAdapter() {
        et_searchText.setOnSearchClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Draws a divider 0.5dp thick, converted to pixels, between rows.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this,0.5f),
                getResources().getColor(R.color.color_gray_eeeeee)));

        adapter = new MyCommonAdapter(this,R.layout.listitem_hospital, list_hospital);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }
    private void initSearchAdapter() {
        mRecyclerViewSearch.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewSearch.addItemDecoration(new RecycleViewDivider(
                LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this,0.5f),
                getResources().getColor(R.color.color_gray_eeeeee)));

        adapterSearch = new MyCommonAdapter(this,R.layout.listitem_hospital, list_searchDatas);
        // Shares the listener with the full list, so onItemClick has to tell the two lists apart
        // by the flag rather than by the adapter.
        adapterSearch.setOnItemClickListener(this);
        mRecyclerViewSearch.setAdapter(adapterSearch);
    }

    /**
     * Each adapter reports a position within its own list. While searching, position 0 is the
     * first match, not the first hospital, so the flag must match the list that is on screen.
     */
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            // 跳转到具体某个医院
        HospitalBean mHospitalBean = isShowSearchListView?list_searchDatas.get(position):list_hospital.get(position);
        WebViewActivity.start(HospitalListActivity.this, "医院详情", mHospitalBean.getIntroUrl(), mHospitalBean.getIntro(), mHospitalBean.getIntroUrl(),
                mHospitalBean.getName(), mHospitalBean.getCoverUrl());
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    /**
     * Required by the search listener interface; typing is handled only in onTextChanged.
     */
    @Override
    public void beforeTextChanged(String s) {
    }

    @Override
    public void onTextChanged(String s) {
        // When the text becomes empty, for example after the last character is deleted, this block
        // is skipped. The search list and its last results stay as they were.
        if(!TextUtils.isEmpty(s)){
            isShowSearchListView = true;
            mRecyclerView.setVisibility(View.GONE);
            mRecyclerViewSearch.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);

            // The text is trimmed, so "  ab " searches for "ab". A single space passes the isEmpty
            // check and trims to "". The empty string is a prefix of every name, so every hospital
            // matches.
            searchProcess(s.trim());
        }
    }
    @Override
    public void afterTextChanged(String s) {
    }

    @Override
    public void onSearchClick(View v) {
    }
    @Override
    public void viewClick() {
        // Tapping the field shows the search list without running a search. It shows whatever
        // list_searchDatas holds, which is empty after a cancel.
        isShowSearchListView = true;
        tvCancel.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        mRecyclerViewSearch.setVisibility(View.VISIBLE);
    }

    /**
     * 点击事件操作
     * @param view
     */
    @OnClick({R.id.tv_cancel})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.tv_cancel:
                mRecyclerView.setVisibility(View.VISIBLE);
                mRecyclerViewSearch.setVisibility(View.GONE);
                isShowSearchListView = false;
                tvCancel.setVisibility(View.GONE);
                // Clears the results so the search list starts empty the next time it is shown.
                list_searchDatas.clear();
                adapterSearch.notifyDataSetChanged();

                // Hides the soft keyboard and resets the search field after the lists are switched
                // back.
                SystemUtils.hideSoftInputFromWindow(et_searchText, HospitalListActivity.this);
                et_searchText.setDefault();
                break;
            default:
                break;
        }
    }


    /**
     * Inner row binder used by both adapters. It fills listitem_hospital from one HospitalBean.
     */
    class MyCommonAdapter extends CommonAdapter<HospitalBean> {

        public MyCommonAdapter(Context context, int layoutId, List<HospitalBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, HospitalBean mHospitalBean, int position) {
            holder.setText(R.id.tv_hospital_name,mHospitalBean.getName());
            holder.setText(R.id.tv_hospital_level,mHospitalBean.getGradeDesc());
            // The hospital address is written into the view with id tv_appointment_count.
            holder.setText(R.id.tv_appointment_count,mHospitalBean.getAddress());

            ImageView iv_hospital = holder.getView(R.id.iv_hospital_head);
            // Loads the cover from getCoverUrl through GlideUtil, passing the hospital_logo
            // drawable for both drawable arguments.
            GlideUtil.load(R.drawable.hospital_logo, R.drawable.hospital_logo, mHospitalBean.getCoverUrl(), iv_hospital);


        }
    }

    /******************************数据操作************************************/


    /**
     * 搜索操作
     */
    private void searchProcess(String mStr) {
        // Results are rebuilt from scratch on every text change, from the full list.
        list_searchDatas.clear();

        // A non-ASCII character encodes to more than one byte under the default charset, so the
        // lengths differ. "ab" gives 2 bytes for 2 chars and takes the else branch. One Chinese
        // character gives 3 bytes in UTF-8 for 1 char and takes this branch.
        if(mStr.getBytes().length != mStr.length()) {
            //中文操作
            for (HospitalBean mHospitalBean : list_hospital) {
                // Case-sensitive substring match anywhere in the name.
                if(mHospitalBean.getName().contains(mStr)){
                    list_searchDatas.add(mHospitalBean);
                }
            }

        }else {
            //包含字母搜索
            CharacterParser mCharacterParser = CharacterParser.getInstance();
            for (HospitalBean mHospitalBean : list_hospital) {
                // Each name is compared in three forms: the raw name, the getAllAlpha result of
                // getSelling, and the getSelling result with spaces removed. All three use
                // case-insensitive prefix matching.
                String name = mCharacterParser.getSelling(mHospitalBean.getName());
                String pinyin = mCharacterParser.getAllAlpha(name);
                String nospace = name.replace(" ","").toLowerCase();

                boolean b1 = mHospitalBean.getName().toLowerCase().startsWith(mStr.toLowerCase());
                boolean b2 = pinyin.toLowerCase().startsWith(mStr.toLowerCase());
                boolean b3 = nospace.startsWith(mStr.toLowerCase());

                // The if/else-if chain adds a hospital at most once, even when more than one form
                // matches.
                if(b1){
                    list_searchDatas.add(mHospitalBean);
                }else if(b2){
                    list_searchDatas.add(mHospitalBean);
                }else if(b3){
                    list_searchDatas.add(mHospitalBean);
                }

            }
        }

        adapterSearch.notifyDataSetChanged();
    }

    /**
     * 获取医院列表
     */
    private void getHospitalList() {
        // The dialog is dismissed in both callbacks, whether the request fails or returns.
        showProgressDialog("加载中", null, null);
        String url = Contants.APIURL.GET_HOSPITALREGISTERV1_2_LISTHOSPITALS.getUrl();//获取医院列表
        RequestEntity requestEntity = new RequestEntity();
        // Sends a GET request with the RequestEntity headers. The callback parses the body into a
        // ResponseEntity that wraps the hospital list.
        OkHttpUtils.get().url(url).headers(requestEntity.getHeader()).build().execute(new JsonCallBack<ResponseEntity<ArrayList<HospitalBean>>>() {

            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                ToastUtil.showLongToast("网络异常，请稍后尝试");
            }

            @Override
            public void onResponse(ResponseEntity<ArrayList<HospitalBean>> response, RequestCall requestCall) {
                dismissProgressDialog();
                // When the response is not OK, only a toast is shown, and the current list stays
                // unchanged.
                if (response.isOK()) {
                    // Clears and refills the list in place, so the adapter, which still holds this
                    // list, sees the new rows.
                    list_hospital.clear();
                    list_hospital.addAll(response.getRstData());
                    // When the list is empty, the list is hidden and the empty-state message is
                    // shown.
                    if(list_hospital==null||list_hospital.size()==0){
                        mRecyclerView.setVisibility(View.GONE);
                        emptyViewLinear.setVisibility(View.VISIBLE);
                        emptyView.setText(R.string.empty__hospital);
                    }else{
                        mRecyclerView.setVisibility(View.VISIBLE);
                        emptyViewLinear.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.showLongToast(response.getErrorMsg());
                }

            }
        });
    }






}
