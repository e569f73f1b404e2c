/*
 * Shows a paged list of screening projects for one organization and opens a detail screen for the
 * project the user taps. The organization and person arrive through the intent; onCreate reads
 * them, sends the first page request and builds the adapter chain, with the item adapter wrapped
 * by a header/footer adapter. Each OK response appends rows to the shared vaccineBeanList and
 * advances page. Scrolling to the end, or tapping the error footer, goes through requestData,
 * which sets the footer to Loading and fetches the next page after a short delay. The footer state
 * and isLoadFinish together decide whether another page is requested.
 */
package com.ralbedor.healthserviceresident.activity.twocancer.appointment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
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
import com.ralbedor.healthserviceresident.vo.twocancer.OrgBean;
import com.ralbedor.healthserviceresident.vo.twocancer.TwoCancerPerson;
import com.ralbedor.healthserviceresident.vo.twocancer.VaccineBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TwoCancerProjectListActivity extends BaseCompatActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.empty_view)
    TextView textViewEmpty;
    @BindView(R.id.empty_view_linear)
    LinearLayout emptyViewLinear;


    /**
     * Read from the intent in onCreate and passed on unchanged to the detail screen when an item
     * is clicked.
     */
    private TwoCancerPerson twoCancerPerson;

    /**
     * Set only by showLoadComplete and never reset, so once an OK response brings no rows after
     * earlier data, scroll-triggered loading stops for the life of the activity.
     */
    protected boolean isLoadFinish = false;
    protected boolean isFirstLoad = true;
    /**
     * 1-based page number sent with the next request. It advances only on an OK response, so after
     * an error the same page is requested again; after two successful loads it is 3.
     */
    protected int page = 1;
    /**
     * Used both as the page size sent to the server and as the count passed to the footer state
     * utility.
     */
    protected static final int REQUEST_COUNT = 10; // 每次加载更多的个数

    protected HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterWrapper;
    protected CommonAdapter mAdapter;
    /**
     * The item adapter renders this list directly, so appending here and notifying is how new rows
     * appear; item clicks index into it by position.
     */
    private List<VaccineBean> vaccineBeanList = new ArrayList<>();//列表显示的数据
    private static final String TAG = TwoCancerProjectListActivity.class.getSimpleName();
    private OrgBean orgBean;

    /**
     * Intent extra keys shared by start and onCreate, so the extras written by one can be read by
     * the other.
     */
    private static String ORGBEAN = "orgBean";
    private static String TWOCANCERPERSON = "twoCancerPerson";

    /**
     * Callers must pass a non-null organization, because the first request calls getId on it.
     */
    public static void start(Context cn,OrgBean orgBean,TwoCancerPerson person){
        Intent intent = new Intent(cn,TwoCancerProjectListActivity.class);
        intent.putExtra(ORGBEAN,orgBean);
        intent.putExtra(TWOCANCERPERSON,person);
        cn.startActivity(intent);
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_cancer_project_list);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText("筛查项目选择");

        // The casts require the extras to have been stored as Serializable objects under these
        // keys, as start does.
        orgBean = (OrgBean) getIntent().getSerializableExtra(ORGBEAN);
        twoCancerPerson = (TwoCancerPerson) getIntent().getSerializableExtra(TWOCANCERPERSON);

        // The request is asynchronous; its callback uses mAdapter and the wrapper, which
        // initProjectAdapter assigns on the next line.
        getVaccines();
        initProjectAdapter();
    }

    private void getVaccines() {
        // Every request, including next-page loads, shows a progress dialog that both callbacks
        // dismiss.
        showProgressDialog("处理中", null, null);
        // Page and size are sent as strings, filtered by the organization id and a fixed category
        // string.
        TwoCancerService.getVaccines(page + "", REQUEST_COUNT + "", orgBean.getId() + "","初筛")
                .execute(new JsonCallBack<ResponseEntity<ArrayList<VaccineBean>>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("网络异常，请稍后尝试");
                        showLoadError();
                    }

                    @Override
                    public void onResponse(ResponseEntity<ArrayList<VaccineBean>> responseEntity, RequestCall requestCall) {
                        dismissProgressDialog();
                        isFirstLoad = false;
                        // A non-OK response shows the server message and switches the footer to its
                        // error state so the page can be retried.
                        if (responseEntity.isOK()) {
                            // Incremented before the body is checked, so an OK response with no
                            // rows still moves past that page.
                            page++;
                            if (responseEntity.getRstData() != null && responseEntity.getRstData().size() > 0) {
                                vaccineBeanList.addAll(responseEntity.getRstData());
                                mAdapter.notifyDataSetChanged();
                                mHeaderAndFooterWrapper.notifyDataSetChanged();
                                RecyclerViewStateUtils.setFooterViewState(mRecyclerView, LoadingFooter.State.Normal);
                            } else if (vaccineBeanList.size() == 0) {
                                showEmpty(null);
                            } else {
                                showLoadComplete();
                            }
                        } else {
                            ToastUtil.showLongToast(responseEntity.getErrorMsg());
                            showLoadError();
                        }
                    }
                });
    }

    private void initProjectAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Binds each row: a project with age bounds 35 and 64 and price 120 shows "适合年龄：35~64岁"
        // and "¥120".
        mAdapter = new CommonAdapter<VaccineBean>(this, R.layout.listitem_tc_project_item, vaccineBeanList) {

            @Override
            protected void convert(ViewHolder holder, VaccineBean bean, int position) {
                holder.setText(R.id.tv_project, bean.getName());
                holder.setText(R.id.tv_info1, "适合年龄：" + bean.getAgeIntervalStart() + "~"
                        + bean.getAgeIntervalEnd() + "岁");
                holder.setText(R.id.tv_project_price, "¥" + bean.getPrice());
            }
        };

        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int i) {
                // Position i indexes the same list the adapter renders, so the bean is the one
                // shown in the tapped row.
                VaccineBean vaccineBean = vaccineBeanList.get(i);
                TwoCancerProjectInfoActivity.start(TwoCancerProjectListActivity.this,orgBean,vaccineBean,twoCancerPerson,true);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int i) {
                return false;
            }
        });

        // The RecyclerView holds the wrapper, not mAdapter; the wrapper supplies the footer whose
        // state the load helpers change.
        mHeaderAndFooterWrapper = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
        mRecyclerView.setAdapter(mHeaderAndFooterWrapper);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
    }

    protected void showEmpty(String text) {
        // Null falls back to the default no-data message.
        if (text == null)
            text = "没有查询到数据";
        // Once bindings are cleared these views are null, and then nothing is changed.
        if (textViewEmpty != null && emptyViewLinear != null && mRecyclerView != null) {
            textViewEmpty.setText(text);
            emptyViewLinear.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {


        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            if (mRecyclerView != null) {

                // The footer state guards against repeat loads: requestData sets Loading before
                // its delayed fetch, and TheEnd is set once the last page was reached.
                LoadingFooter.State state = RecyclerViewStateUtils
                        .getFooterViewState(mRecyclerView);
                if (state == LoadingFooter.State.Loading) {
                    Log.d(TAG, "the state is Loading, just wait..");
                    return;
                }

                if (state == LoadingFooter.State.TheEnd) {
                    Log.d(TAG, "the state is Complete.");
                    return;
                }

                // Also skipped once showLoadComplete has set isLoadFinish.
                if (!isLoadFinish) {
                    requestData();
                }

            }
        }


    };

    /**
     * Attached only by showLoadError, so tapping the error footer retries the page that failed.
     */
    private View.OnClickListener mFooterClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            requestData();
        }
    };


    /**
     * Setting Loading first makes onLoadNextPage ignore further scroll triggers until a response
     * changes the footer state.
     */
    private void showLoadMore() {
        if (mRecyclerView != null) {
            RecyclerViewStateUtils.setFooterViewState(
                    TwoCancerProjectListActivity.this, mRecyclerView, REQUEST_COUNT, LoadingFooter.State.Loading, null);
        }
    }

    /**
     * Marks the list finished in both the flag and the footer, and tells the user there is no more
     * data.
     */
    protected void showLoadComplete() {
        isLoadFinish = true;
        ToastUtil.showLongToast("没有更多数据了");
        if (mRecyclerView != null) {
            RecyclerViewStateUtils.setFooterViewState(
                    TwoCancerProjectListActivity.this, mRecyclerView, REQUEST_COUNT, LoadingFooter.State.TheEnd, null);
        }
    }

    protected void showLoadError() {
        if (mRecyclerView != null) {
            RecyclerViewStateUtils.setFooterViewState(TwoCancerProjectListActivity.this, mRecyclerView, REQUEST_COUNT
                    , LoadingFooter.State.NetWorkError, mFooterClick);
        }
    }

    private void requestData() {
        showLoadMore();
        // The fetch runs 500 ms later on a Handler bound to the calling thread's looper, and the
        // footer already shows Loading during the wait.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getVaccines();

            }
        }, 500);
    }
}
