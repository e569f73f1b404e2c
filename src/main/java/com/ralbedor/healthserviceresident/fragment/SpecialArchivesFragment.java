/*
 * Shows a fragment's list of special disease archives for one classification. newInstance stores
 * an identity number and a classification in the arguments. onCreate reads them back and loads the
 * user's cached doctor teams from local preferences. onCreateView reuses a single inflated layout,
 * builds a fresh adapter and starts a fetch through notifyDatas, which shows a loading panel and
 * then issues a GET request. The response either fills the adapter or switches the panel to an
 * empty-state message. The pager adapter calls update to run the same fetch again.
 */
package com.ralbedor.healthserviceresident.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.MyApplication;
import com.ralbedor.healthserviceresident.activity.WebViewActivity;
import com.ralbedor.healthserviceresident.adapter.BaseFragmentPagerAdapter;
import com.ralbedor.healthserviceresident.adapter.SpecialArchivesAdapter;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.TinyDB;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.DoctorTeam;
import com.ralbedor.healthserviceresident.vo.GetArchivesListByClassifBean;
import com.ralbedor.healthserviceresident.webaction.GotoVisitHistoryAction;
import com.netease.nim.demo.config.preference.Preferences;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 专病档案列表
 */
public class SpecialArchivesFragment extends BaseFragment implements BaseFragmentPagerAdapter.UpdateAble {


    /**
     * These are the bundle keys. param1 carries identityNo and param2 carries the classification
     * Classif.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private View mainView;
    private RecyclerView recyclerView;
    private SpecialArchivesAdapter adapter;
    private ArrayList<GetArchivesListByClassifBean> mList = new ArrayList<>();
    private String identityNo = "";

    /**
     * Filled only by initLocalCache. Only the first team's leader id is used, to fill the request
     * URL.
     */
    private List<DoctorTeam> contastList = new ArrayList<>(0); //医生签约列表

    /**
     * The classification goes into the request URL and is also passed to the adapter.
     */
    private String Classif="";

    private LinearLayout no_data_layout;
    private ImageView iv_loading;
    private TextView tv_NoData;

    public static SpecialArchivesFragment newInstance(String param1, String param2) {
        SpecialArchivesFragment fragment = new SpecialArchivesFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PARAM1, param1);
        bundle.putString(ARG_PARAM2, param2);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, identityNo and Classif keep their empty-string defaults.
        if (getArguments() != null) {
            identityNo = getArguments().getString(ARG_PARAM1);
            Classif = getArguments().getString(ARG_PARAM2);
        }
        initLocalCache();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The inflated layout is kept across calls to onCreateView, so a recreated fragment view
        // reuses the same hierarchy instead of inflating a new one.
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.fragment_special_archives, container, false);
        }
        // The empty-state views are looked up again on every call. Both setLoadingOrEmptyView and
        // the request callbacks depend on them.
        no_data_layout= (LinearLayout) mainView.findViewById(R.id.empty_view_linear);
        iv_loading= (ImageView) mainView.findViewById(R.id.iv_empty);
        tv_NoData= (TextView) mainView.findViewById(R.id.empty_view);

        // A View can have only one parent, and adding a view that already has one throws. The
        // reused layout is therefore detached from its old container before it is returned.
        ViewGroup parent = (ViewGroup) mainView.getParent();
        if (parent != null) {
            parent.removeView(mainView);
        }

        // A new adapter replaces any earlier one, so the list starts empty until the fetch below
        // completes.
        initAdapter();
        notifyDatas();
        return mainView;
    }

    private void initAdapter() {
        //获取控件
        recyclerView = (RecyclerView) mainView.findViewById(R.id.id_recyclerview);
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        //创建适配器
        adapter = new SpecialArchivesAdapter(getActivity(),Classif);
        recyclerView.setAdapter(adapter);

        // Tapping an item opens a web page titled with the follow-up form label, at the item's
        // survey URL, with a GotoVisitHistoryAction attached.
        adapter.setRecyclerViewItemClick(new SpecialArchivesAdapter.RecyclerViewItemClick() {
            @Override
            public void onItemChildClick(GetArchivesListByClassifBean.ValueBean valueBean) {

                GotoVisitHistoryAction action=new GotoVisitHistoryAction();
                WebViewActivity.start(getActivity(), "随访表单",valueBean.getSurveryWay(),"?act=goback",action,"name",null);
            }
        });
    }

    @Override
    public void update() {
        notifyDatas();
    }

    /**获取专病档案列表*/
    public void notifyDatas() {
        // The loading panel replaces the list before the request starts, so no stale rows show
        // while waiting.
        setLoadingOrEmptyView(true);
        GET_ARCHIVESLISTBYCLASSIF();
    }


    /**获取专病档案列表*/
    private void GET_ARCHIVESLISTBYCLASSIF() {
        RequestEntity<GetArchivesListByClassifBean> reqEntity = new RequestEntity<>();
        String url = Contants.APIURL.GET_ARCHIVESLISTBYCLASSIF.getUrl();
        String doctorId = "";
        // With cached teams, the first team's leader id replaces {doctorId}. For example, a leader
        // id of 12 turns ".../{doctorId}/{Classif}" into ".../12/{Classif}" before the
        // classification is substituted.
        if(contastList.size()>0){
           doctorId =  contastList.get(0).getServiceGroup().getLeaderId();
            url = url.replace("{doctorId}", doctorId);
        }

        url = url.replace("{Classif}", Classif);

        // The headers come from an empty RequestEntity, and the response is parsed as a list of
        // GetArchivesListByClassifBean.
        OkHttpUtils.get().url(url).headers(reqEntity.getHeader()).build().execute(new JsonCallBack<ResponseEntity<ArrayList<GetArchivesListByClassifBean>>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                ToastUtil.showToast("服务器繁忙，请稍后尝试。");
                no_data_layout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(ResponseEntity<ArrayList<GetArchivesListByClassifBean>> response, RequestCall requestCall) {
                // The panel is hidden before the status is checked. A non-OK response therefore
                // leaves the earlier list visible behind the error toast.
                no_data_layout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
               if(response.isOK()){
                   // A null or empty result switches to the "no special archives" panel and leaves
                   // the adapter's current data in place.
                   if(response.getRstData()==null || response.getRstData().size()<=0){
                       //为空
                       setLoadingOrEmptyView(false);
                   }else{
                       // mList is replaced in full rather than appended to, and the same list
                       // object is then handed to the adapter.
                       mList.clear();
                       mList.addAll(response.getRstData());

                       if(mList.size()==0){
                           setLoadingOrEmptyView(false);
                       }else{
                           if(adapter!=null){
                               adapter.updateDatas(mList);
                               adapter.notifyDataSetChanged();
                           }
                       }




                   }

               }else{
                   ToastUtil.showToast(response.getErrorMsg());
               }


            }
        });

        }
    /**
     * 设置加载提示
     * @param isLoading true:正在加载;false:无数据
     */
    private void setLoadingOrEmptyView(boolean isLoading){
        // Both states hide the list and show the same panel. They differ only in the image and the
        // text.
        if(isLoading){
            //正在加载
            recyclerView.setVisibility(View.GONE);
            no_data_layout.setVisibility(View.VISIBLE);
            iv_loading.setImageResource(R.drawable.img_loading);
            tv_NoData.setText(R.string.empty_loading);
        }else{
            //无数据
            recyclerView.setVisibility(View.GONE);
            no_data_layout.setVisibility(View.VISIBLE);
            iv_loading.setImageResource(R.drawable.empty_error);
            tv_NoData.setText(R.string.empty_special_archives);
        }
    }

    /**
     * 查询本地缓存
     */
    private void initLocalCache() {
        // The stored user name selects whose cache is read. The doctor team list lives under
        // "key_contact_name_list" in that user's preferences.
        TinyDB tinyDB = new TinyDB(MyApplication.newInstance());
        String userName = tinyDB.getString("userName");
        if (!TextUtils.isEmpty(userName)) {
            try {
                String gson = Preferences.getString(userName, "key_contact_name_list");
                if (!TextUtils.isEmpty(gson)) {
                    // The TypeToken carries the generic type List<DoctorTeam> to Gson, which a
                    // plain class literal cannot express.
                    contastList = new Gson().fromJson(gson, new TypeToken<List<DoctorTeam>>() {
                    }.getType());
                }
            } catch (Exception e) {
                e.printStackTrace();
                // On a parse failure the cached entry is removed, so later loads don't fail on the
                // same data again. contastList keeps its earlier value.
                Preferences.clearString(userName, "key_contact_name_list");
            }
        }
    }
}
