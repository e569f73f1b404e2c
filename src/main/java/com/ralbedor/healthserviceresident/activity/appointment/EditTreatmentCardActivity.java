/*
 * Lets the user add, edit or delete one treatment card at one hospital. A caller opens it through
 * startForResult with an optional TmCard and the hospital name. parseIntent picks edit mode when a
 * card arrives and add mode otherwise, then fills the form from that card or from the session
 * user. Taps go through onClick to the card-type picker, the default toggle, a delete confirmation
 * or save. Save checks the form, builds a new TmCard and hands it with the hospital name to
 * TmCardManager. A successful create, update or delete finishes with RESULT_OK, and back finishes
 * with RESULT_CANCELED.
 */
package com.ralbedor.healthserviceresident.activity.appointment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.comm.HandleResult;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.listener.tcm.UpdateTmCardRepositoryListener;
import com.ralbedor.healthserviceresident.po.tmcard.TmCard;
import com.ralbedor.healthserviceresident.utils.DateUtil;
import com.ralbedor.healthserviceresident.utils.IdcardUtils;
import com.ralbedor.healthserviceresident.utils.TmCardManager;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.utils.Validator;
import com.ralbedor.healthserviceresident.vo.UserInfo;
import com.ralbedor.healthserviceresident.widget.ClearEditText;
import com.ralbedor.healthserviceresident.widget.popwindow.ChooseCardWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 新增、修改、删除就诊卡信息页
 */
public class EditTreatmentCardActivity extends BaseCompatActivity {

    private static final String TAG = EditTreatmentCardActivity.class.getSimpleName();
    // 修改就诊卡信息
    public static final int EDIT_CARD = 1000;
    // 新增就诊卡
    public static final int ADD_CARD = 1001;

    // 操作类型 ADD_CARD-新增就诊卡, EDIT_CARD-修改就诊卡
    private int operateType;
    /**
     * Hospital name from the "account" extra. It is shown in the header and passed to each
     * TmCardManager call, and it becomes an empty string when the extra is missing or empty, so it
     * is never null.
     */
    private String hospitalName = "";
    // 当前操作就诊卡
    private TmCard curTmCard = null;
    /**
     * The view fields below are filled by ButterKnife.bind in onCreate, so they are null until
     * that call has run.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.view_divider2)
    View viewDivider2;
    @BindView(R.id.tv_hospital_name)
    TextView tv_hospital_name;
    @BindView(R.id.et_people_name)
    ClearEditText et_people_name;
    @BindView(R.id.et_id_card)
    ClearEditText et_id_card;
    @BindView(R.id.et_mobile)
    ClearEditText et_mobile;
    /**
     * Row holding the card-number input. It is hidden together with viewDivider2 for 无就诊卡, and
     * processSaveCard then ignores the card number.
     */
    @BindView(R.id.llty_cardNO)
    LinearLayout llty_cardNO;
    @BindView(R.id.et_treat_card)
    ClearEditText et_treat_card;
    /**
     * The text of this label is the only record of the chosen card type; processSaveCard reads it
     * back to pick type 1, 2 or 0.
     */
    @BindView(R.id.tv_cardType)
    TextView tv_cardType;
    @BindView(R.id.cb_set_default)
    CheckBox cb_set_default;
    @BindView(R.id.btn_delete)
    TextView btn_delete;


    /**
     * param1 goes in as the "data" extra (a TmCard to edit, or null to add) and param2 as the
     * "account" extra, which is read as the hospital name. The caller gets RESULT_OK for
     * requestCode after a change and RESULT_CANCELED after back.
     */
    public static void startForResult(Activity activity, Serializable param1, int requestCode, String param2) {
        Intent intent = new Intent(activity, EditTreatmentCardActivity.class);
        intent.putExtra("data", param1);
        intent.putExtra("account", param2);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_treatment_card);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        tvSave.setVisibility(View.VISIBLE);
        // parseIntent writes into the bound views, so it must run after ButterKnife.bind.
        parseIntent();
    }


    private void parseIntent() {
        Intent data = getIntent();
        if (data == null) {
            return;
        }
        hospitalName = data.getStringExtra("account");
        if (TextUtils.isEmpty(hospitalName)) {
            hospitalName = "";
        }
        tv_hospital_name.setText(hospitalName);
        // A card in the extras means edit mode; null means add mode.
        curTmCard = (TmCard) data.getSerializableExtra("data");
        if (curTmCard != null) {
            operateType = EDIT_CARD;
            toolbarTitle.setText(R.string.edit_treatment_card);
            btn_delete.setVisibility(View.VISIBLE);
            et_people_name.setText(curTmCard.getName());
            et_id_card.setText(curTmCard.getIdCard());
            et_mobile.setText(curTmCard.getMobile());

            // Type codes: 1 is 医保卡, 0 is 自费卡 and 2 is 无就诊卡. Only 0 and 1 carry a card number, so
            // type 2 hides the number row. Any other code leaves the label and row as the layout
            // sets them.
            if (curTmCard.getType() == 1) {
                et_treat_card.setText(curTmCard.getTreatmentCard());
                tv_cardType.setText("医保卡");
            } else if (curTmCard.getType() == 0) {
                et_treat_card.setText(curTmCard.getTreatmentCard());
                tv_cardType.setText("自费卡");
            } else if (curTmCard.getType() == 2) {
                tv_cardType.setText("无就诊卡");
                llty_cardNO.setVisibility(View.GONE);
                viewDivider2.setVisibility(View.GONE);

            }

            cb_set_default.setChecked(curTmCard.isDefualt());
        } else {
            operateType = ADD_CARD;
            toolbarTitle.setText(R.string.add_treatment_card);
            btn_delete.setVisibility(View.GONE);

            // A new card starts from the logged-in user's details. With no user the fields stay
            // empty and hideClearIcon is skipped.
            UserInfo info = UserSession.getInstance().getUserInfo();
            if (info == null) {
                return;
            }

            et_people_name.setText(info.getName());
            et_id_card.setText(info.getIdNo());
            // Drops a leading 86 country code so the value fits the 11-digit check in
            // processSaveCard: a 13-digit value starting with 86 keeps its last 11 digits.
            et_mobile.setText(info.getMobile().startsWith("86") ? info.getMobile().substring(2) : info.getMobile());
        }

        hideClearIcon();
    }


    /**
     * 隐藏输入框清除图标并弹出键盘
     */
    private void hideClearIcon() {
        et_people_name.setClearIconVisible(false);
        et_id_card.setClearIconVisible(false);
        et_mobile.setClearIconVisible(false);
        et_treat_card.setClearIconVisible(false);
        showKeyboardDelayed(et_people_name);
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.btn_delete, R.id.tv_save, R.id.rlty_set_default, R.id.rlty_cardType})
    public void onClick(View view) {
        // One handler serves the four views wired in the binding class, dispatching by view id.
        switch (view.getId()) {
            case R.id.btn_delete:

                showDialog();

                break;
            case R.id.tv_save:
                processSaveCard();
                break;
            case R.id.rlty_set_default: {
                // Tapping anywhere on the row flips the checkbox, which processSaveCard reads as
                // the default flag.
                CheckBox cb = cb_set_default;
                cb.setChecked(!cb.isChecked());
            }
            break;

            case R.id.rlty_cardType: {
                // The type is fixed once a card exists; only a new card can choose one.
                if (operateType == EDIT_CARD) {
                    ToastUtil.showLongToast("卡类型不可修改!");
                    return;
                }
                // The picker offers only these two labels, so a picked type is saved as 1 or 2.
                List<String> mList = new ArrayList<>();
                mList.add("医保卡");
                mList.add("无就诊卡");

                final ChooseCardWindow chooseCardWindow = new ChooseCardWindow(this, mList);
                chooseCardWindow.setOnItemClickListener(new ChooseCardWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String content) {
                        chooseCardWindow.dismiss();
                        chooseCardWindow.backgroundAlpha(1.0f);
                        tv_cardType.setText(content);
                        // The number row's visibility follows the chosen type, so the form shows a
                        // card-number input only when processSaveCard will read one.
                        if (content.equals("无就诊卡")) {
                            llty_cardNO.setVisibility(View.GONE);
                            viewDivider2.setVisibility(View.GONE);
                        } else {
                            llty_cardNO.setVisibility(View.VISIBLE);
                            viewDivider2.setVisibility(View.VISIBLE);
                        }
                    }
                });

                // 显示窗口
                chooseCardWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
            break;

        }
    }


    // 显示删除确认对话框
    private void showDialog() {
        LayoutInflater factory = LayoutInflater.from(this);
        // Inflated with a null parent because setView attaches it to the dialog.
        final View view = factory.inflate(R.layout.system_dialog, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_tip = (TextView) view.findViewById(R.id.tv_tip);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btn_submit = (Button) view.findViewById(R.id.btn_submit);

        tv_title.setText("");
        tv_tip.setGravity(Gravity.CENTER);
        tv_tip.setTextSize(20);
        tv_tip.setTextColor(Color.parseColor("#000000"));
        tv_tip.setText("您确认删除此就诊卡信息吗？");
        btn_submit.setText("确定");
        btn_cancel.setText("取消");
        // 创建对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        final AlertDialog noticeDialog = builder.create();
        // A touch outside the dialog does not close it; each button dismisses it itself.
        noticeDialog.setCanceledOnTouchOutside(false);
        noticeDialog.show();

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeDialog.dismiss();
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request starts before the dialog closes, and its result arrives later
                // through the listener.
                processDeleteCard();
                noticeDialog.dismiss();
            }
        });
    }


    /**
     * The delete button is shown only in edit mode, so curTmCard is set when this runs. Each field
     * of the current card is copied into a fresh TmCard for the request.
     */
    private void processDeleteCard() {
        TmCard deleteTreatmentCard = new TmCard();
        deleteTreatmentCard.setTreatmentId(curTmCard.getTreatmentId());
        deleteTreatmentCard.setTreatmentCard(curTmCard.getTreatmentCard());
        deleteTreatmentCard.setType(curTmCard.getType());
        deleteTreatmentCard.setDefualt(curTmCard.isDefualt());
        deleteTreatmentCard.setIdCard(curTmCard.getIdCard());
        deleteTreatmentCard.setMobile(curTmCard.getMobile());
        deleteTreatmentCard.setName(curTmCard.getName());

        showProgressDialog("处理中", null, null);
        // The content parameter is cleared before the request, as processSaveCard also does.
        TmCardManager.getInstance().setContentParam(null);
        TmCardManager.getInstance().deleteTmCard(hospitalName, deleteTreatmentCard, new UpdateTmCardRepositoryListener() {
            @Override
            public void updateTmCardFinished(HandleResult result) {
                dismissProgressDialog();
                // On failure the progress dialog closes and the page stays open.
                if (result.isSuccess()) {
                    ReturnCallBack(RESULT_OK);
                }
            }
        });
    }


    /**
     * 保存就诊卡信息
     */
    private void processSaveCard() {
        TmCardManager.getInstance().setContentParam(null);
        TmCard saveTreatmentCard = new TmCard();
        // Inputs are trimmed, so an entry of only spaces counts as empty.
        String name = et_people_name.getText().toString().trim();
        String idCard = et_id_card.getText().toString().trim();
        String mobile = et_mobile.getText().toString().trim();
        String cardNo = et_treat_card.getText().toString().trim();

        // The checks run in order and stop at the first failure with a toast: name, ID-card number
        // present, ID-card format, mobile, then the card number unless the type is 无就诊卡.
        if (name.equals("")) {
            ToastUtil.showLongToast("就诊人姓名不能为空");
            return;
        }

        if (idCard.equals("")) {
            ToastUtil.showLongToast("就诊人身份证号码不能为空");
            return;

        }

        if (!IdcardUtils.validateCard(idCard)) {
            ToastUtil.showLongToast("就诊人身份证号码格式不正确");
            return;
        }

        if (!Validator.isMobile(mobile)) {
            ToastUtil.showLongToast("请输入11位有效手机号码");
            return;
        }

        // The type label sets both the code and whether a number is needed: 医保卡 gives 1, 无就诊卡
        // gives 2 with a null number, and any other label, such as 自费卡, gives 0.
        if (!tv_cardType.getText().toString().equals("无就诊卡")) {
            if (cardNo.equals("")) {
                ToastUtil.showLongToast("就诊的卡号不能为空");
                return;
            }
            saveTreatmentCard.setType(tv_cardType.getText().toString().equals("医保卡") ? 1 : 0);
            saveTreatmentCard.setTreatmentCard(cardNo);
        } else {
            saveTreatmentCard.setType(2);
            saveTreatmentCard.setTreatmentCard(null);
        }

        saveTreatmentCard.setName(name);
        saveTreatmentCard.setIdCard(idCard);
        saveTreatmentCard.setMobile(mobile);
        saveTreatmentCard.setDefualt(cb_set_default.isChecked());

        // The progress dialog appears only after every check passes, and each callback below
        // dismisses it.
        showProgressDialog("处理中", null, null);
        if (operateType == ADD_CARD) {
            // A new card's ID is the current time to the second as 14 digits: year, month, day,
            // hour, minute and second.
            saveTreatmentCard.setTreatmentId(DateUtil.getNowStrDate("yyyyMMddHHmmss"));
            TmCardManager.getInstance().createTmCard(hospitalName, saveTreatmentCard, new UpdateTmCardRepositoryListener() {
                @Override
                public void updateTmCardFinished(HandleResult result) {
                    dismissProgressDialog();
                    if (result.isSuccess()) {
                        ReturnCallBack(RESULT_OK);
                    } else if (!TextUtils.isEmpty(result.getMessage())) {
                        ToastUtil.showShortToast(result.getMessage());
                    }
                }
            });
        } else {
            // An edit keeps the existing ID, so the update refers to the same card.
            saveTreatmentCard.setTreatmentId(curTmCard.getTreatmentId());

            TmCardManager.getInstance().updateTmCard(hospitalName, saveTreatmentCard, new UpdateTmCardRepositoryListener() {
                @Override
                public void updateTmCardFinished(HandleResult result) {
                    dismissProgressDialog();
                    if (result.isSuccess()) {
                        ReturnCallBack(RESULT_OK);
                    } else if (!TextUtils.isEmpty(result.getMessage())) {
                        ToastUtil.showShortToast(result.getMessage());
                    }
                }
            });
        }
    }

    /**
     * The result Intent carries no extras; callers get only the result code.
     */
    private void ReturnCallBack(int resultCode) {
        Intent data = new Intent();
        setResult(resultCode, data);
        finish();
    }


    @Override
    public void onBackPressed() {
        // Back reports RESULT_CANCELED, so the caller can tell it apart from a saved change.
        ReturnCallBack(RESULT_CANCELED);
    }


    @Override
    protected String getMobclickPageName() {
        // The base page name gets a suffix by mode: .CreateNewCard when no card was passed and
        // .EditCard otherwise.
        String pageName = super.getMobclickPageName();
        if (curTmCard == null) {
            pageName = pageName + ".CreateNewCard";
        } else {
            pageName = pageName + ".EditCard";
        }
        return pageName;
    }
}
