/*
 * Lets the user add a new treatment-card member (name, ID number, mobile) or edit or delete an
 * existing one, then reports back to the calling screen. startForResult passes an optional card
 * and a hospital name as extras. parseIntent picks edit mode when a card is present and add mode
 * otherwise, and fills the fields. Save and delete each build a TmCard plus a
 * CommitPersonContentParam. The param is stored on the TmCardManager singleton before the create,
 * update or delete call, and a successful result finishes with RESULT_OK.
 */
package com.ralbedor.healthserviceresident.activity.appointment.newui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.comm.HandleResult;
import com.ralbedor.healthserviceresident.listener.tcm.UpdateTmCardRepositoryListener;
import com.ralbedor.healthserviceresident.po.tmcard.TmCard;
import com.ralbedor.healthserviceresident.utils.CommonRequestUtil;
import com.ralbedor.healthserviceresident.utils.DateUtil;
import com.ralbedor.healthserviceresident.utils.IdcardUtils;
import com.ralbedor.healthserviceresident.utils.TmCardManager;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.utils.Validator;
import com.ralbedor.healthserviceresident.vo.appointment.CommitPersonContentParam;
import com.ralbedor.healthserviceresident.widget.ClearEditText;
import com.ralbedor.healthserviceresident.widget.MyCountTimer;
import com.ralbedor.healthserviceresident.widget.popwindow.NoticeDialog;

import java.io.Serializable;

public class EditTreatmentCardNewActivity extends BaseCompatActivity {
    /**
     * Set by parseIntent to EDIT_CARD or ADD_CARD; processSaveCard uses it to choose between
     * createTmCard and updateTmCard.
     */
    private int operateType;
    private String hospitalName = "";
    /**
     * The card passed in by the caller, or null in add mode; delete and update read its
     * treatmentId from here rather than from the form.
     */
    private TmCard curTmCard = null;

    /**
     * Mode values for operateType, not request codes; the caller picks its own requestCode.
     */
    public static final int EDIT_CARD = 1000;
    public static final int ADD_CARD = 1001;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.et_people_name)
    ClearEditText et_people_name;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.et_id_card)
    ClearEditText et_id_card;
    @BindView(R.id.ll_idCard)
    LinearLayout llIdCard;
    @BindView(R.id.et_mobile)
    ClearEditText et_mobile;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.et_verification_code)
    ClearEditText etVerificationCode;
    @BindView(R.id.btn_getcode)
    TextView btnGetcode;
    @BindView(R.id.ll_verification)
    LinearLayout llVerification;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.btn_delete)
    TextView btnDelete;

    /**
     * Passing null data opens the screen in add mode. hospitalName travels as "data2" and is
     * forwarded to every TmCardManager call. SINGLE_TOP reuses the activity if it is already at
     * the top of the task.
     */
    public static void startForResult(Activity activity,Serializable data,int requestCode,String hospitalName) {
        Intent intent = new Intent(activity,EditTreatmentCardNewActivity.class);

        intent.putExtra("data",data);
        intent.putExtra("data2",hospitalName);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_treatment_card_new);
        // Binding must happen before parseIntent, because parseIntent writes to the bound title,
        // button and text fields.
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar,true);
        parseIntent();

        //---删除就诊人数据
        btnDelete.setOnClickListener((v)->{
            // Delete also requires the three fields to be non-empty, even though processDeleteCard
            // sends the stored card's values, not the typed ones.
            if (checkConditionBeforeCommit()) {
                NoticeDialog noticeDialog = new NoticeDialog(this);
                noticeDialog.setLinearLayoutInputVisible(false);
                noticeDialog.setNoticeContent("确定要删除该用户吗？");
                noticeDialog.setCancelButtonText("取消");
                noticeDialog.setSubmitButtonText("确定");
                noticeDialog.setSubmitListener((view)->{
                    noticeDialog.dismiss();
                    processDeleteCard();

                });
                noticeDialog.setCancelListener((view)->{
                    noticeDialog.dismiss();
                });
                noticeDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        });
        //---新增 / 编辑就诊人数据
        btnSubmit.setOnClickListener((v)->{
            // Fields are checked in order: name, mobile and ID number first, then the verification
            // code, so only the first missing item is reported.
            if (checkConditionBeforeCommit() == true) {
                if (TextUtils.isEmpty(etVerificationCode.getText().toString()))
                    ToastUtil.showShortToast("请输入验证码！");
                else
                    processSaveCard();
            }

        });

        //---发送验证码
        btnGetcode.setOnClickListener((v)->{
            String phoneNum = et_mobile.getText().toString();
            if(!Validator.isMobile(phoneNum)) {
                ToastUtil.showLongToast("手机号码格式不正确");
                return;
            }
            //开启倒计时
            MyCountTimer countTimer = new MyCountTimer(btnGetcode, -1, -1);
            countTimer.start();
            CommonRequestUtil.RequestCaptchaForLoginOrRegister(phoneNum);
        });
    }

    private void parseIntent()
    {
        Intent intent = getIntent();
        if (intent == null)
            return;

        hospitalName = intent.getStringExtra("data2");

        // A non-null card selects edit mode, shows the delete button and pre-fills the fields; add
        // mode hides delete and clears them.
        curTmCard = (TmCard)intent.getSerializableExtra("data");
        if (curTmCard != null)
        {
            operateType = EDIT_CARD;
            toolbarTitle.setText("编辑成员");
            btnDelete.setVisibility(View.VISIBLE);
            et_people_name.setText(curTmCard.getName());
            et_id_card.setText(curTmCard.getIdCard());
            et_mobile.setText(curTmCard.getMobile());
        }
        else {
            operateType = ADD_CARD;
            toolbarTitle.setText("添加成员");
            btnDelete.setVisibility(View.GONE);
            et_people_name.setText("");
            et_id_card.setText("");
            et_mobile.setText("");
        }
    }

    /**
     * Returns false at the first empty field, in the order name, mobile, ID number, after showing
     * one short toast; it checks presence only, not format.
     */
    private boolean checkConditionBeforeCommit() {
        if (TextUtils.isEmpty(et_people_name.getText().toString())) {
            ToastUtil.showShortToast("请输入姓名！");
            return false;
        }
        if (TextUtils.isEmpty(et_mobile.getText().toString())) {
            ToastUtil.showShortToast("请输入手机号！");
            return false;
        }
        if (TextUtils.isEmpty(et_id_card.getText().toString())) {
            ToastUtil.showShortToast("请输入身份证号！");
            return false;
        }

        return true;
    }

    private void processDeleteCard() {
        //---组织TmCard数据结构
        TmCard card = new TmCard();

        // Every field is copied from curTmCard, so edits typed into the form are ignored when
        // deleting.
        card.setTreatmentId(curTmCard.getTreatmentId());
        card.setTreatmentCard(curTmCard.getTreatmentCard());
        card.setType(curTmCard.getType());
        card.setDefualt(curTmCard.isDefualt());
        card.setIdCard(curTmCard.getIdCard());
        card.setMobile(curTmCard.getMobile());
        card.setName(curTmCard.getName());

        //---组织验证码数据结构
        final CommitPersonContentParam contentParam = new CommitPersonContentParam();
        // No verification code is sent for delete; operation type "3" marks it, alongside "1" for
        // add and "2" for edit.
        contentParam.setCode(null);
        contentParam.setMobile(curTmCard.getMobile());
        contentParam.setOperType("3");
        // The delete call takes only hospital, card and listener, so the param must be stored on
        // the singleton before it.
        TmCardManager.getInstance().setContentParam(contentParam);//设置要提交的数据

        // The dialog is dismissed inside the listener on both success and failure; on failure the
        // screen stays open with the server message.
        showProgressDialog("处理中", null, null);
        TmCardManager.getInstance().deleteTmCard(hospitalName,card, new UpdateTmCardRepositoryListener() {
            @Override
            public void updateTmCardFinished(HandleResult result) {
                dismissProgressDialog();
                if (result.isSuccess()) {
                    ReturnCallBack(RESULT_OK);
                } else {
                    ToastUtil.showLongToast(result.getMessage());
                }
            }
        });

    }

    private void processSaveCard() {
        TmCard card = new TmCard();
        // Values are trimmed here, so input of only spaces passes checkConditionBeforeCommit but
        // fails these checks. The order is name, ID presence, ID format, code, mobile.
        String name = et_people_name.getText().toString().trim();
        String idCard = et_id_card.getText().toString().trim();
        String tel = et_mobile.getText().toString().trim();
        String code = etVerificationCode.getText().toString().trim();
        if (name.equals("")) {
            ToastUtil.showLongToast("就诊人姓名不能为空");
            return;
        }
        if (idCard.equals("")) {

            ToastUtil.showLongToast("就诊人身份证号码不能为空");
            return;
        }
        // Unlike checkConditionBeforeCommit, this also validates the ID number's format and the
        // mobile's format before anything is sent.
        if(!IdcardUtils.validateCard(idCard)) {
            ToastUtil.showLongToast("就诊人身份证号码格式不正确");
            return;
        }
        if(code.equals(""))
        {
            ToastUtil.showLongToast("请输入验证码");
            return;
        }
        if(!Validator.isMobile(tel)) {
            ToastUtil.showLongToast("请输入11位有效手机号码");
            return;
        }
        //组织数据结构
        card.setType(2);
        card.setTreatmentCard(null);
        card.setName(name);
        card.setIdCard(idCard);
        card.setMobile(tel);

        showProgressDialog("处理中",null,null);

        //---组织验证码数据结构
        final CommitPersonContentParam contentParam = new CommitPersonContentParam();
        contentParam.setCode(code);
        contentParam.setMobile(tel);

        if (operateType == ADD_CARD) {
            //---组织TmCard数据结构
            card.setTreatmentId(DateUtil.getNowStrDate("yyyyMMddHHmmss"));

            contentParam.setOperType("1");//新增永远是1
            TmCardManager.getInstance().setContentParam(contentParam);//设置要提交的数据

            TmCardManager.getInstance().createTmCard(hospitalName,card, new UpdateTmCardRepositoryListener() {
                @Override
                public void updateTmCardFinished(HandleResult result) {
                    dismissProgressDialog();
                    if (result.isSuccess()) {
                        ReturnCallBack(RESULT_OK);
                    } else {
                        // An empty failure message shows nothing; the progress dialog is still
                        // dismissed, and the user stays on the form.
                        if (!TextUtils.isEmpty(result.getMessage()))
                            ToastUtil.showShortToast(result.getMessage());
                    }
                }
            });
        }
        else
        {
            contentParam.setOperType("2");
            TmCardManager.getInstance().setContentParam(contentParam);//设置要提交的数据

            //---组织TmCard数据结构
            card.setTreatmentId(curTmCard.getTreatmentId());

            TmCardManager.getInstance().updateTmCard(hospitalName, card, new UpdateTmCardRepositoryListener() {
                @Override
                public void updateTmCardFinished(HandleResult result) {
                    dismissProgressDialog();
                    if (result.isSuccess()) {
                        ReturnCallBack(RESULT_OK);
                    } else {
                        if (!TextUtils.isEmpty(result.getMessage()))
                            ToastUtil.showShortToast(result.getMessage());
                    }
                }
            });
        }
    }

    /**
     * The result Intent carries no extras, so the caller learns only the result code and must
     * reload its own list.
     */
    private void ReturnCallBack(int resultCode)
    {
        Intent intent = new Intent();

        setResult(resultCode, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back finishes with RESULT_CANCELED instead of using the default back behaviour, so the
        // caller always receives a result.
        ReturnCallBack(RESULT_CANCELED);
    }
}
