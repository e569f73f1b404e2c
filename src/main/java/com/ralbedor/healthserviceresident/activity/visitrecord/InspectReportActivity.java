/*
 * Loads and shows one examination report. start() puts a serializable query parameter into the
 * Intent under "data", and onCreate reads it back, binds the four detail TextViews and posts the
 * parameter to the report query endpoint. The JSON callback fills those views from the first
 * record returned, or shows a toast on an error or an empty result. The loading dialog shown
 * before the request is dismissed in both the error and the response callback, so the screen never
 * stays blocked.
 */
package com.ralbedor.healthserviceresident.activity.visitrecord;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.builder.PostStringBuilder;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.appointment.query.QueryExaminationReportsParam;
import com.ralbedor.healthserviceresident.vo.appointment.query.QueryExaminationReportsVO;

import java.util.List;

import okhttp3.Call;

/**
 * 报告详情页
 */

public class InspectReportActivity extends BaseCompatActivity {

    private TextView toolbarTitle;
    
    /**
     * Whatever getSerializableExtra("data") returned in onCreate, which is null if the activity
     * was started without that extra; it is passed into the request unchanged.
     */
    private QueryExaminationReportsParam queryExaminationReportsParam;
    private TextView tvInspectProject;
    private TextView tvInspectDate;
    private TextView tvInspectDetail;
    private TextView tvInspectResult;

    /**
     * The extra key "data" must match the key read in onCreate. FLAG_ACTIVITY_SINGLE_TOP reuses an
     * instance already on top of the stack instead of stacking a second copy.
     */
    public static void start(Context context, QueryExaminationReportsParam queryExaminationReportsParam ) {
        Intent intent = new Intent(context, InspectReportActivity.class);
        intent.putExtra("data", queryExaminationReportsParam);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspect_report);
        // These lookups must follow setContentView and must finish before the asynchronous
        // response arrives, because the callback writes straight into these fields.
        toolbarTitle = ((TextView) findViewById(R.id.toolbar_title));
        tvInspectProject = (TextView) findViewById(R.id.tv_inspect_project);
        tvInspectDate= (TextView) findViewById(R.id.tv_inspect_date);
        tvInspectDetail= (TextView) findViewById(R.id.tv_inspect_detail);
        tvInspectResult= (TextView) findViewById(R.id.tv_inspect_result);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText("报告详情");
        // The cast relies on the caller having stored a QueryExaminationReportsParam, which
        // start() guarantees.
        queryExaminationReportsParam = (QueryExaminationReportsParam) getIntent().getSerializableExtra("data");
        // Runs on every onCreate, so recreating the activity, for example on rotation, sends the
        // request again.
        queryExaminationReports(queryExaminationReportsParam);
    }


    /**
     * 请求报告详情
     */
    private void queryExaminationReports(QueryExaminationReportsParam queryExaminationReportsParam) {
        showProgressDialog("加载中", null,null);
        // The parameter becomes reqData, and the header and body sent below are both taken from
        // this entity.
        RequestEntity<QueryExaminationReportsParam> requestEntity = new RequestEntity<QueryExaminationReportsParam>();
        requestEntity.setReqData(queryExaminationReportsParam);
        ((PostStringBuilder) OkHttpUtils.postString().url(Contants.APIURL.POST_QUERYEXAMINATIONREPORTS.getUrl()))
                .headers(requestEntity.getHeader())
                .content(requestEntity.getBody())
                .build()
                .execute(new JsonCallBack<ResponseEntity<List<QueryExaminationReportsVO>>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        // A network or parse failure only dismisses the dialog and shows a generic
                        // toast, leaving the four views empty.
                        dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<List<QueryExaminationReportsVO>> response, RequestCall requestCall) {
                        dismissProgressDialog();
                        // When isOK() is false, the server's own error message is shown instead of
                        // any data.
                        if (response.isOK()) {
                            // This empty instance is used only if it is replaced at the next step;
                            // when no data comes back, nothing reads it.
                            QueryExaminationReportsVO queryExaminationReportsVO = new QueryExaminationReportsVO();
                            // Only index 0 is displayed. A list of three reports shows the first
                            // and ignores the rest, while a null or empty list leads to the error
                            // toast.
                            if (response.getRstData() != null && response.getRstData().size() > 0) {
                                queryExaminationReportsVO = response.getRstData().get(0);
                                tvInspectProject.setText(queryExaminationReportsVO.getJcxmmc());
                                tvInspectDate.setText(queryExaminationReportsVO.getTbrq());
                                tvInspectDetail.setText(queryExaminationReportsVO.getJcms());
                                tvInspectResult.setText(queryExaminationReportsVO.getJcjg());
                            } else {
                                ToastUtil.showLongToast("获取结果出错");
                            }

                        } else {
                            ToastUtil.showLongToast(response.getErrorMsg());
                        }
                    }
                });
    }


}
