/*
 * Shows the screening result for a single order. The order bean passed in the launching intent
 * supplies the id, system id and health number for a server lookup, and the one record returned is
 * shown as a row in a list. onCreate binds the views and builds the adapter over list_main before
 * it starts the request, because the callbacks add to that list and notify the adapter. A network
 * error, a non-OK response or missing data each switch the screen to the empty view. The submit
 * button is hidden.
 */
package com.ralbedor.healthserviceresident.activity.twocancer.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.DateUtil;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.twocancer.GetOrderParam;
import com.ralbedor.healthserviceresident.vo.twocancer.OrderInfoBean;

import java.util.ArrayList;

import okhttp3.Call;

public class TwoCancerResultActivity extends BaseCompatActivity  {
    /**
     * Extra keys under which start stores the order bean and the parameter object in the intent.
     */
    private static final String ORDERINFOBEAN = "OrderInfoBean";
    private static final String ORDERID = "orderParam";

    private OrderInfoBean orderInfoBean;
    private GetOrderParam orderParam;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.empty_view_linear)
    LinearLayout emptyViewLinear;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    /**
     * Backing list shared with the adapter. Each successful response appends one record here.
     */
    private ArrayList<OrderInfoBean> list_main = new ArrayList<>();
    CommonAdapter adapter;

    /**
     * Both objects travel as serializable extras. FLAG_ACTIVITY_CLEAR_TOP finishes the activities
     * above this screen if it is already in the task.
     */
    public static void start(Context context,OrderInfoBean orderInfoBean, GetOrderParam param) {
        Intent intent = new Intent(context, TwoCancerResultActivity.class);
        intent.putExtra(ORDERINFOBEAN, orderInfoBean);
        intent.putExtra(ORDERID,param);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_cancer_result);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText("筛查结果");
        // If this extra is missing, no request is made and the list stays empty.
        orderInfoBean = (OrderInfoBean) getIntent().getSerializableExtra(ORDERINFOBEAN);

        btnSubmit.setVisibility(View.GONE);

        initAdapter();
        if (orderInfoBean != null){
            // String concatenation turns the id into text, so an id of 42 is sent as "42".
            getOrder(orderInfoBean.getId() + "",orderInfoBean.getSysId(),orderInfoBean.getHealthNo());
        }

        // The submit button is hidden and has no action
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void initAdapter() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Each row is filled from one OrderInfoBean using the listitem_tc_record_detail layout.
        adapter = new CommonAdapter<OrderInfoBean>(this, R.layout.listitem_tc_record_detail, list_main) {
            @Override
            protected void convert(ViewHolder holder, OrderInfoBean bean, int position) {
                holder.setText(R.id.tv_orgName, bean.getOrganName());
                holder.setText(R.id.tv_project, bean.getVacName());
                // The type is set only when the nested entity and its type are both present.
                // Otherwise tv_type is left as it was.
                if (bean.getVacVaccineEntity()!=null&&bean.getVacVaccineEntity().getType()!=null){
                    holder.setText(R.id.tv_type, bean.getVacVaccineEntity().getType());
                }
                // The date is formatted as yyyy-MM-dd and then read back with the same pattern to
                // get the weekday, so the two patterns must match. The row reads date, weekday and
                // time separated by spaces.
                String date = DateUtil.longToString(bean.getDate(), "yyyy-MM-dd");
                holder.setText(R.id.tv_time, date + " " + DateUtil.getWeek(date, "yyyy-MM-dd") + " " + bean.getTime());
                holder.setText(R.id.tv_result, bean.getTwoCancerDesc());
            }
        };
        recyclerview.setAdapter(adapter);
    }

    private void getOrder(String id,String userId,String healthNo) {
        // There are three outcomes: a transport error, a non-OK status, or OK. The list is shown
        // only for OK with non-null data.
        TwoCancerService.getOrder(id,userId,healthNo).execute(new JsonCallBack<ResponseEntity<OrderInfoBean>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                // Only the network failure shows a toast. The other failure paths show only the
                // empty view.
                ToastUtil.showLongToast("网络异常，请稍后尝试");
                emptyView.setText("暂无数据");
                emptyViewLinear.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(ResponseEntity<OrderInfoBean> response, RequestCall requestCall) {
                if (response.isOK()) {
                    if (response.getRstData() != null) {
                        // The record is appended rather than replacing the list, so a repeated
                        // request would add a second row.
                        list_main.add(response.getRstData());
                        adapter.notifyDataSetChanged();
                        emptyViewLinear.setVisibility(View.GONE);
                        recyclerview.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setText("暂无数据");
                        emptyViewLinear.setVisibility(View.VISIBLE);
                        recyclerview.setVisibility(View.GONE);
                    }
                }else {
                    emptyView.setText("暂无数据");
                    emptyViewLinear.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                }
            }
        });
    }
}
