/*
 * Shows and edits the signed-in resident's profile. onCreate binds views with ButterKnife and
 * calls updateUI, which fills the rows from the UserInfo held by UserSession and seeds
 * changeAddressBean. Row taps in onClick either open an edit dialog or phone-and-captcha window,
 * whose submit posts to the server through OkHttpUtils, or start a chooser activity under one of
 * the request codes. onActivityResult then writes the returned value into both the views and
 * userInfo. The avatar path picks and crops an image, uploads it through the NIM NosService, then
 * sets the NIM avatar field; a 30-second timeout and a cancelable progress dialog share
 * uploadAvatarFuture.
 */
package com.ralbedor.healthserviceresident.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.builder.PostStringBuilder;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.IdcardUtils;
import com.ralbedor.healthserviceresident.utils.LoginManager;
import com.ralbedor.healthserviceresident.utils.SystemUtils;
import com.ralbedor.healthserviceresident.utils.TinyDB;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.utils.Validator;
import com.ralbedor.healthserviceresident.vo.ChangeAddressBean;
import com.ralbedor.healthserviceresident.vo.ChangeMobileData;
import com.ralbedor.healthserviceresident.vo.EducationalStatus;
import com.ralbedor.healthserviceresident.vo.Occupation;
import com.ralbedor.healthserviceresident.vo.UserInfo;
import com.ralbedor.healthserviceresident.widget.popwindow.DialogWindow;
import com.ralbedor.healthserviceresident.widget.popwindow.PhoneAndVerificationWindow;
import com.netease.nim.demo.DemoCache;
import com.netease.nim.demo.contact.helper.UserUpdateHelper;
import com.netease.nim.demo.rts.common.imageview.HeadImageView;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * @Description 个人信息展示页
 */
public class PersonalInfoActivity extends BaseCompatActivity {
    /**
     * Tag passed to LogUtil when the avatar upload starts and when it succeeds.
     */
    private final String TAG = PersonalInfoActivity.class.getSimpleName();

    /**
     * 请求码  修改身份证
     */
    public static final int CHANGE_IDCARD =257;
    /**
     * 请求码  修改居住地址
     */
    public static final int  CHANGE_ADDRESS = 258;
    /**
     * 请求码  修改学历
     */
    public static final int CHANGE_EDUCATION = 259;
    /**
     * @Description  请求码  修改职业
     */
    public static final  int CHANGE_OCCUPATION= 260;
    /**
     * @Description  请求码  选择标签
     */
    public static final  int CHANGE_DISEASE = 261;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.rlty_head)
    RelativeLayout rlty_head;

    @BindView(R.id.iv_head)
    HeadImageView iv_head;

    @BindView(R.id.rlty_nickname)
    RelativeLayout rlty_nickname;

    @BindView(R.id.tv_nickname)
    TextView tv_nickname;

    @BindView(R.id.rlty_mobile)
    RelativeLayout rlty_mobile;

    @BindView(R.id.rlty_idcard)
    RelativeLayout rlty_idcard;

    @BindView(R.id.rlty_address)
    LinearLayout rlty_address;

    @BindView(R.id.tv_mobile)
    TextView tv_mobile;

    @BindView(R.id.tv_sign)
    TextView tv_sign;

    @BindView(R.id.rlty_name)
    RelativeLayout rlty_name;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_education)
    TextView tv_education;

    @BindView(R.id.tv_occupation)
    TextView tv_occupation;

    @BindView(R.id.tv_disease)
    TextView tv_disease;

    @BindView(R.id.tv_realName)
    TextView tv_realName;

    @BindView(R.id.tv_idcard)
    TextView tv_idcard;

    @BindView(R.id.rlty_sign)
    RelativeLayout rlty_sign;

    @BindView(R.id.tv_address1)
    TextView tv_address1;

    @BindView(R.id.tv_address2)
    TextView tv_address2;

    @BindView(R.id.tv_sex)
    TextView tv_sex;


    /**
     * Snapshot loaded from UserSession by updateUI. onClick refuses to act while it is null, and
     * the result and request callbacks update it in place after each change.
     */
    UserInfo userInfo = null;
    /**
     * Current mobile number, set from userInfo in updateUI. makeChangeMobile sends it as the old
     * number and replaces it with the new one on success.
     */
    private String mobile = "";


    /**
     * Account from DemoCache, read once in onCreate. Null means no one is logged in: onClick then
     * shows a toast and stops, and updateUI skips the avatar load.
     */
    private String account = null;
    /**
     * 上次修改的地址
     */
    ChangeAddressBean changeAddressBean = new ChangeAddressBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the layout must be set before ButterKnife binds it, and account must
        // be read before updateUI so the avatar can load.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText(R.string.personal_info);

        account = DemoCache.getAccount();

        updateUI();
    }

    /**
     * Reloads the avatar and the rows from the session's UserInfo. It runs on create and again
     * after each avatar upload ends through onUpdateDone.
     */
    private void updateUI() {
        if (account != null) {
            iv_head.loadBuddyAvatar(account);
        }
        userInfo = UserSession.getInstance().getUserInfo();

        if (userInfo != null) {
            // Empty name or ID values show the required-field placeholder instead of a blank row.
            if(userInfo.getName().equals("")){
                tv_name.setText("必填项");
            }else{
                tv_name.setText(userInfo.getName());
            }
            if(userInfo.getPin().equals("")){
                tv_idcard.setText("必填项");
            }else{
                // The ID number is shown through IdcardUtils.makeIDCard rather than raw; the raw
                // value stays in userInfo.
                tv_idcard.setText(IdcardUtils.makeIDCard(userInfo.getPin()));
            }

            // Confirmed users always get their stored address shown and copied into
            // changeAddressBean, so the address editor opens prefilled. Unconfirmed users get this
            // only when both region and street names are non-empty; otherwise the row shows the
            // placeholder and the bean keeps its previous values.
            if(userInfo.isConfirmed()){
                tv_address1.setText(userInfo.getMainAddress());
                tv_address2.setText(userInfo.getSubAddress());
                changeAddressBean.setSubAddress(userInfo.getSubAddress());
                changeAddressBean.setRegionName(userInfo.getRegionName());
                changeAddressBean.setRegionId(userInfo.getRegionId());
                changeAddressBean.setServiceAreaId(userInfo.getStreetId());
                changeAddressBean.setServiceAreaName(userInfo.getStreetName());
            }else{
                if(userInfo.getRegionName().equals("")|| userInfo.getStreetName().equals("")) {
                    tv_address1.setText("必填项");
                }else{
                    tv_address1.setText(userInfo.getMainAddress());
                    tv_address2.setText(userInfo.getSubAddress());
                    changeAddressBean.setSubAddress(userInfo.getSubAddress());
                    changeAddressBean.setRegionName(userInfo.getRegionName());
                    changeAddressBean.setRegionId(userInfo.getRegionId());
                    changeAddressBean.setServiceAreaId(userInfo.getStreetId());
                    changeAddressBean.setServiceAreaName(userInfo.getStreetName());
                }
            }


            tv_nickname.setText(userInfo.getNick());

            mobile = userInfo.getMobile();
            // The number is displayed through IdcardUtils.makeMobilePassword, while the raw value
            // is kept in mobile for the change request.
            tv_mobile.setText(IdcardUtils.makeMobilePassword(mobile));
            tv_sex.setText(userInfo.getGender());
            tv_education.setText(userInfo.getEducationName());
            tv_occupation.setText(userInfo.getJobName());
            // This also normalizes userInfo's tags: an empty list becomes null, and a non-empty
            // one is replaced by its de-duplicated copy.
            updateDisease(userInfo.getTags());
            if(userInfo.isConfirmed()){
                tv_realName.setText("已认证");
            }else{
                tv_realName.setText("未认证");
            }
        }
    }


    @OnClick({R.id.rlty_head, R.id.rlty_nickname, R.id.rlty_name, R.id.rlty_idcard, R.id.rlty_address, R.id.rlty_mobile,  R.id.iv_head,R.id.rlty_education,R.id.rlty_occupation,R.id.rlty_disease,R.id.rlty_sign})
    public void onClick(View v) {

        // Both guards run first, so every case below can rely on a logged-in account and a
        // non-null userInfo.
        if (account == null) {
            ToastUtil.showLongToast("用户未登录");
            return;
        }

        if (userInfo == null) {
            ToastUtil.showShortToast("获取用户信息失败");
            return;
        }

        switch (v.getId()) {
            case R.id.iv_head:
            case R.id.rlty_head:
                // Without camera permission the pick is deferred to the grant callback rather than
                // started now; if the permission is already held, the picker opens directly.
                if(!SystemUtils.checkPermission(this, Manifest.permission.CAMERA)){
                    SystemUtils systemUtils=new SystemUtils();
                    systemUtils.setiPermissionGranted(()->{
                        chooseHeadImg();
                    });
                    systemUtils.requestPermission(this, Manifest.permission.CAMERA);
                }else {
                    chooseHeadImg();
                }
                break;
            case R.id.rlty_nickname:
                showEditPopWindow("修改昵称", "修改昵称", userInfo.getNick());
                break;
            case R.id.rlty_name:
                // Real-name authenticated users cannot rename; the toast is shown and the dialog
                // never opens.
                if (userInfo.isRealNameAuth()) {
                    ToastUtil.showLongToast("您已是实名认证用户，姓名不能修改");
                    return;
                }
                showEditPopWindow("修改姓名", "修改姓名", userInfo.getName());
                break;
            case R.id.rlty_mobile: {
                CallChangeMobile();
                break;
            }

            case R.id.rlty_address:{
                // Editing is blocked only when the user is real-name authenticated and both region
                // and street names are non-blank, so an authenticated user with a missing region
                // or street can still fill it in. The editor receives changeAddressBean as its
                // starting values.
                if (userInfo.isRealNameAuth() && !userInfo.getRegionName().trim().isEmpty() && !userInfo.getStreetName().trim().isEmpty()) {
                    ToastUtil.showLongToast("您已是实名认证用户，地址不能修改");
                } else {
                    ChangeAddressActivity.startForResult(this, changeAddressBean, CHANGE_ADDRESS);
                }

                break;
            }

            case R.id.rlty_idcard: {
                if (userInfo.isRealNameAuth()) {
                    ToastUtil.showLongToast("您已是实名认证用户，身份证不能修改");
                } else {
                    // This passes the text currently shown in the row, which is the masked ID or
                    // the required placeholder, not the raw number from userInfo.
                    ChangeNameAndIDActivity.startForResult(this, tv_idcard.getText().toString(), CHANGE_IDCARD);
                }

                break;
            }
            case R.id.rlty_education: {
                // Education and occupation choosers receive no current value; their results come
                // back under CHANGE_EDUCATION and CHANGE_OCCUPATION.
                EducationalStatusActivity.startForResult(this, CHANGE_EDUCATION);
                break;
            }

            case R.id.rlty_occupation: {
                OccupationChooseActivity.startForResult(this, CHANGE_OCCUPATION);
                break;
            }
            case R.id.rlty_disease: {
                // Hands over the displayed tag text, which is either the comma-joined tags or the
                // prompt text when none are set.
                DiseaseChooseActivity.startForResult(this,tv_disease.getText().toString(),CHANGE_DISEASE);
                break;
            }


        }

    }

    /**
     * @Description  选择头像图片
     */
    private void chooseHeadImg() {
        // Asks for one image, cropped to 720 by 720 pixels. The picker answers through
        // onActivityResult with PICK_AVATAR_REQUEST and the chosen file under the file_path extra.
        PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
        option.titleResId = R.string.set_head_image;
        option.crop = true;
        option.multiSelect = false;
        option.cropOutputImageWidth = 720;
        option.cropOutputImageHeight = 720;
        PickImageHelper.pickImage(this, PICK_AVATAR_REQUEST, option);
    }




    /**
     * @Description  修改手机号（短信验证码）
     */
    private void CallChangeMobile() {
        PhoneAndVerificationWindow phoneAndVerificationWindow = new PhoneAndVerificationWindow(this);
        phoneAndVerificationWindow.setTv_desc("新手机号码");
        phoneAndVerificationWindow.setInputType(3,3);
        // The number field is limited to 11 characters, matching the 11-digit rule checked on
        // submit.
        phoneAndVerificationWindow.setInputEditTextLength(11,-1);
        phoneAndVerificationWindow.setWindowInterface(new PhoneAndVerificationWindow.WindowInterface() {
            @Override
            public void submitResult(String captcha, String mobile) {
                // Validator.isMobile gates the request: an invalid number only raises a toast and
                // no request is sent.
                if(!Validator.isMobile(mobile)){
                    ToastUtil.showToast("请输入11位有效手机号码",Toast.LENGTH_SHORT);
                }else{
                    makeChangeMobile(mobile,captcha);
                }

            }
        });
        phoneAndVerificationWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER,0,0);
    }


    /**
     * @Description  显示并保存去重后的疾病标签
     * @param disease
     */
    private void updateDisease(List<String> disease) {
        // With no tags, the prompt text is shown and null is stored rather than an empty list.
        // Otherwise the de-duplicated list is joined with commas and the trailing comma is cut:
        // tags a and b build a,b, and then a,b. The same de-duplicated list is stored back into
        // userInfo.
        if(disease == null || disease.size() == 0){
            tv_disease.setText("选择您所关注的健康信息");
            userInfo.setTags(null);
            return;
        }else{
            List<String> list = SystemUtils.removeDuplicate(disease);
            String strDisease="";
            for(String item:list){
                strDisease+=item +",";
            }
            strDisease = strDisease.substring(0, strDisease.length()-1);
            tv_disease.setText(strDisease);
            userInfo.setTags(list);
            return;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any non-OK result, such as the user backing out of a chooser, leaves the views and
        // userInfo untouched. Past this check, data is read without a null check.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PICK_AVATAR_REQUEST:{
                // file_path is the cropped image from chooseHeadImg; updateAvatar ignores an empty
                // path.
                updateAvatar(data.getStringExtra("file_path"));
                break;
            }
            case CHANGE_IDCARD: {
                String idCard = data.getStringExtra(ChangeNameAndIDActivity.CHANGE_ID_FLAG);
                if (!TextUtils.isEmpty(idCard)) {
                    // Only a non-empty ID that passes IdcardUtils.validateCard is applied. Gender
                    // is derived from the number: a getGenderByIdCard result of F gives 女 and
                    // anything else gives 男. userInfo's gender is then copied from that displayed
                    // text.
                    if(IdcardUtils.validateCard(idCard)){
                        tv_idcard.setText(IdcardUtils.makeIDCard(idCard));
                        tv_sex.setText(IdcardUtils.getGenderByIdCard(idCard).equals("F")?"女":"男");
                        userInfo.setPin(idCard);
                        userInfo.setGender(tv_sex.getText().toString());
                    }

                }
                break;
            }

            case CHANGE_ADDRESS: {
                // The returned bean replaces changeAddressBean, so the next address edit starts
                // from it. The first row is built from a fixed place prefix followed by the region
                // and service area names. The service area id and name are stored as userInfo's
                // street id and name.
                changeAddressBean = (ChangeAddressBean) data.getSerializableExtra("addressBean");
                if (changeAddressBean != null) {
                    tv_address1.setText("江苏无锡"+changeAddressBean.getRegionName() + changeAddressBean.getServiceAreaName());
                    tv_address2.setText(changeAddressBean.getSubAddress());
                    userInfo.setSubAddress(changeAddressBean.getSubAddress());
                    userInfo.setRegionName(changeAddressBean.getRegionName());
                    userInfo.setStreetName(changeAddressBean.getServiceAreaName());
                    userInfo.setStreetId(changeAddressBean.getServiceAreaId());
                    userInfo.setRegionId(changeAddressBean.getRegionId());
                    // Address, education and occupation results are followed by LoginManager's
                    // user-info notification; the ID and tag results here are not.
                    LoginManager.getInstance().publishUserInfoNotification();
                }
                break;
            }

            case CHANGE_EDUCATION:{
                EducationalStatus educationalStatus = (EducationalStatus)data.getSerializableExtra(EducationalStatusActivity.EDUCATIONALSTATUS_CHOOSE_FLAG);
                if(educationalStatus != null){
                    tv_education.setText(educationalStatus.getName());
                    userInfo.setEducationName(educationalStatus.getName());
                    userInfo.setEducationId(educationalStatus.getId());
                    LoginManager.getInstance().publishUserInfoNotification();
                }
                break;
            }

            case CHANGE_OCCUPATION:{
                Occupation occupation = (Occupation)data.getSerializableExtra(OccupationChooseActivity.OCCUPATION_CHOOSE_FLAG);
                if(occupation != null){
                    tv_occupation.setText(occupation.getName());
                    userInfo.setJobId(occupation.getId());
                    userInfo.setJobName(occupation.getName());
                    LoginManager.getInstance().publishUserInfoNotification();
                }
                break;
            }
            case CHANGE_DISEASE:{
                // Tags are applied only when the chooser reports a commit; updateDisease then
                // de-duplicates and shows them.
                boolean isCommit = data.getBooleanExtra(DiseaseChooseActivity.IS_COMMIT_FLAG,false);
                if(isCommit){
                    ArrayList select = (ArrayList)data.getSerializableExtra(DiseaseChooseActivity.DISEASE_CHOOSE_FLAG);
                    updateDisease(select);
                }
                break;
            }
            default:
                break;
        }
    }


    /**
     * Upload timeout in milliseconds: 30 * 1000 = 30000, i.e. 30 seconds after the upload starts.
     */
    private static final int AVATAR_TIME_OUT = 30 * 1000;
    /**
     * Request code for the avatar picker, 14, which differs from the 257 to 261 codes above so
     * onActivityResult can tell the results apart.
     */
    private static final int PICK_AVATAR_REQUEST = 0x0E;
    /**
     * Pending NOS upload. It is non-null only between updateAvatar starting it and onUpdateDone
     * clearing it, and cancelUpload checks exactly that.
     */
    AbortableFuture<String> uploadAvatarFuture;

    /**
     * Posted by updateAvatar with the 30-second delay; when it fires, it aborts any upload still
     * pending.
     */
    private Runnable outimeTask = new Runnable() {
        @Override
        public void run() {
            cancelUpload(R.string.user_info_update_failed);
        }
    };

    /**
     * Shared by the timeout and the progress dialog's cancel. With no pending future it does
     * nothing, so a timeout that fires after onUpdateDone has cleared the future has no effect.
     */
    private void cancelUpload(int resid) {
        if (uploadAvatarFuture != null) {
            uploadAvatarFuture.abort();
            Toast.makeText(PersonalInfoActivity.this, resid, Toast.LENGTH_SHORT).show();
            onUpdateDone();

        }
    }

    /**
     * Ends an upload attempt: it clears the future so a later timeout or cancel does nothing,
     * closes the progress dialog, and reruns updateUI so the avatar view reloads.
     */
    private void onUpdateDone() {
        uploadAvatarFuture = null;
        DialogMaker.dismissProgressDialog();
        updateUI();
    }



    /**
     * Two network steps run in order. The file is uploaded to NOS as image/jpeg, which yields a
     * URL, and that URL is then written as the NIM AVATAR field through UserUpdateHelper. An empty
     * path does nothing.
     */
    private void updateAvatar(final String filepath) {
        if (!TextUtils.isEmpty(filepath)) {
            final File file = new File(filepath);
            // Cancelling the dialog, including by touching outside it, aborts the upload with the
            // cancel message.
            DialogMaker.showProgressDialog(this, null, null, true, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    cancelUpload(R.string.user_info_update_cancel);
                }
            }).setCanceledOnTouchOutside(true);
            LogUtil.i(TAG, "start upload avatar, local file path=" + file.getAbsolutePath());
            // A Handler created here posts to this thread's looper. The timeout is scheduled
            // before the upload starts.
            new Handler().postDelayed(outimeTask, AVATAR_TIME_OUT);
            uploadAvatarFuture = ((NosService) NIMClient.getService(NosService.class)).upload(file, "image/jpeg");
            uploadAvatarFuture.setCallback(new RequestCallbackWrapper<String>() {
                @Override
                public void onResult(int code, String url, Throwable exception) {
                    // An upload counts only when the code is success and the URL is non-empty; any
                    // other outcome shows the failure toast and ends the attempt.
                    if (code == ResponseCode.RES_SUCCESS && !TextUtils.isEmpty(url)) {
                        LogUtil.i(TAG, "upload avatar success, url =" + url);
                        UserUpdateHelper.update(UserInfoFieldEnum.AVATAR, url, new RequestCallbackWrapper<Void>() {
                            @Override
                            public void onResult(int code, Void result, Throwable exception) {
                                // On success the toast is shown and onUpdateDone refreshes the
                                // screen; on failure only the failure toast is shown.
                                if (code == ResponseCode.RES_SUCCESS) {
                                    Toast.makeText(PersonalInfoActivity.this, R.string.head_update_success, Toast.LENGTH_SHORT).show();
                                    onUpdateDone();
                                } else {
                                    Toast.makeText(PersonalInfoActivity.this, R.string.head_update_failed, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    } else {
                        Toast.makeText(PersonalInfoActivity.this, R.string.user_info_update_failed, Toast.LENGTH_SHORT).show();
                        onUpdateDone();
                    }
                }
            });
        }
    }

    /**
     * @param title
     * @param inputDesc
     * @Description 弹出框修改用户信息
     */
    private void showEditPopWindow(final String title, String inputDesc, String defalutString) {
        // The title doubles as the mode switch: submit compares it with the two literal titles
        // passed from onClick, so any other title makes submit do nothing.
        DialogWindow dialogWindow = new DialogWindow(PersonalInfoActivity.this);
        dialogWindow.setTitle(title);
        dialogWindow.setInputDescText(inputDesc, "");
        dialogWindow.setDefaultInputText(defalutString);
        dialogWindow.setSubmitListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name and nickname get the same checks: the value must be non-empty and at most
                // 12 chars as counted by String.length. A failed check leaves the dialog open with
                // a toast; only a passing value closes it, restores the window alpha to 1, and
                // sends the request.
                if (title.equals("修改姓名")) {
                    String name = dialogWindow.getNameContent();
                    if (TextUtils.isEmpty(name)) {
                        ToastUtil.showToast("请输入姓名", Toast.LENGTH_SHORT);
                        return;
                    }

                    if (name.length() > 12) {
                        ToastUtil.showToast("姓名长度不能超过12字。", Toast.LENGTH_SHORT);
                        return;
                    }

                    dialogWindow.dismiss();
                    dialogWindow.backgroundAlpha(1f);
                    makeChangeName(name);

                } else if (title.equals("修改昵称")) {
                    String nickname = dialogWindow.getNameContent();
                    if (TextUtils.isEmpty(nickname)) {
                        ToastUtil.showToast("请输入昵称", Toast.LENGTH_SHORT);
                        return;
                    }

                    if (nickname.length() > 12) {
                        ToastUtil.showToast("昵称长度不能超过12字。", Toast.LENGTH_SHORT);
                        return;
                    }
                    dialogWindow.dismiss();
                    dialogWindow.backgroundAlpha(1f);
                    makeChangeNickName(nickname);

                }


            }
        });
        dialogWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }




    /**
     * @param newName
     * @Description 调用接口修改中文姓名
     */
    private void makeChangeName(final String newName) {
        // The new name goes into the URL by replacing the {name} placeholder in the ChangeNameOnly
        // template, and the POST body is empty; only the headers come from RequestEntity.
        showProgressDialog("处理中", null, null);
        RequestEntity<String> requestEntity = new RequestEntity<>();
        String url = Contants.APIURL.ChangeNameOnly.getUrl();
        url = url.replace("{name}", newName);
        ((PostStringBuilder) OkHttpUtils.postString().url(url)).headers(requestEntity.getHeader()).content("").build().execute(new JsonCallBack<ResponseEntity<String>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
            }

            @Override
            public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
                dismissProgressDialog();
                // On success the row, userInfo and the NIM profile Name field are all updated with
                // the new name. On an error response the server's message is toasted and nothing
                // changes.
                if (response.isOK()) {
                    PersonalInfoActivity.this.tv_name.setText(newName);
                    userInfo.setName(newName);
                    if (newName != null) {
                        Map<UserInfoFieldEnum, Object> fields = new HashMap<>(1);
                        fields.put(UserInfoFieldEnum.Name, newName);
                        NIMClient.getService(UserService.class).updateUserInfo(fields);
                    }

                } else {
                    ToastUtil.showLongToast(response.getErrorMsg());
                }
            }
        });


    }

    /**
     * @param newNickName
     * @Description 调用接口修改昵称
     */
    private void makeChangeNickName(final String newNickName) {
        // Same request shape as makeChangeName but with the ChangeNickName template. Success
        // updates only the row and userInfo, not the NIM profile.
        showProgressDialog("处理中", null, null);
        RequestEntity<String> requestEntity = new RequestEntity<>();
        String url = Contants.APIURL.ChangeNickName.getUrl();
        url = url.replace("{name}", newNickName);
        ((PostStringBuilder) OkHttpUtils.postString().url(url)).headers(requestEntity.getHeader()).content("").build().execute(new JsonCallBack<ResponseEntity<String>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
            }

            @Override
            public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
                dismissProgressDialog();
                if (response.isOK()) {
                    PersonalInfoActivity.this.tv_nickname.setText(newNickName);
                    userInfo.setNick(newNickName);
                } else {
                    ToastUtil.showLongToast(response.getErrorMsg());
                }
            }
        });


    }

    /**
     * @Description 通过短信验证码方式更换手机号码
     * @param newMobile
     * @param captcha
     */
    private void makeChangeMobile(final String newMobile,final String captcha) {
        showProgressDialog("处理中", null, null);
        // Unlike the name requests, the data travels in the body: the current number from mobile,
        // the new one and the SMS captcha, serialized by RequestEntity.
        ChangeMobileData changeMobileData =new ChangeMobileData();
        changeMobileData.setMobile(mobile);
        changeMobileData.setNewMobile(newMobile);
        changeMobileData.setCaptcha(captcha);
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setReqData(changeMobileData);
        ((PostStringBuilder) OkHttpUtils.postString().url(Contants.APIURL.ChangeMobile.getUrl())).headers(requestEntity.getHeader()).content(requestEntity.getBody()).build().execute(new JsonCallBack<ResponseEntity<String>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
            }

            @Override
            public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
                dismissProgressDialog();
                if (response.isOK()) {
                    // mobile is replaced first, so the masked display, userInfo and the TinyDB
                    // mobile entry all receive the new number.
                    mobile = newMobile;
                    tv_mobile.setText(IdcardUtils.makeMobilePassword(mobile));
                    userInfo.setMobile(mobile);
                    TinyDB tinyDB = new TinyDB(PersonalInfoActivity.this);
                    tinyDB.putString("mobile",mobile);
                    ToastUtil.showLongToast("手机号修改成功");
                } else {
                    ToastUtil.showLongToast(response.getErrorMsg());
                }
            }
        });


    }





}
