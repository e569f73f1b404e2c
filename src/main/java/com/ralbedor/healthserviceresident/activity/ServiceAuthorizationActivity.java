/*
 * Asks the user to let a third-party app read the listed information, then reports the choice to
 * the caller. start() opens the screen for a result, passing the request to send ("data") and the
 * app and scope details to show ("data2"). Agreeing posts the request through ApiClient.authorize.
 * When the response is OK, the screen returns is_commit_flag true with the returned Authorize;
 * cancel and back return false with no data. Both outcomes use RESULT_OK, so callers must read
 * is_commit_flag to tell them apart.
 */
package com.ralbedor.healthserviceresident.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.api.ApiClient;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.ResponseNewEntity;
import com.ralbedor.healthserviceresident.vo.newapi.Authorization;
import com.ralbedor.healthserviceresident.vo.web.Authorize;

import java.util.List;

import okhttp3.Call;

public class ServiceAuthorizationActivity extends CommonActivity {
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_authorization)
    TextView tvAuthorization;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    /**
     * Replaced in onCreate by the "data" extra, so it is null if that extra is absent.
     */
    private Authorization authorization = new Authorization();
    /**
     * Result extra keys, public so the calling screen can read them.
     */
    public static String isCommitFlagKey = "is_commit_flag";
    public static String commitDataKey = "commit_data";

    public static void start(Activity context, Authorization authorization, Authorize authorize, int requestCode) {
        Intent intent = new Intent(context, ServiceAuthorizationActivity.class);
        intent.putExtra("data", authorization);
        intent.putExtra("data2", authorize);
        context.startActivityForResult(intent, requestCode);
    }

    private void onCancelClick(View view) {
        finishWithResult(false, null);
    }

    /**
     * setResult must come before finish() for the caller to receive this intent.
     */
    private void finishWithResult(boolean isCommit, Authorize commitData) {
        Intent intent = new Intent();
        intent.putExtra(isCommitFlagKey, isCommit);
        intent.putExtra(commitDataKey, commitData);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onAgreeClick(View view) {
        // Loading is hidden on every success or error callback. A non-OK response only hides it
        // and leaves the screen open with no result set.
        showLoading("加载中", null, null);
        ApiClient.authorize(authorization).execute(new JsonCallBack<ResponseNewEntity<Authorize>>() {
            public void onSuccess(ResponseNewEntity<Authorize> informationResponseEntity, RequestCall call) {
                hideLoading();
                if (informationResponseEntity.isOK()) {
                    finishWithResult(true, informationResponseEntity.getData());
                }
            }

            @Override
            public void onError(Call request, Exception exception, RequestCall call) {
                hideLoading();
            }

            @Override
            public void onResponse(ResponseNewEntity<Authorize> o, RequestCall call) {
                // The result handling lives in onSuccess; onResponse only forwards to it.
                onSuccess(o, call);
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Sets the false result first; super.onBackPressed then finishes the activity as well.
        finishWithResult(false, null);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_authorization);
        ButterKnife.bind(this);
        toolbarTitle.setText("服务授权");
        initToolbar(R.id.toolbar, true);
        authorization = (Authorization) getIntent().getSerializableExtra("data");
        Authorize data2 = (Authorize) getIntent().getSerializableExtra("data2");
        if (data2 != null) {
            StringBuffer description = new StringBuffer();
            List<Authorize.ScopeListDTO> scopeList = data2.getScopeList();
            if (scopeList != null) {
                for (Authorize.ScopeListDTO itemData : scopeList) {
                    description.append(itemData.getDescription());
                    description.append("\n");
                }
            }
            // StringBuffer appends the text "null" for a null description, so those lines become
            // blank. For example, descriptions ["A", null] give "A\nnull\n" and then "A\n\n". A
            // "null" inside a real description is removed too.
            tvAuthorization.setText(description.toString().replace("null", ""));
            tvNotice.setText("授权 " + data2.getAppName() + " 获取以下信息：");
        }

        btnAgree.setOnClickListener(view -> onAgreeClick(view));
        tvCancel.setOnClickListener(view -> onCancelClick(view));
    }
}
