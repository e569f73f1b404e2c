/*
 * Shows one tab of the resident's signing applications, queried with the params passed to
 * newInstance, and routes each row's action buttons. Loading is deferred to initData from
 * LazyFragment and happens only while the backing list is empty. operationButtonClick dispatches
 * on the button's label text: it fetches the signing targets before opening the details, confirms
 * and then cancels an application and reloads the list, restarts the application flow, or starts a
 * renewal. Every list response replaces the shared backing list and switches between the list and
 * the empty view.
 */
package com.ralbedor.healthserviceresident.fragment.familydoctorsign;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.familydoctorsign.SignDetailActivity;
import com.ralbedor.healthserviceresident.adapter.MySignRecordAdapter;
import com.ralbedor.healthserviceresident.fragment.LazyFragment;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.httpservice.FamilyDoctorService;
import com.ralbedor.healthserviceresident.utils.DensityUtil;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetApplySignsListParams;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetFwbxxParams;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetLYBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetSignsListBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.RemoveSignsApplyParams;
import com.ralbedor.healthserviceresident.widget.popwindow.NoticeDialog;
import com.ralbedor.healthserviceresident.widget.recycleviewitemdivider.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的申请记录下面的彩带界面
 */
public class MySignRecordFragment extends LazyFragment {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "CHECK_TYPE";
    private RecyclerView recyclerView;
    private LinearLayout emptyViewLinear;
    private TextView emptyView;
    private MySignRecordAdapter mySignRecordAdapter;
    /**
     * Set once in onCreate and never changed, so every reload, including the one after a
     * cancellation, repeats the same query.
     */
    private GetApplySignsListParams getApplySignsListParams;
    /**
     * Shared with mySignRecordAdapter and refilled in place by getApplySignsList; its size also
     * decides whether initData loads.
     */
    private List<GetSignsListBean> getSignsListBeans = new ArrayList<>();

    private boolean isVisible = false;


    public MySignRecordFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 查询申请列表的参数
     * @return A new instance of fragment MySignRecordFragment.
     */
    public static MySignRecordFragment newInstance(GetApplySignsListParams param1) {
        MySignRecordFragment fragment = new MySignRecordFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getApplySignsListParams = (GetApplySignsListParams) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_sign_record, container, false);
        recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The 10dp gap is converted to pixels for the current screen density and painted light
        // gray between rows.
        recyclerView.addItemDecoration(new RecycleViewDivider(RecyclerView.VERTICAL,
                DensityUtil.dip2px(getActivity(),10),getResources().getColor(R.color.color_gray_eeeeee)));
        emptyViewLinear = view.findViewById(R.id.empty_view_linear);
        emptyView = view.findViewById(R.id.empty_view);

        // Must follow the findViewById call, because it sets the adapter on recyclerView.
        initAdapter();
        return view;
    }

    @Override
    public void initData() {
        // A populated tab is not reloaded when shown again, while a tab whose last result was
        // empty or failed queries again.
        if (getSignsListBeans.size() == 0){//第一次点击菜单，或者数据是空的，刷新一下
            getApplySignsList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initAdapter(){
        mySignRecordAdapter = new MySignRecordAdapter(getActivity(),getSignsListBeans);
        // Both buttons call the same method with their label, so the label text, not which button
        // was pressed, picks the action.
        mySignRecordAdapter.setiAdapterInterface(new MySignRecordAdapter.IAdapterInterface() {
            @Override
            public void tvOperation1Click(String op,GetSignsListBean bean) {
                operationButtonClick(op,bean);
            }
            @Override
            public void tvOperation2Click(String op,GetSignsListBean bean) {
                operationButtonClick(op,bean);
            }
        });
        recyclerView.setAdapter(mySignRecordAdapter);
    }

    /**
     * The labels are checked in separate if statements against fixed strings; a label matching
     * none of them does nothing, and op must not be null.
     */
    private void operationButtonClick(String op, final GetSignsListBean bean){
        if (op.equals("服务详情")){//查看服务详情：点击之后将签约信息返回到服务详情并以Activity形式打开
            showProgressDialog("加载中",null,null);//需要根据签约流水号获取签约对象
            // The row's serial number fetches the signing targets needed by the detail screen.
            FamilyDoctorService.getLyByLsh(bean.getLsh()).execute(new JsonCallBack<ResponseEntity<ArrayList<GetLYBean>>>() {
                @Override
                public void onError(Call call, Exception e, RequestCall requestCall) {
                    dismissProgressDialog();
                    ToastUtil.showLongToast("网络异常，请稍后尝试");
                }

                @Override
                public void onResponse(ResponseEntity<ArrayList<GetLYBean>> response, RequestCall requestCall) {
                    dismissProgressDialog();
                    // The detail screen opens on any server reply, with the returned list on
                    // success or null otherwise; a network error only shows a toast.
                    if (response.isOK()){
                        SignDetailActivity.start(getActivity(),bean,response.getRstData());
                    }else SignDetailActivity.start(getActivity(),bean,null);
                }
            });

        }
        if (op.equals("取消申请")){//取消申请
            // A confirmation dialog without its input area; the cancel request is sent only from
            // the submit button.
            final NoticeDialog noticeDialog = new NoticeDialog(getActivity());
            noticeDialog.setLinearLayoutInputVisible(false);
            noticeDialog.setNoticeContent("您确定要取消申请吗？");
            noticeDialog.setCancelButtonText("取消");
            noticeDialog.setSubmitButtonText("确定");
            noticeDialog.setSubmitListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog closes before the request, so the progress dialog is the only
                    // thing shown while it runs.
                    noticeDialog.dismiss();
                    //请求取消申请接口
                    RemoveSignsApplyParams params = new RemoveSignsApplyParams();
                    // The application's serial number is taken from the row's lsh value.
                    params.setQysqlsh(bean.getLsh());
                    showProgressDialog("加载中",null,null);
                    FamilyDoctorService.removeSignsApply(params).execute(new JsonCallBack<ResponseEntity<String>>() {
                        @Override
                        public void onError(Call call, Exception e, RequestCall requestCall) {
                            dismissProgressDialog();
                            ToastUtil.showLongToast("网络异常，请稍后尝试");
                        }

                        @Override
                        public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
                            dismissProgressDialog();
                            if (response.isOK()){//刷新一下申请记录列表
                                // The list is refetched rather than edited locally, so the
                                // cancelled entry's new state comes from the server.
                                getApplySignsList();
                            }else {
                                ToastUtil.showLongToast(response.getErrorMsg());
                            }
                        }
                    });
                }
            });
            noticeDialog.setCancelListener(view -> noticeDialog.dismiss());
            // The dialog is centered over the activity's decor view, with no offset.
            noticeDialog.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
        if (op.equals("去支付")){//去支付

        }
        if (op.equals("重新申请")){
            // Restarting needs only the activity; the row's data is not passed.
            FamilyDoctorService.processLoadFamilies(getActivity());
        }
        if (op.equals("续约")){//续约
            // A renewal signs the same person with the same institution and team as the existing
            // signing; they become the sign context before the service packages open.
            FamilyDoctorService.renew(getActivity(), bean);
        }
    }

    /**
     * 获取申请列表
     */
    private void getApplySignsList(){
        // Unlike the other requests here, no progress dialog is shown; only the empty view or the
        // list reflects the outcome.
        FamilyDoctorService.getApplySignsList(getApplySignsListParams).execute(new JsonCallBack<ResponseEntity<ArrayList<GetSignsListBean>>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                // On a network error the previous rows stay in the backing list but are hidden
                // behind the empty view.
                ToastUtil.showLongToast("网络异常，请稍后尝试");
                emptyView.setText("暂无数据");
                emptyViewLinear.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(ResponseEntity<ArrayList<GetSignsListBean>> response, RequestCall requestCall) {
                if (response.isOK()){
                    if (response.getRstData() != null){
                        getSignsListBeans.clear();
                        getSignsListBeans.addAll(response.getRstData());
                        // The adapter receives the same list object it already holds, after it has
                        // been refilled.
                        mySignRecordAdapter.setDatas(getSignsListBeans);
                        if (getSignsListBeans.size() == 0){
                            emptyView.setText("暂无数据");
                            emptyViewLinear.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }else {
                            emptyViewLinear.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                    }else {
                        emptyView.setText("暂无数据");
                        emptyViewLinear.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }else {
                    // A server-side failure shows the server's message inside the empty view
                    // instead of in a toast.
                    emptyView.setText(response.getErrorMsg());
                    emptyViewLinear.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }
}
