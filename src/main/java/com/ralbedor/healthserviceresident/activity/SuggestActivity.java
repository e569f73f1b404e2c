/*
 * Collects feedback text from the user and posts it to the server, closing the screen on success.
 * A click on save runs createFeedback only when the field is not empty. createFeedback shows a
 * progress dialog, puts the text into the request URL and closes the dialog in both callbacks. A
 * rejected request shows the server's error message, and a failed request shows a generic busy
 * message.
 */
package com.ralbedor.healthserviceresident.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.builder.PostStringBuilder;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.ToastUtil;

import okhttp3.Call;

public class SuggestActivity extends BaseCompatActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_suggcontent)
    EditText etSuggcontent;
    @BindView(R.id.btn_save)
    Button btnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText(R.string.suggest);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etSuggcontent.getText().toString();
                // Only an exactly empty string is rejected; whitespace-only text is still sent.
                if(content.equals("")){
                    ToastUtil.showShortToast("请输入意见反馈再提交");
                }else {
                    createFeedback(content);
                }
            }
        });
    }

    private void createFeedback(String content) {
        // The progress dialog blocks the screen until one of the two callbacks dismisses it.
        showProgressDialog("处理中", null, null);
        // The entity supplies only the request headers; no request data is set on it.
        RequestEntity<String> qryQuestion = new RequestEntity<>();
        // The text goes into the URL template URL-encoded, so the request body stays empty.
        String url = Contants.APIURL.CreateFeedback.getUrl().replace("{content}", Uri.encode(content));
        PostStringBuilder builder = (PostStringBuilder) OkHttpUtils.postString().url(url);
        builder.headers(qryQuestion.getHeader()).content("").build()
                .execute(new JsonCallBack<ResponseEntity<String>>() {
                    @Override
                    public void onResponse(ResponseEntity<String> response, RequestCall call) {
                        // The dialog is dismissed before any other step in each callback, so it
                        // closes whether or not the server accepts the text.
                        dismissProgressDialog();
                        if (response.isOK()) {
                            ToastUtil.showLongToast("提交反馈成功");
                            // The screen closes only on success; on failure the typed text stays
                            // so the user can submit again.
                            finish();
                        } else {
                            ToastUtil.showLongToast(response.getErrorMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, RequestCall call1) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
                    }
                });
    }
}
