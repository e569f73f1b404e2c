/*
 * Shows a family-group invitation described by the extras it was started with and lets the user
 * accept or refuse it. onCreate binds the views, and then parseIntent reads the invitation id, the
 * names, an optional member object and a notification id, and builds the prompt text. Refusing
 * posts straight to the refuse endpoint. Accepting first opens a dialog whose submit button posts
 * to the agree endpoint. After a successful reply, either path deletes the stored notification
 * when a valid id was passed and closes the screen; cancelling the dialog does the same without
 * sending any request.
 */
package com.ralbedor.healthserviceresident.activity.familygroup;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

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
import com.ralbedor.healthserviceresident.notification.MyNotificationManager;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.FamilyMembers;
import com.ralbedor.healthserviceresident.vo.RegisterBackData;
import com.ralbedor.healthserviceresident.widget.popwindow.DialogWindow;

import okhttp3.Call;

public class FamilyGroupInviteConfirmActivity extends BaseCompatActivity implements View.OnClickListener{
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Public extra keys that callers use to pass the invitation id, the inviter's name and the
     * family name; they are not final.
     */
    public static String F_ID = "f_id";
    public static String U_NAME = "u_name";
    public static String F_Name = "f_name";
    private TextView tv_message_warn;
    private Button btn_accept;
    private Button btn_refuse;
    private FamilyMembers.MemberIDsBean memberIDsBean = null;
    /**
     * -1 means no notification id was passed; deleteByKey runs only for values of 0 or more.
     */
    private long notificationId = -1;
    /**
     * Sent as the fi_id query parameter of both the agree and the refuse request.
     */
    private String f_id;
    private String u_name;
    private String f_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_group_invite_confirm);
        ButterKnife.bind(this);

        setToolBar(R.id.toolbar,true);
        toolbarTitle.setText(R.string.invite_family_group_confirm);
        // Must run before parseIntent, which writes its message into tv_message_warn.
        initView();


        parseIntent();
    }


    private void initView(){
        tv_message_warn = (TextView)findViewById(R.id.tv_message_warn);
        btn_accept = (Button)findViewById(R.id.btn_accept);
        btn_refuse = (Button)findViewById(R.id.btn_refuse);
        btn_accept.setOnClickListener(this);
        btn_refuse.setOnClickListener(this);
    }

    private void parseIntent(){
        Intent intent = getIntent();
        // With no intent, the prompt is never set and notificationId stays -1.
        if(intent == null)return;
        notificationId = getIntent().getLongExtra("extra_key_my_notification_id",-1);
        f_id = intent.getStringExtra(F_ID);
        u_name = intent.getStringExtra(U_NAME);
        f_name = intent.getStringExtra(F_Name);
        memberIDsBean = (FamilyMembers.MemberIDsBean)intent.getSerializableExtra("member");
        // A member object, when present, takes precedence over the plain name extras; if neither
        // is present, the prompt text is left unchanged.
        if(memberIDsBean != null){
            String messages = "用户 "+memberIDsBean.getU_NAME() + " 邀请你加入家庭组 "+memberIDsBean.getU_NAME()+" 中，家庭组成员之间，可以相互查看健康档案、健康数据，是否接受邀请？";
            tv_message_warn.setText(messages);
        }else if(u_name != null){
            String messages = "用户 "+u_name + " 邀请你加入家庭组 "+f_name+" 中，家庭组成员之间，可以相互查看健康档案、健康数据，是否接受邀请？";
            tv_message_warn.setText(messages);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_accept:
                // Accepting sends nothing yet; it only opens the confirmation dialog, and the
                // request goes out from that dialog's submit button.
                showTipPopWindow("邀请成员","尊敬的居民：  \n\n您正在邀请他人加入或者被邀请加入家庭组。\n加入家庭组后，您和您的家庭组成员可以互相查看对方在无锡市区公立医疗机构的就诊记录（门诊病历、住院病历、检查检验结果等）","");
                break;
            case R.id.btn_refuse:
                // Refusing skips any confirmation and sends the request at once.
                processRefuseInvitation();
                break;

        }
    }

    private void showTipPopWindow(final String title,String text, String textInput){
        final DialogWindow popWindow = new DialogWindow(FamilyGroupInviteConfirmActivity.this);
        popWindow.setTitle(title);
        popWindow.setTextTip(text);
        popWindow.setSubmitButtonText("接受");
        // Cancel restores the background to full opacity, deletes the notification and finishes,
        // so the invitation is dismissed without telling the server.
        popWindow.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
                popWindow.backgroundAlpha(1.0f);
                if (notificationId >= 0) {//取消时删除信息
                    MyNotificationManager.getInstance().deleteByKey(notificationId);
                }
                finish();
            }
        });
        popWindow.setSubmitListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
                popWindow.backgroundAlpha(1.0f);
                // The agree request is sent only when the title matches the one passed from
                // onClick, which is the only caller shown here.
                if(title.equals("邀请成员")){
                    processAgreeInvitations();
                }
            }
        });
        popWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void processAgreeInvitations(){
        // Both callbacks dismiss this progress dialog before doing anything else, so it never
        // outlives the request.
        showProgressDialog("处理中",null,null);
        RequestEntity requestEntity = new RequestEntity();
        // The invitation id travels in the query string; the POST body is an empty string.
        String url = Contants.APIURL.POST_FAMILY_AGREEINVITATIONS.getUrl() +"?fi_id="+f_id;
        OkHttpUtils.postString().url(url).headers(requestEntity.getHeader()).content("").build().execute(new JsonCallBack<ResponseEntity<RegisterBackData>>(){

            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                // On a network failure the screen stays open, so the user can tap accept again.
                ToastUtil.showToast("服务器繁忙，请稍后尝试。",Toast.LENGTH_SHORT);
            }

            @Override
            public void onResponse(ResponseEntity<RegisterBackData> responseEntity, RequestCall requestCall) {
                dismissProgressDialog();
                // If the server rejects the request, its error message is shown and the screen
                // stays open.
                if(responseEntity.isOK()){
                    ToastUtil.showToast("加入成功",Toast.LENGTH_SHORT);
                    if(notificationId >= 0){
                        MyNotificationManager.getInstance().deleteByKey(notificationId);
                    }
                    finish();
                }else{
                    ToastUtil.showLongToast(responseEntity.getErrorMsg());
                }
            }
        });
    }

    private void processRefuseInvitation(){
        showProgressDialog("处理中",null,null);
        RequestEntity requestEntity = new RequestEntity();
        // Same request shape as the agree call: the id is in the query string and the body is
        // empty, only the endpoint differs.
        String url = Contants.APIURL.POST_FAMILY_REFUSEINVITATION.getUrl() +"?fi_id="+f_id;
        OkHttpUtils.postString().url(url).headers(requestEntity.getHeader()).content("").build().execute(new JsonCallBack<ResponseEntity<RegisterBackData>>(){

            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                ToastUtil.showToast("服务器繁忙，请稍后尝试。",Toast.LENGTH_SHORT);
            }

            @Override
            public void onResponse(ResponseEntity<RegisterBackData> responseEntity, RequestCall requestCall) {
                dismissProgressDialog();
                if(responseEntity.isOK()){
                    ToastUtil.showToast("拒绝成功",Toast.LENGTH_SHORT);
                    // The notification is removed only after the server confirms, so a failed
                    // refusal keeps it available.
                    if(notificationId >= 0){
                        MyNotificationManager.getInstance().deleteByKey(notificationId);
                    }
                    finish();
                }else{
                    ToastUtil.showLongToast(responseEntity.getErrorMsg());
                }
            }
        });
    }
}
