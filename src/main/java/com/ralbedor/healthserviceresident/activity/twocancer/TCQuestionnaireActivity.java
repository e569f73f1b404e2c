/*
 * Loads a two-cancer screening questionnaire, shows it, and submits the answers. onCreate reads
 * the order, query parameters, check type and group flag from the extras, attaches an adapter from
 * AdapterFactory to the shared questionsDTOS list, and starts the load. After a successful submit,
 * checkType picks the next screen and this one finishes. In group mode the submit button is
 * hidden, so the answers are only shown.
 */
package com.ralbedor.healthserviceresident.activity.twocancer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.activity.twocancer.record.TwoCancerRecordDetailActivity;
import com.ralbedor.healthserviceresident.adapter.AdapterFactory;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.httpservice.TwoCancerService;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.twocancer.GetQuestionnaireParams;
import com.ralbedor.healthserviceresident.vo.twocancer.OrderInfoBean;
import com.ralbedor.healthserviceresident.vo.twocancer.QuestionnaireBeans;
import com.ralbedor.healthserviceresident.vo.twocancer.SubQuestionnaireParams;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 两癌筛查问卷（classify 1）：填写并提交。提交后，查看详情（checkType 1）进入检查详情，
 * 查看结果（checkType 2）先做满意度调查
 */
public class TCQuestionnaireActivity extends BaseCompatActivity {
    /**
     * Used both to fetch the questionnaire and to build the submission. It is also passed on to
     * the satisfaction survey.
     */
    private GetQuestionnaireParams getQuestionnaireParams;
    /**
     * Not read here. It is only forwarded to whichever screen follows a submit.
     */
    private OrderInfoBean orderInfoBean;
    /**
     * 2 leads to the satisfaction survey after submitting, and any other value leads to the record
     * detail.
     */
    private int checkType;
    /**
     * Shared with the adapter by reference. The same instance is cleared and refilled, and it is
     * read again when the submission is built.
     */
    private final ArrayList<QuestionnaireBeans.QuestionsDTO> questionsDTOS = new ArrayList<>();
    private CommonAdapter questionnaireAdapter;

    /** isGroup：显示答题结果（得分、正确答案），不再提交 */
    public static void start(Context context, boolean isGroup, OrderInfoBean orderInfoBean, int checkType,
                             GetQuestionnaireParams getQuestionnaireParams) {
        Intent intent = new Intent(context, TCQuestionnaireActivity.class);
        intent.putExtra("data1", isGroup);
        intent.putExtra("data2", orderInfoBean);
        intent.putExtra("data3", getQuestionnaireParams);
        intent.putExtra("data4", checkType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tcquestionnaire);
        setToolBar(R.id.toolbar, true);
        boolean isGroup = getIntent().getBooleanExtra("data1", false);
        orderInfoBean = (OrderInfoBean) getIntent().getSerializableExtra("data2");
        getQuestionnaireParams = (GetQuestionnaireParams) getIntent().getSerializableExtra("data3");
        // A missing extra defaults to 1, which routes a successful submit to the record detail.
        checkType = getIntent().getIntExtra("data4", 1);
        // The score row and skip button are always hidden here, whatever the mode.
        findViewById(R.id.ll_score).setVisibility(View.GONE);
        findViewById(R.id.btn_skip).setVisibility(View.GONE);
        View btnSubmit = findViewById(R.id.btn_submit);
        btnSubmit.setVisibility(isGroup ? View.GONE : View.VISIBLE);
        // The params are built only when the button is tapped, so they reflect questionsDTOS as it
        // stands at that moment.
        btnSubmit.setOnClickListener(v -> subQuestionnaire(
                AdapterFactory.initSubQuestionnaireParams(getQuestionnaireParams, questionsDTOS, true)));

        questionnaireAdapter = AdapterFactory.getQuestionnaireAdapter(this, isGroup, questionsDTOS);
        RecyclerView recyclerView = findViewById(R.id.recyclerview_constitution);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(questionnaireAdapter);
        // Runs after the adapter is attached, so the notify in the callback has a view to update.
        getQuestionnaire();
    }

    private void getQuestionnaire() {
        showProgressDialog("处理中", null, null);
        TwoCancerService.getQuestionnaire(getQuestionnaireParams).execute(new JsonCallBack<ResponseEntity<QuestionnaireBeans>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                ToastUtil.showLongToast("获取信息失败");
            }

            @Override
            public void onResponse(ResponseEntity<QuestionnaireBeans> response, RequestCall requestCall) {
                dismissProgressDialog();
                if (response.isOK() && response.getRstData() != null) {
                    QuestionnaireBeans questionnaireBeans = response.getRstData();
                    // Clearing before adding means a repeated load replaces the questions instead
                    // of appending duplicates.
                    questionsDTOS.clear();
                    questionsDTOS.addAll(questionnaireBeans.getQuestions());
                    questionnaireAdapter.notifyDataSetChanged();
                    ((TextView) findViewById(R.id.tv_questionIntro)).setText(questionnaireBeans.getDescription());
                    ((TextView) findViewById(R.id.toolbar_title)).setText(questionnaireBeans.getTitle());
                } else {
                    // An OK reply with null data still counts as a failure and gets the generic
                    // message, since the server sent no error text.
                    ToastUtil.showLongToast(response.isOK() ? "获取信息失败" : response.getErrorMsg());
                }
            }
        });
    }

    private void subQuestionnaire(SubQuestionnaireParams subQuestionnaireParams) {
        // An incomplete answer set is stopped here, before any dialog or request.
        if (!subQuestionnaireParams.isAlreadyAnswer()) {
            ToastUtil.showLongToast("请填写完整问卷");
            return;
        }
        showProgressDialog("处理中", null, null);
        TwoCancerService.subQuestionnaire(subQuestionnaireParams).execute(new JsonCallBack<ResponseEntity<String>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                ToastUtil.showLongToast("获取信息失败");
            }

            @Override
            public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
                dismissProgressDialog();
                if (!response.isOK()) {
                    ToastUtil.showLongToast(response.getErrorMsg());
                    return;
                }
                // The next screen is started before finish, so the user lands there rather than on
                // the screen that opened this one.
                if (checkType == 2) {
                    SatisfactionSurveyActivity.start(TCQuestionnaireActivity.this, orderInfoBean, getQuestionnaireParams);
                } else {
                    TwoCancerRecordDetailActivity.start(TCQuestionnaireActivity.this, orderInfoBean);
                }
                finish();
            }
        });
    }
}
