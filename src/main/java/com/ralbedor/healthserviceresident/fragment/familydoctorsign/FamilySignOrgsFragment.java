/*
 * Shows the institutions a resident can sign with and, when created with the region flag set, a
 * horizontal row of sub-regions above them. The flag and the resident's registration record arrive
 * as fragment arguments. onCreateView wires the institution list first, then either loads the
 * regions (whose first entry triggers the institution query) or queries institutions directly with
 * the resident's own district code. Network callbacks clear and refill the two backing lists in
 * place before notifying their adapters. Tapping an institution hands it, with the resident's
 * record id, to the doctor-team request.
 */
package com.ralbedor.healthserviceresident.fragment.familydoctorsign;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.httpservice.FamilyDoctorService;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetAddressInfo;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetAddressInfoBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetHospitalListBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetHospitalListParams;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.UserRegisteBean;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 家庭医生签约---选择签约机构界面
 */
public class FamilySignOrgsFragment extends Fragment {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * recyclerviewType shows the region row and recyclerview shows the institutions; both are
     * bound in onCreateView before any request is sent.
     */
    private RecyclerView recyclerviewType,recyclerview;
    private LinearLayout emptyViewLinear;
    private TextView emptyView;

    /**
     * Backing list of addressAdapter, filled only by getAddressInfo; item clicks index into it by
     * adapter position, so it must stay in step with what the row displays.
     */
    private ArrayList<GetAddressInfoBean> listAddress = new ArrayList<>();//二级地区
    /**
     * Backing list of hospitalAdapter, cleared and refilled in place so the adapter keeps the same
     * reference across reloads.
     */
    private ArrayList<GetHospitalListBean> hospitalListBeans = new ArrayList<>();
    private CommonAdapter addressAdapter,hospitalAdapter;
    /**
     * Required: getHospitalList, getAddressInfo and the institution click all read it without a
     * null check, so it must be supplied through newInstance.
     */
    private UserRegisteBean userRegisteBean;

    /**
     * Read from ARG_PARAM1; true adds the region row and loads institutions per selected region,
     * false loads only the resident's own district.
     */
    private boolean allOrgns = false;//代表机构

    public FamilySignOrgsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 是否按地区列出全部机构
     * @param param2 用户注册信息
     * @return A new instance of fragment FamilySignOrgsFragment.
     */
    public static FamilySignOrgsFragment newInstance(boolean param1, UserRegisteBean param2) {
        // Values go into the arguments Bundle rather than fields, so onCreate can read them back
        // under the same two keys when the framework recreates the fragment.
        FamilySignOrgsFragment fragment = new FamilySignOrgsFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, param1);
        args.putSerializable(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            allOrgns = getArguments().getBoolean(ARG_PARAM1);
            userRegisteBean = (UserRegisteBean) getArguments().getSerializable(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_family_sign_orgs, container, false);
        recyclerviewType = view.findViewById(R.id.recyclerview_type);
        recyclerview = view.findViewById(R.id.recyclerview);
        emptyViewLinear = view.findViewById(R.id.empty_view_linear);
        emptyView = view.findViewById(R.id.empty_view);
        // Runs before either load, so hospitalAdapter exists by the time any institution response
        // notifies it.
        initOrgsAdapter();
        if (allOrgns){
            // addressAdapter is assigned by initTypeAdapter, which must have run before this
            // request's callback calls notifyDataSetChanged on it.
            getAddressInfo();//获取二级地区
            initTypeAdapter();
        }else {
            // Passing null makes getHospitalList fall back to the district code stored in the
            // resident's record.
            getHospitalList(null);
        }

        return view;
    }

    /**
     * 初始化地区数据的adapter
     */
    private void initTypeAdapter(){
        // A one-element array lets the anonymous adapter and click listener, which may only
        // capture effectively final locals, share and update the selected index. It starts at 0 to
        // match the first region, which getAddressInfo loads automatically.
        final int[] selectPosition = {0};
        recyclerviewType.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        addressAdapter = new CommonAdapter<GetAddressInfoBean>(getActivity(), R.layout.listitem_type, listAddress) {
            @Override
            protected void convert(ViewHolder holder, GetAddressInfoBean addressInfoBean, int position) {
                holder.setText(R.id.tv_type, addressInfoBean.getDzmc());
                // Only the row at the stored index gets the green text and outline; every other
                // row is reset to black on white, since recycled holders may carry the old
                // highlight.
                if (position == selectPosition[0]){
                    holder.setTextColorRes(R.id.tv_type, R.color.green_68C2BD);
                    holder.setBackgroundRes(R.id.ll_type, R.drawable.rect_solid_and_stroke_green_corner_8dp);
                }else {
                    holder.setTextColorRes(R.id.tv_type, R.color.black_4a4a4a);
                    holder.setBackgroundRes(R.id.ll_type, R.drawable.rect_solid_and_stroke_white_corner_8dp);
                }

            }
        };
        addressAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Redrawing every row clears the previous highlight; the institutions are then
                // requested again with the tapped region's code.
                selectPosition[0] = position;
                addressAdapter.notifyDataSetChanged();
                getHospitalList(listAddress.get(position).getDzbm());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerviewType.setAdapter(addressAdapter);
    }

    /**
     * 初始化机构的adapter
     */
    private void initOrgsAdapter(){
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each row shows the same group icon with the institution's name and address.
        hospitalAdapter = new CommonAdapter<GetHospitalListBean>(getActivity(), R.layout.listitem_group, hospitalListBeans) {
            @Override
            protected void convert(ViewHolder holder, GetHospitalListBean getHospitalListBean, int position) {
                holder.setImageResource(R.id.iv_head, R.drawable.group);
                holder.setText(R.id.tv_name, getHospitalListBean.getOrgName());
                holder.setText(R.id.tv_info, getHospitalListBean.getAddress());
            }
        };
        hospitalAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes hospitalListBeans, the same list the adapter renders, so the
                // tapped row and the institution sent always match.
                FamilyDoctorService.requestListDoctorTeam(getActivity(), hospitalListBeans.get(position), userRegisteBean.getDaGrJbxx().getGrdaid());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerview.setAdapter(hospitalAdapter);
    }

    /**
     * 更新机构的数据
     */
    private void getHospitalList(String regionCode){
        // The dialog is not cancelable; both onError and onResponse dismiss it before doing
        // anything else.
        DialogMaker.showProgressDialog(getActivity(), "加载中", false);
        GetHospitalListParams params = new GetHospitalListParams();
        // Province and city always come from the resident's record; only the region varies. For
        // example, tapping the third region sends that entry's code instead of the resident's own
        // district.
        params.setProvinceCode(userRegisteBean.getDaGrJbxx().getJzdssbm());
        params.setCityCode(userRegisteBean.getDaGrJbxx().getJzddsbm());
        if (regionCode == null)
            params.setRegionCode(userRegisteBean.getDaGrJbxx().getJzdxqbm());
        else params.setRegionCode(regionCode);
        FamilyDoctorService.getHospitalList(params).execute(new JsonCallBack<ResponseEntity<List<GetHospitalListBean>>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                DialogMaker.dismissProgressDialog();
                com.ralbedor.healthserviceresident.utils.ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
            }

            @Override
            public void onResponse(ResponseEntity<List<GetHospitalListBean>> response, RequestCall requestCall) {
                DialogMaker.dismissProgressDialog();
                // On success the list is replaced even when the data is null, which leaves it
                // empty; on failure the old rows and visibility stay as they were and only a toast
                // shows.
                if (response.isOK()){
                    hospitalListBeans.clear();
                    if (response.getRstData() != null)
                        hospitalListBeans.addAll(response.getRstData());
                    hospitalAdapter.notifyDataSetChanged();
                    // Null or empty data shows the empty view and hides the list; any rows switch
                    // back to the list.
                    if (response.getRstData()!=null)
                    if (response.getRstData().size() == 0){
                        emptyViewLinear.setVisibility(View.VISIBLE);
                        recyclerview.setVisibility(View.GONE);
                    }else {
                        emptyViewLinear.setVisibility(View.GONE);
                        recyclerview.setVisibility(View.VISIBLE);
                    }else {
                        emptyViewLinear.setVisibility(View.VISIBLE);
                        recyclerview.setVisibility(View.GONE);
                    }
                }else {
                    ToastUtil.showLongToast(response.getErrorMsg());
                }
            }
        });
    }

    /**
     * 获取地区信息
     */
    private void getAddressInfo(){
        DialogMaker.showProgressDialog(getActivity(), "加载中", false);
        GetAddressInfo addressInfo = new GetAddressInfo();
        // The resident's city code is sent as the parent code, so the entries returned are the
        // areas under that city.
        addressInfo.setSjdzbm(userRegisteBean.getDaGrJbxx().getJzddsbm());
        FamilyDoctorService.getAddressInfo(addressInfo).execute(new JsonCallBack<ResponseEntity<ArrayList<GetAddressInfoBean>>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                DialogMaker.dismissProgressDialog();
                com.ralbedor.healthserviceresident.utils.ToastUtil.showLongToast("网络异常，请稍后尝试");
            }

            @Override
            public void onResponse(ResponseEntity<ArrayList<GetAddressInfoBean>> response, RequestCall requestCall) {
                DialogMaker.dismissProgressDialog();
                if (response.isOK()){
                    ArrayList<GetAddressInfoBean> list = response.getRstData();
                    // Only a non-empty result replaces the regions. It then loads institutions for
                    // entry 0, matching the initial highlight; an empty result leaves both lists
                    // unchanged.
                    if (list != null && list.size()>0){
                        listAddress.clear();
                        listAddress.addAll(list);
                        addressAdapter.notifyDataSetChanged();
                        getHospitalList(list.get(0).getDzbm());
                    }
                }else {
                    // A failed response hides the region row entirely, leaving whatever
                    // institution list is already shown.
                    recyclerviewType.setVisibility(View.GONE);
                }
            }
        });
    }


}
