/*
 * Adds a new family-group member, or edits or deletes an existing one, on a single form. The mode
 * comes from the launch intent: with no FamilyMemberInfo under familyMemberKey the screen adds,
 * otherwise it prefills the fields and shows the delete button. Submit sends the form to the add
 * or the update request, and both first pass validateForm; delete goes through a confirmation
 * popup. Every successful request sets RESULT_OK and closes the screen, so the caller that used
 * start3 can reload.
 */
package com.ralbedor.healthserviceresident.activity.homegroup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.api.ApiClient2;
import com.ralbedor.healthserviceresident.util.PhoneValidator;
import com.ralbedor.healthserviceresident.util.SharedStore;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.ResponseNewEntity;
import com.ralbedor.healthserviceresident.vo.newapi.FamilyMemberDelete;
import com.ralbedor.healthserviceresident.vo.newapi.FamilyMemberInfo;
import com.ralbedor.healthserviceresident.widget.ClearEditText;
import com.ralbedor.healthserviceresident.widget.CountDownButton;
import com.ralbedor.healthserviceresident.widget.popwindow.ConfirmPopupWindow;
import com.netease.nim.uikit.common.util.string.StringUtil;

import okhttp3.Call;

/**
 * 添加或编辑家庭组成员
 */
public class HomeGroupMemberEditActivity extends BaseCompatActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.et_idcard)
    ClearEditText etIdcard;
    @BindView(R.id.ll_idCard)
    LinearLayout llIdCard;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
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
     * Shared key under which start3 stores the member and onCreate reads it back.
     */
    private static String familyMemberKey = "familyMember";
    /**
     * Null means add mode; it is non-null only in edit mode, which is also the only mode where the
     * delete button is visible.
     */
    private FamilyMemberInfo member = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_group_member_edit);

        ButterKnife.bind(this);

        initToolbar(R.id.toolbar, true);

        member = (FamilyMemberInfo) getIntent().getSerializableExtra(familyMemberKey);

        if (member == null) {
            //添加
            btnDelete.setVisibility(View.GONE);
            toolbarTitle.setText("添加家庭组成员");
        } else {
            //编辑
            btnDelete.setVisibility(View.VISIBLE);
            toolbarTitle.setText("编辑家庭组成员");

            // The verification code is not prefilled, so editing still requires a fresh code to
            // pass validateForm.
            etName.setText(member.getName());
            etIdcard.setText(member.getCardNo());
            etPhone.setText(member.getMobile());
        }

        btnGetcode.setOnClickListener(this::onGetCodeClicked);
        btnSubmit.setOnClickListener(this::onSubmitClicked);
        btnDelete.setOnClickListener(this::showDeleteConfirm);

    }

    /**
     * The request code is used for startActivityForResult and is also put into the intent under
     * "family_request_code".
     */
    public static void start3(Activity activity, FamilyMemberInfo member, int code) {
        Intent intent = new Intent(activity, HomeGroupMemberEditActivity.class);
        intent.putExtra(familyMemberKey, member);
        intent.putExtra("family_request_code", code);
        activity.startActivityForResult(intent, code);
    }


    /**
     * Builds a fresh FamilyMemberInfo from the four fields; on a failed reply or a network error
     * the screen stays open with its input, so the user can retry.
     */
    private void addMember() {
        if (validateForm()) {
            showLoading("处理中", null, null);

            FamilyMemberInfo bean0 = new FamilyMemberInfo();
            bean0.setName(etName.getText().toString());
            bean0.setCardNo(etIdcard.getText().toString());
            bean0.setMobile(etPhone.getText().toString());
            bean0.setCode(etVerificationCode.getText().toString());

            ApiClient2.addFamilyMember(bean0).execute(new JsonCallBack<ResponseNewEntity<String>>() {
                @Override
                public void onResponse(ResponseNewEntity<String> t, RequestCall call) {
                    hideLoading();
                    if (t.isOK()) {
                        ToastUtil.show("添加成功");

                        Intent data = new Intent();
                        // The result intent is empty, so the caller learns only that something
                        // changed and not what.
                        setResult(Activity.RESULT_OK, data);

                        finish();
                    } else {
                        ToastUtil.show(t.getMessage());
                    }
                }

                @Override
                public void onError(Call call, Exception e, RequestCall requestCall2) {
                    hideLoading();
                    ToastUtil.show("网络异常，请稍后尝试");
                }
            });

        }
    }

    /**
     * 验表单
     */
    private boolean validateForm() {

        // All four fields are required in both add and edit mode; the phone format is checked only
        // after that, so "123" with the other fields filled passes here and fails at the next
        // check.
        if (StringUtil.isEmpty(etName.getText().toString()) ||
                StringUtil.isEmpty(etIdcard.getText().toString()) ||
                StringUtil.isEmpty(etPhone.getText().toString()) ||
                StringUtil.isEmpty(etVerificationCode.getText().toString())) {
            ToastUtil.show("请完整填写信息");
            return false;
        }

        if (!PhoneValidator.isValidPhone(etPhone.getText().toString())) {
            ToastUtil.showWarning("请正确填写手机号");
            return false;
        }

        return true;
    }

    private void onGetCodeClicked(View v) {
        String phone = etPhone.getText().toString();
        if (!PhoneValidator.isValidPhone(phone)) {
            ToastUtil.show("手机号码格式不正确");
            return;
        }
        // The countdown starts before the code is requested, and this method does not look at
        // whether the request succeeds.
        new CountDownButton(btnGetcode, -1, -1).start();
        SharedStore.requestCode(phone);
    }

    private void onSubmitClicked(View v) {

        if (member == null) {
            addMember();
        } else {
            // Edit mode reuses the id from the intent, so the update targets the member that
            // opened the screen.
            updateMember(member.getId());
        }
    }

    private void updateMember(long id) {
        if (validateForm()) {
            showLoading("处理中", null, null);

            FamilyMemberInfo bean0 = new FamilyMemberInfo();
            // Same fields as addMember plus the id, so the server can tell which member to change.
            bean0.setId(id);
            bean0.setName(etName.getText().toString());
            bean0.setCardNo(etIdcard.getText().toString());
            bean0.setMobile(etPhone.getText().toString());
            bean0.setCode(etVerificationCode.getText().toString());

            ApiClient2.updateFamilyMember(bean0).execute(new JsonCallBack<ResponseNewEntity<String>>() {
                @Override
                public void onResponse(ResponseNewEntity<String> t, RequestCall call) {
                    hideLoading();
                    if (t.isOK()) {
                        ToastUtil.show("修改成功");

                        Intent data = new Intent();
                        setResult(Activity.RESULT_OK, data);

                        finish();
                    } else {
                        ToastUtil.show(t.getMessage());
                    }
                }

                @Override
                public void onError(Call call, Exception e, RequestCall requestCall2) {
                    hideLoading();
                    ToastUtil.show("网络异常，请稍后尝试");
                }
            });

        }
    }

    private void showDeleteConfirm(View v) {
        ConfirmPopupWindow popup = new ConfirmPopupWindow(this);
        popup.setTitleVisible(false);
        popup.setMessage("确定要删除该用户吗？");
        popup.setCancelText("取消");
        popup.setConfirmText("确定");

        // The same popup is passed to the listener so it can be closed before the delete request
        // starts.
        popup.setConfirmListener(view -> onDeleteConfirmed(popup, view));
        popup.setCancelListener(view -> popup.dismiss());

        popup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void onDeleteConfirmed(ConfirmPopupWindow popup, View v) {
        popup.dismiss();

        // member is non-null here because the delete button, the only way into the popup, is shown
        // only in edit mode.
        deleteMember(member.getId());
    }

    /**
     * Sends only the id and does not run validateForm, so deleting works whatever the fields
     * contain.
     */
    private void deleteMember(long id) {
        showLoading("处理中", null, null);

        FamilyMemberDelete bean0 = new FamilyMemberDelete();
        bean0.setId(id);

        ApiClient2.deleteFamilyMember(bean0).execute(new JsonCallBack<ResponseNewEntity<String>>() {
            @Override
            public void onResponse(ResponseNewEntity<String> t, RequestCall call) {
                hideLoading();
                if (t.isOK()) {
                    ToastUtil.show("删除成功");

                    Intent data = new Intent();
                    setResult(Activity.RESULT_OK, data);
                    finish();
                } else {
                    ToastUtil.show(t.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                hideLoading();
                ToastUtil.show("网络异常，请稍后尝试");
            }
        });

    }
}
