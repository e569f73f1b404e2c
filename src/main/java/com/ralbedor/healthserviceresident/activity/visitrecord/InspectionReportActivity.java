/*
 * Shows the result items of one inspection report as a table. start() passes a serializable
 * parameter under "data". onCreate binds the three empty-state views through ButterKnife and the
 * other views through findViewById, shows the report name from the parameter and posts the
 * parameter. On success the shared list is refilled with an empty placeholder at index 0 followed
 * by the returned items, and initAdapter attaches a new adapter over that list in which position 0
 * is drawn as the column header row. When isOK() is false or the data is null, the recycler view
 * is hidden and the empty-state layout is shown instead.
 */
package com.ralbedor.healthserviceresident.activity.visitrecord;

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

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.builder.PostStringBuilder;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.appointment.query.QueryInspectionDetailsParam;
import com.ralbedor.healthserviceresident.vo.appointment.query.QueryInspectionDetailsVO;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class InspectionReportActivity extends BaseCompatActivity {  //检验检查

    private TextView toolbarTitle;
    private TextView tvName;

    private RecyclerView recyclerView;
    private QueryInspectionDetailsParam queryInspectionDetailsParam;
    /**
     * Shared by the response callback, which refills it, and by the adapter, which reads it
     * directly. After a response with data, index 0 is always the header placeholder.
     */
    private List<QueryInspectionDetailsVO> queryInspectionDetailsVOS = new ArrayList<>();

    /**
     * Filled by ButterKnife.bind(this) in onCreate; they stay null until that call, so they cannot
     * be used earlier.
     */
    @BindView(R.id.iv_empty) ImageView ivEmpty;
    @BindView(R.id.empty_view) TextView emptyView;
    @BindView(R.id.empty_view_linear) LinearLayout emptyViewLinear;

    public static void start(Context context, QueryInspectionDetailsParam queryInspectionDetailsParam) {
        Intent intent = new Intent(context, InspectionReportActivity.class);
        intent.putExtra("data", queryInspectionDetailsParam);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_report);
        // Must follow setContentView, because the binding looks these ids up in the window's decor
        // view.
        ButterKnife.bind(this);
        toolbarTitle = ((TextView) findViewById(R.id.toolbar_title));
        tvName= (TextView) findViewById(R.id.tv_name);
        recyclerView= (RecyclerView) findViewById(R.id.recyclerview);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText("报告详情");
        queryInspectionDetailsParam = (QueryInspectionDetailsParam) getIntent().getSerializableExtra("data");
        // The null check guards only the header text; a null parameter is still passed on to the
        // request below.
        if ( queryInspectionDetailsParam != null) {
            tvName.setText( queryInspectionDetailsParam.getJcxm() );
        }
        // The empty-state content is set once here, and the callback only toggles its visibility.
        ivEmpty.setImageResource(R.drawable.no_appoint);
        emptyView.setText("您暂无记录");
        queryInspectionDetails(queryInspectionDetailsParam);
    }


    /**
     * Called after each successful response; it creates a new layout manager and adapter over the
     * current list instead of notifying an existing adapter.
     */
    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CommonAdapter<QueryInspectionDetailsVO> commonAdapter = new CommonAdapter<QueryInspectionDetailsVO>(InspectionReportActivity.this, R.layout.listitem_inspection_report, queryInspectionDetailsVOS) {
            @Override
            protected void convert(ViewHolder holder, final QueryInspectionDetailsVO item, final int position) {
                // Position 0 ignores its placeholder item and draws the fixed column labels in
                // gray.
                if (position == 0) {
                    holder.setTextColorRes(R.id.detail1, R.color.gray_9B9B9B);
                    holder.setTextColorRes(R.id.detail2, R.color.gray_9B9B9B);
                    holder.setTextColorRes(R.id.detail3, R.color.gray_9B9B9B);
                    holder.setTextColorRes(R.id.detail4, R.color.gray_9B9B9B);
                    holder.setTextColorRes(R.id.detail5, R.color.gray_9B9B9B);
                    holder.setTextColorRes(R.id.detail6, R.color.gray_9B9B9B);
                    holder.setText(R.id.detail1, "序号");
                    holder.setText(R.id.detail2, "代码");
                    holder.setText(R.id.detail3, "项目");
                    holder.setText(R.id.detail4, "结果");
                    holder.setText(R.id.detail5, "单位");
                    holder.setText(R.id.detail6, "参考");
                } else {
                    // Colors are reset on every data row because view holders are recycled: a
                    // holder that last showed the gray header would otherwise keep that color.
                    holder.setTextColorRes(R.id.detail1, R.color.black_4a4a4a);
                    holder.setTextColorRes(R.id.detail2, R.color.black_4a4a4a);
                    holder.setTextColorRes(R.id.detail3, R.color.black_4a4a4a);
                    holder.setTextColorRes(R.id.detail4, R.color.black_4a4a4a);
                    holder.setTextColorRes(R.id.detail5, R.color.black_4a4a4a);
                    holder.setTextColorRes(R.id.detail6, R.color.black_4a4a4a);
                    holder.setText(R.id.detail1, "" + ( position + 1 ));
                    holder.setText(R.id.detail2, item.getJyxmdm());
                    holder.setText(R.id.detail3, item.getJyxmmc());
                    holder.setText(R.id.detail4, item.getJyjgsz());
                    holder.setText(R.id.detail5, item.getJyjldw());
                    holder.setText(R.id.detail6, item.getCkz());
                }
            }

        };
        recyclerView.setAdapter(commonAdapter);
    }


    /**
     * 查询检验检查结果
     *
     */
    private void queryInspectionDetails(QueryInspectionDetailsParam queryInspectionDetailsParam) {
        showProgressDialog("加载中", null,null);
        RequestEntity<QueryInspectionDetailsParam> requestEntity = new RequestEntity<QueryInspectionDetailsParam>();
        requestEntity.setReqData(queryInspectionDetailsParam);
        ((PostStringBuilder) OkHttpUtils.postString().url(Contants.APIURL.POST_QUERYINSPECTIONDETAILS.getUrl()))
                .headers(requestEntity.getHeader())
                .content(requestEntity.getBody())
                .build()
                .execute(new JsonCallBack<ResponseEntity<List<QueryInspectionDetailsVO>>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        // On failure only the toast appears; visibility and list contents stay as
                        // they were.
                        dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<List<QueryInspectionDetailsVO>> response, RequestCall requestCall) {
                        dismissProgressDialog();
                        if (response.isOK()) {
                            // Cleared first so that a repeated response replaces the rows instead
                            // of adding to them.
                            queryInspectionDetailsVOS.clear();
                            // Any non-null list, even an empty one, counts as data. An empty list
                            // gives a list of size 1, so only the header row shows and the empty
                            // state stays hidden.
                            if (response.getRstData() != null) {
                                // 首行为空对象，用作表头
                                QueryInspectionDetailsVO queryInspectionDetailsVO=new QueryInspectionDetailsVO();
                                queryInspectionDetailsVOS.add(queryInspectionDetailsVO);
                                // Server item i ends up at adapter position i + 1, one place after
                                // the header.
                                queryInspectionDetailsVOS.addAll(response.getRstData());
                                recyclerView.setVisibility(View.VISIBLE);
                                emptyViewLinear.setVisibility(View.INVISIBLE);
                            } else {
                                // With null data the list stays cleared, and the adapter built
                                // next has zero rows behind the empty state.
                                recyclerView.setVisibility(View.INVISIBLE);
                                emptyViewLinear.setVisibility(View.VISIBLE);
                            }
                            initAdapter();
                        } else {
                            // When isOK() is false, no toast is shown and the adapter is not
                            // rebuilt, so any earlier rows stay loaded behind the empty state.
                            recyclerView.setVisibility(View.INVISIBLE);
                            emptyViewLinear.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


}
