/*
 * Shows a paged list of screening organizations and lets the user pick one to open its project
 * list for the person passed in. In all-areas mode it first fetches a list of areas, shows them in
 * a horizontal strip and loads organizations for the first area. Otherwise it loads only
 * recommended organizations with no area. Every fetch goes through getOrgs, which sends the shared
 * page counter, area, gzId and recommend flag and appends each page to orgBeanArrayList. Paging is
 * driven by the scroll listener and the footer retry click, both through requestData, while the
 * footer state and isLoadFinish stop further requests.
 */
package com.ralbedor.healthserviceresident.fragment.twocancer;

import android.os.Bundle;
import android.os.Handler;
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
import com.ralbedor.healthserviceresident.activity.twocancer.appointment.TwoCancerProjectListActivity;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.httpservice.TwoCancerService;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.recyclerviewloadmore.EndlessRecyclerOnScrollListener;
import com.ralbedor.healthserviceresident.recyclerviewloadmore.HeaderAndFooterRecyclerViewAdapter;
import com.ralbedor.healthserviceresident.recyclerviewloadmore.LoadingFooter;
import com.ralbedor.healthserviceresident.recyclerviewloadmore.RecyclerViewStateUtils;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.twocancer.GetAreaBean;
import com.ralbedor.healthserviceresident.vo.twocancer.OrgBean;
import com.ralbedor.healthserviceresident.vo.twocancer.TwoCancerPerson;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 两癌筛查 机构列表
 */
public class TwoCancerOrgsFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";


    private RecyclerView recyclerviewType;
    private RecyclerView mRecyclerView;
    private ArrayList<GetAreaBean> listAddress = new ArrayList<>();
    private CommonAdapter addressAdapter;
    private CommonAdapter hospitalAdapter;
    private boolean allOrgns = false;           //true 按地区显示全部机构 false 只显示推荐机构
    private String gzId = "";
    protected TwoCancerPerson twoCancerPerson = null;
    protected List<OrgBean> orgBeanArrayList = new ArrayList<>();
    private LinearLayout emptyViewLinear;
    private TextView emptyView;
    protected HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterWrapper;
    protected static final int REQUEST_COUNT = 10;//每页多少条数据
    protected int page = 1;//页数
    protected boolean isLoadFinish = false;//数据是否加载完全部
    protected boolean isFirstLoad = true;
    private String recommend;             //推荐位 1 是推荐
    private String area = "";              //地址


    /**
     * Stores the mode flag, the person and gzId in the argument bundle under keys one, four and
     * five, which onCreate reads back.
     */
    public static TwoCancerOrgsFragment newInstance(boolean param1, TwoCancerPerson param2,String param3) {
        TwoCancerOrgsFragment fragment = new TwoCancerOrgsFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, param1);
        args.putSerializable(ARG_PARAM4, param2);
        args.putString(ARG_PARAM5, param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the defaults stay: recommended-only mode, no person and an empty gzId.
        if (getArguments() != null) {
            allOrgns = getArguments().getBoolean(ARG_PARAM1);
            twoCancerPerson = (TwoCancerPerson) getArguments().getSerializable(ARG_PARAM4);
            gzId = getArguments().getString(ARG_PARAM5);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_family_sign_orgs, container, false);
        recyclerviewType = view.findViewById(R.id.recyclerview_type);
        mRecyclerView = view.findViewById(R.id.recyclerview);
        emptyViewLinear = view.findViewById(R.id.empty_view_linear);
        emptyView = view.findViewById(R.id.empty_view);
        // The organization adapter is built first because both load paths end in getOrgs, whose
        // response handler notifies hospitalAdapter and its wrapper.
        initOrgsAdapter();
        // Paging state lives in fields that outlast the view, so it is reset here to start each
        // new view from page 1 with an empty list.
        area = "";
        page = 1;
        isLoadFinish = false;
        orgBeanArrayList.clear();
        // In all-areas mode recommend is empty, so every organization of the chosen area is
        // requested; otherwise recommend is "1" and getOrgs is called with an empty area.
        if (allOrgns) {
            //先加载地区，再加载该地区的机构
            getAddressInfo();
            initTypeAdapter();
            recommend = "";
        } else {
            recommend = "1";
            getOrgs("");
        }
        return view;
    }

    /**
     * 地区分类
     */
    private void initTypeAdapter() {
        // A one-element array lets the anonymous adapter and click listener share and change the
        // selected index; it starts at 0 to match the first area that getAddressInfo loads.
        final int[] selectPosition = {0};
        recyclerviewType.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        addressAdapter = new CommonAdapter<GetAreaBean>(getActivity(), R.layout.listitem_type, listAddress) {
            @Override
            protected void convert(ViewHolder holder, GetAreaBean getAreaBean, int position) {
                holder.setText(R.id.tv_type, getAreaBean.getCodeName());
                // Only the row at the selected index gets the green text and green outline; all
                // other rows are drawn in the plain style.
                if (position == selectPosition[0]) {
                    holder.setTextColorRes(R.id.tv_type, R.color.green_68C2BD);
                    holder.setBackgroundRes(R.id.ll_type, R.drawable.rect_solid_and_stroke_green_corner_8dp);
                } else {
                    holder.setTextColorRes(R.id.tv_type, R.color.black_4a4a4a);
                    holder.setBackgroundRes(R.id.ll_type, R.drawable.rect_solid_and_stroke_white_corner_8dp);
                }
            }
        };
        addressAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Picking an area restarts paging: the index moves, page goes back to 1, the list
                // is emptied and all three adapters are redrawn before the first page of the new
                // area is fetched, so rows of the old area do not mix with the new ones.
                selectPosition[0] = position;
                page = 1;
                isLoadFinish = false;
                orgBeanArrayList.clear();
                hospitalAdapter.notifyDataSetChanged();
                mHeaderAndFooterWrapper.notifyDataSetChanged();
                addressAdapter.notifyDataSetChanged();
                // The area field is updated as well, because later pages requested through
                // requestData read it.
                area = listAddress.get(position).getCodeValue();
                getOrgs(area);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerviewType.setAdapter(addressAdapter);
    }


    /**
     * 机构列表
     */
    private void initOrgsAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        hospitalAdapter = new CommonAdapter<OrgBean>(getActivity(), R.layout.listitem_group, orgBeanArrayList) {
            @Override
            protected void convert(ViewHolder holder, OrgBean familySignOrgBean, int position) {
                // One organization name, compared literally, gets its own logo and all others
                // share the generic group image; getName must not return null or equals throws.
                if (familySignOrgBean.getName().equals("无锡市妇幼保健院")) {
                    holder.setImageResource(R.id.iv_head, R.drawable.wxfy);
                } else {
                    holder.setImageResource(R.id.iv_head, R.drawable.group);
                }
                holder.setText(R.id.tv_name, familySignOrgBean.getName());
                holder.setText(R.id.tv_info, familySignOrgBean.getAddr());
            }
        };

        hospitalAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The project list needs the person, so when none was passed in a toast is shown
                // and nothing opens.
                if (twoCancerPerson != null) {
                    TwoCancerProjectListActivity.start(getActivity(), orgBeanArrayList.get(position), twoCancerPerson);
                } else {
                    ToastUtil.showLongToast("获取人员信息失败");
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The wrapper adds the loading footer around hospitalAdapter, which is why changes to
        // orgBeanArrayList are notified on both adapters.
        mHeaderAndFooterWrapper = new HeaderAndFooterRecyclerViewAdapter(hospitalAdapter);
        mRecyclerView.setAdapter(mHeaderAndFooterWrapper);
        mRecyclerView.addOnScrollListener(mOnScrollListener);

    }

    /**
     * 获取机构
     */
    private void getOrgs(final String area) {
        DialogMaker.showProgressDialog(getActivity(), "加载中", false);
        // Page number and page size are sent as strings, and page is read at send time, so the
        // delayed call from requestData uses whatever page the previous response left.
        TwoCancerService.getOrgs(page + "", REQUEST_COUNT + "", "", gzId, area, recommend)
                .execute(new JsonCallBack<ResponseEntity<ArrayList<OrgBean>>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        DialogMaker.dismissProgressDialog();
                        // A network failure puts the footer in the error state with mFooterClick
                        // attached, so tapping it retries the same page.
                        showLoadError();
                        ToastUtil.showLongToast("网络异常，请稍后尝试");
                    }

                    @Override
                    public void onResponse(ResponseEntity<ArrayList<OrgBean>> result, RequestCall requestCall) {
                        DialogMaker.dismissProgressDialog();
                        isFirstLoad = false;
                        if (result.isOK()) {
                            // page advances on every OK response, even an empty one. For example,
                            // a first page of 10 items moves page to 2; if page 2 then returns
                            // nothing while the list holds 10, showLoadComplete marks the end.
                            page++;
                            if (result.getRstData() != null && result.getRstData().size() > 0) {
                                orgBeanArrayList.addAll(result.getRstData());
                                hospitalAdapter.notifyDataSetChanged();
                                mHeaderAndFooterWrapper.notifyDataSetChanged();
                                RecyclerViewStateUtils.setFooterViewState(mRecyclerView, LoadingFooter.State.Normal);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                emptyViewLinear.setVisibility(View.GONE);
                            } else if (orgBeanArrayList.size() == 0) {
                                showEmpty(null);
                            } else {
                                showLoadComplete();
                            }
                        } else {
                            // A non-OK response puts the server message in the empty view and
                            // hides the list, even when earlier pages are already loaded.
                            ToastUtil.showLongToast(result.getErrorMsg());
                            showEmpty(result.getErrorMsg());
                        }

                    }
                });

    }

    /**
     * 获取地区列表
     */
    private void getAddressInfo() {
        DialogMaker.showProgressDialog(getActivity(), "加载中", false);
        TwoCancerService.getAreas().execute(new JsonCallBack<ResponseEntity<ArrayList<GetAreaBean>>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                // A failed area request leaves the strip empty and no organizations are requested.
                DialogMaker.dismissProgressDialog();
                ToastUtil.showLongToast("网络异常，请稍后尝试");
            }

            @Override
            public void onResponse(ResponseEntity<ArrayList<GetAreaBean>> result, RequestCall requestCall) {
                DialogMaker.dismissProgressDialog();
                if (result.isOK()) {
                    ArrayList<GetAreaBean> getAreaBeans = result.getRstData();
                    // Only a non-empty area list replaces listAddress and triggers the first
                    // organization request; an OK but empty answer leaves the organization list
                    // unloaded.
                    if (getAreaBeans != null && getAreaBeans.size() > 0) {
                        listAddress.clear();
                        listAddress.addAll(getAreaBeans);
                        addressAdapter.notifyDataSetChanged();
                        //加载第一个地区的机构
                        area = getAreaBeans.get(0).getCodeValue();
                        getOrgs(area);
                    }
                } else {
                    // When the server refuses the area request, the area strip is hidden.
                    recyclerviewType.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * 滑动加载监听
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // A request is skipped while the footer shows Loading or TheEnd, or once isLoadFinish
            // is set.
            if (mRecyclerView != null) {
                LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mRecyclerView);
                if (state == LoadingFooter.State.Loading) {
                    return;
                }
                if (state == LoadingFooter.State.TheEnd) {
                    return;
                }
                if (!isLoadFinish) {
                    requestData();
                }
            }

        }
    };

    //点击获取数据
    private View.OnClickListener mFooterClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            requestData();
        }
    };

    /**
     * Sets the footer to Loading first, which also makes the scroll listener skip, then waits 500
     * ms before fetching the next page of the current area. The Handler binds to the calling
     * thread's Looper, so it must be called from a thread that has one.
     */
    private void requestData() {
        showLoadMore();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getOrgs(area);
            }
        }, 500);

    }

    /**
     * 没有数据
     */
    protected void showEmpty(String str) {
        // A null message falls back to the default text, so callers pass null for a plain empty
        // result.
        if (str == null) {
            str = "没有查询到数据";
        }
        // The views are null until onCreateView has run, and in that case nothing is changed.
        if (emptyView != null && emptyViewLinear != null && mRecyclerView != null) {
            emptyView.setText(str);
            emptyViewLinear.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示加载中
     */
    private void showLoadMore() {
        if (mRecyclerView != null) {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecyclerView, REQUEST_COUNT, LoadingFooter.State.Loading, null);
        }
    }

    /**
     * 显示网络错误
     */
    protected void showLoadError() {
        if (mRecyclerView != null) {
            // Unlike the loading and end states, the error footer carries mFooterClick so the user
            // can retry the failed page.
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecyclerView, REQUEST_COUNT, LoadingFooter.State.NetWorkError, mFooterClick);
        }
    }

    /**
     * 显示加载完成
     */
    protected void showLoadComplete() {
        // Setting isLoadFinish makes the scroll listener stop requesting; it is cleared again only
        // in onCreateView or when another area is picked.
        isLoadFinish = true;
        ToastUtil.showLongToast("没有更多数据了");
        if (mRecyclerView != null) {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecyclerView, REQUEST_COUNT, LoadingFooter.State.TheEnd, null);
        }
    }
}
