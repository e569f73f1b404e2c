/*
 * Shows one visit record handed over through the launching Intent, with its serial number,
 * department and visit kind in header views and a list of report summaries fetched from the server
 * below them. start() puts the record under the "data" extra. onCreate reads it back, builds the
 * query from the record's serial number and organisation code, and sends one POST. The response
 * callback refills resultVOS and then either shows the list with a new adapter or hides the list
 * behind the empty-state panel.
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
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.appointment.query.InspectionSimpleResultVO;
import com.ralbedor.healthserviceresident.vo.appointment.query.OutPatientRecordVO;
import com.ralbedor.healthserviceresident.vo.appointment.query.QueryInspectionSimpleResultListParam;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class VisitRecordDetailActivity extends BaseCompatActivity {

    /**
     * These fields are package-visible because VisitRecordDetailActivity_ViewBinding assigns them
     * directly. They stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.empty_view_linear)
    LinearLayout emptyViewLinear;

    private TextView toolbarTitle;
    private TextView tvRecordNo;
    private TextView tvDeptName;
    private RecyclerView recyclerviewVisitRecord;

    /**
     * Filled from the "data" extra in onCreate and used there without a null check, so the Intent
     * must carry that extra, as start() does.
     */
    private OutPatientRecordVO patientRecordVO;

    /**
     * This is the same list instance that initAdapter hands to VisitRecordDetailAdapter, so it is
     * cleared and refilled in place and never reassigned.
     */
    private List<InspectionSimpleResultVO> resultVOS = new ArrayList<>();


    /**
     * The "data" key must match the key that onCreate reads. FLAG_ACTIVITY_SINGLE_TOP reuses an
     * instance already at the top of the task instead of stacking a second one.
     */
    public static void start(Context context, OutPatientRecordVO item) {
        Intent intent = new Intent(context, VisitRecordDetailActivity.class);
        // The record goes in as a Serializable extra and is read back with getSerializableExtra.
        intent.putExtra("data", item);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_record_detail);
        // Binding must come after setContentView so that the empty-state views exist in the
        // window.
        ButterKnife.bind(this);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        tvRecordNo = (TextView) findViewById(R.id.tv_recordNo);
        tvDeptName = (TextView) findViewById(R.id.tv_deptName);
        recyclerviewVisitRecord = (RecyclerView) findViewById(R.id.recyclerview_visit_record);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText("就诊记录");
        emptyView.setText("您暂无记录");

        patientRecordVO = (OutPatientRecordVO) getIntent().getSerializableExtra("data");
        tvRecordNo.setText(patientRecordVO.getJzlsh());
        // The label is built from the department name plus the visit kind. For example, department
        // "内科" with opEmMark "3" gives "内科-急诊". Any other opEmMark, including null, gives "内科-门诊",
        // since "3".equals(null) is false.
        tvDeptName.setText(patientRecordVO.getDptName()+"-"+("3".equals(patientRecordVO.getOpEmMark())?"急诊":"门诊"));
        QueryInspectionSimpleResultListParam param=new QueryInspectionSimpleResultListParam();
        // The record's jzlsh feeds both the header and the query's mjzh, so the reports listed
        // belong to this visit.
        param.setMjzh(patientRecordVO.getJzlsh());
        param.setZyh("");
        // The organisation code from the record sets the scope of the query.
        param.setUnifiedOrgCode(patientRecordVO.getYljgdm());
        queryInspectionSimpleResultList(param);

    }

    /**
     * Runs after every non-empty response. Each call builds a new layout manager and adapter over
     * the same resultVOS list.
     */
    private void initAdapter() {
        recyclerviewVisitRecord.setLayoutManager(new LinearLayoutManager(VisitRecordDetailActivity.this));
        VisitRecordDetailAdapter adapter = new VisitRecordDetailAdapter(VisitRecordDetailActivity.this, VisitRecordDetailActivity.this, R.layout.listitem_visit_record_detail, resultVOS);
        recyclerviewVisitRecord.setAdapter(adapter);
    }

    /**
     * 检查信息清单简洁版查询
     */
    private void queryInspectionSimpleResultList(QueryInspectionSimpleResultListParam param) {
        // Both callbacks dismiss this dialog, so it closes whether the request fails or succeeds.
        showProgressDialog("加载中",null,null);
        // Headers and body are taken from the entity after setReqData, so the parameter must be
        // set first.
        RequestEntity<QueryInspectionSimpleResultListParam> entity = new RequestEntity();
        entity.setReqData(param);
        OkHttpUtils.postString()
                .url(Contants.APIURL.POST_QUERYINSPECTIONSSIMPLERESULTLIST.getUrl())
                .headers(entity.getHeader())
                .content(entity.getBody())
                .build()
                .execute(new JsonCallBack<ResponseEntity<List<InspectionSimpleResultVO>>>() {
                    // A failed request only shows a toast. The list and the empty panel keep
                    // whatever visibility they had before.
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<List<InspectionSimpleResultVO>> response, RequestCall requestCall) {
                        dismissProgressDialog();
                        // Only an OK response with at least one item shows the list. A non-OK
                        // response, a null result and an empty result all show the empty panel
                        // with the same image.
                        if (response.isOK()) {
                            if (response.getRstData() != null && response.getRstData().size() > 0) {
                                // Clearing before addAll makes the list hold only this response's
                                // items.
                                resultVOS.clear();
                                resultVOS.addAll(response.getRstData());
                                recyclerviewVisitRecord.setVisibility(View.VISIBLE);
                                // INVISIBLE keeps the panel's layout space, unlike GONE.
                                emptyViewLinear.setVisibility(View.INVISIBLE);
                                initAdapter();
                            } else {
                                recyclerviewVisitRecord.setVisibility(View.INVISIBLE);
                                emptyViewLinear.setVisibility(View.VISIBLE);
                                ivEmpty.setImageResource(R.drawable.no_appoint);

                            }
                        } else {
                            recyclerviewVisitRecord.setVisibility(View.INVISIBLE);
                            emptyViewLinear.setVisibility(View.VISIBLE);
                            ivEmpty.setImageResource(R.drawable.no_appoint);
                        }

                    }
                });
    }
}
