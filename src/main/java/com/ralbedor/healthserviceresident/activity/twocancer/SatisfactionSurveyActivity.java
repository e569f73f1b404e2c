/*
 * Loads a satisfaction questionnaire for a screening order, shows its questions in a RecyclerView
 * and submits the answers. start packs the order and the questionnaire params into the intent.
 * onCreate reads them back, sets classify and requests the questionnaire. The returned questions
 * replace the contents of questionsDTOS, the list the adapter was built with. Submit builds params
 * from that same list and sends them only when isAlreadyAnswer is true. A successful submit and
 * the Skip button both open the result screen with the order and close this one.
 */
package com.ralbedor.healthserviceresident.activity.twocancer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.activity.twocancer.record.TwoCancerResultActivity;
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
 * 功能描述：两癌筛查 满意度调查页面
 */
public class SatisfactionSurveyActivity extends BaseCompatActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_questionTitle)
    TextView tvQuestionTitle;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.recyclerview_constitution)
    RecyclerView recyclerviewConstitution;
    @BindView(R.id.btn_skip)
    Button btnSkip;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_questionIntro)
    TextView tvQuestionIntro;
    @BindView(R.id.ll_score)
    LinearLayout llScore;

    private GetQuestionnaireParams getQuestionnaireParams; //存储跳转页面的参数
    private OrderInfoBean orderInfoBean;   //存储订单信息

    //adapter适配
    private CommonAdapter questionnaireAdapter;

    /**
     * Keys data2 and data3 must match the ones read in onCreate, which reads both values back with
     * getSerializableExtra.
     */
    public static void start(Context context,
                             OrderInfoBean  orderInfoBean,
                             GetQuestionnaireParams getQuestionnaireParams) {
        Intent intent = new Intent();
        intent.putExtra("data2", orderInfoBean);
        intent.putExtra("data3",getQuestionnaireParams);
        intent.setClass(context, SatisfactionSurveyActivity.class);
        context.startActivity(intent);
    }

    //问卷题目集合
    private ArrayList<QuestionnaireBeans.QuestionsDTO> questionsDTOS = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tcquestionnaire);
        ButterKnife.bind(this);
        //读取跳转参数，并将问卷参数的classify设为2
        orderInfoBean = (OrderInfoBean) getIntent().getSerializableExtra("data2");
        // Both extras are required; if data3 is missing, the setClassify call on the next line
        // throws a NullPointerException.
        getQuestionnaireParams = (GetQuestionnaireParams) getIntent().getSerializableExtra("data3");
        getQuestionnaireParams.setClassify(2);
        //隐藏分数
        llScore.setVisibility(View.GONE);

        setToolBar(R.id.toolbar, true);
        // The score text is hidden as well, so no score appears on this screen even though the
        // shared layout has score views.
        tvScore.setVisibility(View.GONE);
        initAdapter();
        // initAdapter runs first because the response callback calls notifyDataSetChanged on the
        // adapter.
        getQuestionnaire(getQuestionnaireParams);

        btnSubmit.setOnClickListener(v->{
            // The params are built when the button is clicked, from the shared questionsDTOS list,
            // so they reflect the answers held in it at that moment.
            subQuestionnaire(AdapterFactory.initSubQuestionnaireParams(getQuestionnaireParams,questionsDTOS,false));
        });
        btnSkip.setOnClickListener(v->{
            // Skip leads to the same result screen, with the same null third argument, as a
            // successful submit.
            TwoCancerResultActivity.start(this,orderInfoBean,null);
            finish();
        });
    }


    private void initAdapter() {
        // The adapter gets questionsDTOS, which is later refilled in place and never reassigned.
        questionnaireAdapter = AdapterFactory.getQuestionnaireAdapter(this, false, questionsDTOS);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerviewConstitution.setLayoutManager(layoutManager);
        recyclerviewConstitution.setAdapter(questionnaireAdapter);
    }

    //获取问卷信息
    private void getQuestionnaire(GetQuestionnaireParams getQuestionnaireParams) {
        // The dialog is dismissed in both callbacks, on error and on response.
        showProgressDialog("处理中", null, null);
        TwoCancerService.getQuestionnaire(getQuestionnaireParams).execute(new JsonCallBack<ResponseEntity<QuestionnaireBeans>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                e.printStackTrace();
                ToastUtil.showLongToast("获取信息失败");
            }

            @Override
            public void onResponse(ResponseEntity<QuestionnaireBeans> response, RequestCall requestCall) {
                dismissProgressDialog();
                if (response.isOK()) {
                    QuestionnaireBeans questionnaireBeans = response.getRstData();
                    // Null data shows the failure toast and leaves the questions and titles
                    // unchanged.
                    if (questionnaireBeans!=null){
                        // Clearing before adding makes a repeated load replace the questions
                        // instead of appending to them.
                        questionsDTOS.clear();
                        questionsDTOS.addAll(questionnaireBeans.getQuestions());
                        questionnaireAdapter.notifyDataSetChanged();
                        // The description and title come from the server, and the title replaces
                        // the toolbar text.
                        tvQuestionIntro.setText(questionnaireBeans.getDescription());
                        toolbarTitle.setText(questionnaireBeans.getTitle());
                    }else {
                        ToastUtil.showLongToast("获取信息失败");
                    }
                } else {
                    ToastUtil.showLongToast(response.getErrorMsg());
                }
            }
        });
    }

    //提交问卷
    private void subQuestionnaire(SubQuestionnaireParams subQuestionnaireParams) {
        // The check runs before any request, so no progress dialog is shown when it fails.
        if (!subQuestionnaireParams.isAlreadyAnswer()){
            ToastUtil.showLongToast("请填写完整问卷");
            return;
        }else {
            showProgressDialog("处理中", null, null);
            TwoCancerService.subQuestionnaire(subQuestionnaireParams).execute(new JsonCallBack<ResponseEntity<String>>() {
                @Override
                public void onError(Call call, Exception e, RequestCall requestCall) {
                    dismissProgressDialog();
                    e.printStackTrace();
                    ToastUtil.showLongToast("获取信息失败");
                }

                @Override
                public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
                    dismissProgressDialog();
                    if (response.isOK()) {
                        // The survey is finished after the result screen starts, so pressing back
                        // does not return to it.
                        TwoCancerResultActivity.start(SatisfactionSurveyActivity.this,orderInfoBean,null);
                        finish();
                    } else {
                        ToastUtil.showLongToast(response.getErrorMsg());
                    }
                }
            });
        }
    }
}
