/*
 * Lets the user add a new screening person or edit or delete an existing one, then reports
 * RESULT_OK to the caller and closes. The mode is chosen once in onCreate by whether a
 * TwoCancerPerson extra is present. The submit button then routes to createTwoCancerPerson or
 * updateTwoCancerPerson, and the delete button, shown only when editing, goes through a
 * confirmation dialog to deleteTwoCancerPerson. Create and update both run checkNotNull first,
 * copy the form into a fresh TwoCancerPerson and send it through TwoCancerService. Every request
 * shows a progress dialog that its callbacks dismiss.
 */
package com.ralbedor.healthserviceresident.activity.twocancer.appointment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.httpservice.TwoCancerService;
import com.ralbedor.healthserviceresident.utils.CommonRequestUtil;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.utils.Validator;
import com.ralbedor.healthserviceresident.vo.UserInfo;
import com.ralbedor.healthserviceresident.vo.twocancer.TwoCancerPerson;
import com.ralbedor.healthserviceresident.widget.ClearEditText;
import com.ralbedor.healthserviceresident.widget.MyCountTimer;
import com.ralbedor.healthserviceresident.widget.popwindow.NoticeDialog;
import com.netease.nim.uikit.common.util.string.StringUtil;

import okhttp3.Call;

/**
 * 添加和编辑就诊人页面
 */
public class TwoCancerAddAndEditMemberActivity extends BaseCompatActivity {
    private static String TWOCANCERPERSON = "twoCancerPerson";
    /**
     * Null means add mode; otherwise it holds the person being edited and supplies the id for
     * update and delete.
     */
    private TwoCancerPerson twoCancerPerson = null;
    @BindView(R.id.btn_delete)
    TextView btnDelete;
    /**
     * Replaced in onCreate by the "data" extra, which defaults to false when absent.
     */
    private boolean useCurrentUsers = true;

    private TextView toolbarTitle, btnSubmit, btnGetcode;
    private ClearEditText etName, etIdcard, etPhone, etVerificationCode, etAddress;

    public static final String REQUEST_CODE = "twocancer_request_code";

    /**
     * Plain launch with no result and no "data" flag, so the form is not prefilled from the
     * session user.
     */
    public static void start(Context context, TwoCancerPerson twoCancerPerson) {
        Intent intent = new Intent(context, TwoCancerAddAndEditMemberActivity.class);
        intent.putExtra(TWOCANCERPERSON, twoCancerPerson);
        context.startActivity(intent);
    }

    /**
     * Used when the caller wants RESULT_OK after a successful add, edit or delete; useCurrentUsers
     * true prefills the form with the logged-in user's details.
     */
    public static void startForResult(Activity activity, TwoCancerPerson twoCancerPerson, int requestCode, boolean useCurrentUsers) {
        Intent intent = new Intent(activity, TwoCancerAddAndEditMemberActivity.class);
        intent.putExtra(TWOCANCERPERSON, twoCancerPerson);
        intent.putExtra(REQUEST_CODE, requestCode);
        intent.putExtra("data", useCurrentUsers);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_cancer_add_member);
        // Only btnDelete is bound this way; the other views are looked up by hand just after, and
        // both need the layout set above.
        ButterKnife.bind(this);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        btnSubmit = (TextView) findViewById(R.id.btn_submit);
        btnGetcode = (TextView) findViewById(R.id.btn_getcode);
        etName = (ClearEditText) findViewById(R.id.et_name);
        etIdcard = (ClearEditText) findViewById(R.id.et_idcard);
        etPhone = (ClearEditText) findViewById(R.id.et_phone);
        etVerificationCode = (ClearEditText) findViewById(R.id.et_verification_code);
        etAddress = (ClearEditText) findViewById(R.id.et_address);
        setToolBar(R.id.toolbar, true);
        twoCancerPerson = (TwoCancerPerson) getIntent().getSerializableExtra(TWOCANCERPERSON);
        useCurrentUsers = getIntent().getBooleanExtra("data", false);
        // Add mode hides the delete button, which also keeps the delete handler from running with
        // a null person.
        if (twoCancerPerson == null) {
            btnDelete.setVisibility(View.GONE);
            toolbarTitle.setText("添加筛查对象");
        } else {
            btnDelete.setVisibility(View.VISIBLE);
            toolbarTitle.setText("编辑筛查对象");
            etName.setText(twoCancerPerson.getName());
            etIdcard.setText(twoCancerPerson.getIdentityId());
            etPhone.setText(twoCancerPerson.getMobile());
            etAddress.setText(twoCancerPerson.getAddress());
        }

        // Runs after the edit-mode fill, so session user details overwrite the person's values
        // when both apply.
        if (useCurrentUsers) {
            UserInfo userInfo = UserSession.getInstance().getUserInfo();
            etName.setText(userInfo.getName());
            etIdcard.setText(userInfo.getIdNo());
            etPhone.setText(userInfo.getMobile());
            etAddress.setText(userInfo.getAllAddress());
        }

        btnGetcode.setOnClickListener(v -> {
            String phone = etPhone.getText().toString();
            // The countdown starts only after the phone number passes Validator.isMobile; a
            // malformed number just shows a toast and sends no captcha request.
            if (Validator.isMobile(phone)) {
                new MyCountTimer(btnGetcode, -1, -1).start();
                CommonRequestUtil.RequestCaptchaForLoginOrRegister(phone);
            } else {
                ToastUtil.showLongToast("手机号码格式不正确");
            }
        });

        btnSubmit.setOnClickListener(v -> {
            // The same null test as in onCreate decides add versus edit.
            if (twoCancerPerson == null) {
                createTwoCancerPerson();
            } else {
                updateTwoCancerPerson(twoCancerPerson.getId());
            }
        });

        btnDelete.setOnClickListener(v -> {
            NoticeDialog popupWindow = new NoticeDialog(this);
            popupWindow.setLinearLayoutInputVisible(false);
            popupWindow.setNoticeContent("确定要删除该用户吗？");
            popupWindow.setCancelButtonText("取消");
            popupWindow.setSubmitButtonText("确定");
            // Closes the dialog, then deletes by the edited person's id; cancel only closes it.
            popupWindow.setSubmitListener(view -> {
                popupWindow.dismiss();
                deleteTwoCancerPerson(twoCancerPerson.getId());
            });
            popupWindow.setCancelListener(view -> {
                popupWindow.dismiss();
            });
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        });
    }

    /**
     * Returns true only when all five fields, verification code included, are non-empty and the
     * phone passes Validator.isMobile. Empty fields are reported first with a long toast, and a
     * bad phone number with a short one.
     */
    private boolean checkNotNull() {
        if (StringUtil.isEmpty(etName.getText().toString())
                || StringUtil.isEmpty(etIdcard.getText().toString())
                || StringUtil.isEmpty(etPhone.getText().toString())
                || StringUtil.isEmpty(etVerificationCode.getText().toString())
                || StringUtil.isEmpty(etAddress.getText().toString())) {
            ToastUtil.showLongToast("请完整填写信息");
            return false;
        } else if (!Validator.isMobile(etPhone.getText().toString())) {
            ToastUtil.showShortToast("请正确填写手机号");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Builds a person without an id from the form, code included, and posts it. On success the
     * caller gets RESULT_OK with an empty Intent and the screen closes; on a server error its
     * message is toasted and the form stays open.
     */
    private void createTwoCancerPerson() {
        if (checkNotNull()) {
            showProgressDialog("处理中", null, null);
            TwoCancerPerson twoCancerPerson = new TwoCancerPerson();
            twoCancerPerson.setName(etName.getText().toString());
            twoCancerPerson.setIdentityId(etIdcard.getText().toString());
            twoCancerPerson.setMobile(etPhone.getText().toString());
            twoCancerPerson.setCode(etVerificationCode.getText().toString());
            twoCancerPerson.setAddress(etAddress.getText().toString());

            TwoCancerService.createTwoCancerPerson(twoCancerPerson).execute(new JsonCallBack<ResponseEntity<String>>() {
                @Override
                public void onError(Call call, Exception e, RequestCall requestCall) {
                    // Transport failures get a fixed network message, while the server's own
                    // message is shown only from onResponse.
                    dismissProgressDialog();
                    ToastUtil.showLongToast("网络异常，请稍后尝试");
                }

                @Override
                public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
                    dismissProgressDialog();
                    if (response.isOK()) {
                        ToastUtil.showLongToast("添加成功");
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtil.showLongToast(response.getErrorMsg());
                    }
                }
            });
        }
    }

    /**
     * Sends only the id, with no form data, and skips checkNotNull; success and failure are
     * handled as in createTwoCancerPerson.
     */
    private void deleteTwoCancerPerson(String id) {
        showProgressDialog("处理中", null, null);
        TwoCancerService.deleteTwoCancerPerson(id).execute(new JsonCallBack<ResponseEntity<String>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                ToastUtil.showLongToast("网络异常，请稍后尝试");
            }

            @Override
            public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
                dismissProgressDialog();
                if (response.isOK()) {
                    ToastUtil.showLongToast("删除成功");
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.showLongToast(response.getErrorMsg());
                }
            }
        });
    }

    /**
     * Works like createTwoCancerPerson but sets the existing id on the new object, so the whole
     * form, including a fresh verification code, is resent with it.
     */
    private void updateTwoCancerPerson(String twoCancerPersonId) {
        if (checkNotNull()) {
            showProgressDialog("处理中", null, null);
            TwoCancerPerson twoCancerPerson = new TwoCancerPerson();
            twoCancerPerson.setId(twoCancerPersonId);
            twoCancerPerson.setName(etName.getText().toString());
            twoCancerPerson.setIdentityId(etIdcard.getText().toString());
            twoCancerPerson.setMobile(etPhone.getText().toString());
            twoCancerPerson.setCode(etVerificationCode.getText().toString());
            twoCancerPerson.setAddress(etAddress.getText().toString());

            TwoCancerService.updateTwoCancerPerson(twoCancerPerson).execute(new JsonCallBack<ResponseEntity<String>>() {
                @Override
                public void onError(Call call, Exception e, RequestCall requestCall) {
                    dismissProgressDialog();
                    ToastUtil.showLongToast("网络异常，请稍后尝试");
                }

                @Override
                public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
                    dismissProgressDialog();
                    if (response.isOK()) {
                        ToastUtil.showLongToast("修改成功");
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtil.showLongToast(response.getErrorMsg());
                    }
                }
            });
        }
    }
}
