/*
 * Shows one file message's attachment name and lets the user download it through the NIM message
 * service. launch puts the message in the intent, and onCreate reads it back, wires the button and
 * sets the button state from the attachment's local path. It then registers statusObserver, which
 * reacts only to status changes of this same message: a finished transfer with a local path or a
 * failure closes the progress dialog that downloadFile opened and updates the button. onDestroy
 * unregisters the observer.
 */
package com.ralbedor.healthserviceresident.session.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class FileDownloadActivity extends UI {

    private TextView fileNameText;
    private Button downloadButton;
    /**
     * Set once in onCreate from the intent extra; later methods assume it is non-null and that its
     * attachment is a FileAttachment.
     */
    private IMMessage message;

    private void loadMessageFromIntent() {
        // The key must match the one launch writes, or message stays null and bindData fails.
        message = (IMMessage) getIntent().getSerializableExtra("INTENT_EXTRA_DATA");
    }

    public static void launch(Context context, IMMessage message) {
        Intent intent = new Intent();
        // The message travels as a Serializable extra, so the activity works on its own
        // deserialized copy, matched to status events by isTheSame rather than by reference.
        intent.putExtra("INTENT_EXTRA_DATA", message);
        intent.setClass(context, FileDownloadActivity.class);
        context.startActivity(intent);
    }

    // 进度状态监听观察者
    private Observer<IMMessage> statusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            // Status events arrive for all messages, so any event that is not about the message
            // shown here is dropped.
            if (!message.isTheSame(FileDownloadActivity.this.message)) {
                return;
            }

            // Events can still arrive while the activity is being torn down; touching the dialog
            // or button then is skipped.
            if (isDestroyedCompatible()) {
                return;
            }

            // A transferred status alone is not enough; the attachment must also report a
            // non-empty local path. Any other status, such as one still in progress, leaves the
            // dialog open.
            if (message.getAttachStatus() == AttachStatusEnum.transferred && isFileDownloaded(message)) {
                // 下载成功
                DialogMaker.dismissProgressDialog();
                showDownloaded();
            } else if (message.getAttachStatus() == AttachStatusEnum.fail) {
                // 下载失败
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToast(FileDownloadActivity.this, "download failed");
                showNotDownloaded();
            }
        }
    };

    private void observeStatus(boolean enable) {
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, enable);
    }

    private boolean isFileDownloaded(IMMessage message) {
        // A non-empty local path counts as downloaded; a null or empty path counts as not
        // downloaded.
        String path = ((FileAttachment) message.getAttachment()).getPath();

        return !TextUtils.isEmpty(path);
    }

    /**
     * ****************************** 界面 ******************************
     */

    private void initViews() {
        fileNameText = (TextView) findView(R.id.file_name);
        downloadButton = (Button) findView(R.id.download_btn);
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops a second download once the file already has a local path.
                if (isFileDownloaded(message)) {
                    return;
                }

                downloadFile();
            }
        });
    }

    private void bindData() {
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        if (attachment != null) {
            fileNameText.setText(attachment.getDisplayName());
        }

        // The initial state comes from the path alone, so a file fetched earlier opens straight
        // into the disabled state.
        if (isFileDownloaded(message)) {
            showDownloaded();
        } else {
            showNotDownloaded();
        }
    }

    // 下载文件
    private void downloadFile() {
        DialogMaker.showProgressDialog(this, "loading");

        // The call only starts the transfer; the outcome comes back through statusObserver, which
        // closes the dialog opened above.
        NIMClient.getService(MsgService.class).downloadAttachment(message, false);
    }

    // 显示“已下载”状态
    private void showDownloaded() {
        downloadButton.setText("已下载");
        // Disabling the button keeps the user from starting another download.
        downloadButton.setEnabled(false);
        downloadButton.setBackgroundResource(R.drawable.g_white_btn_pressed);
    }

    // 显示“下载”状态
    private void showNotDownloaded() {
        downloadButton.setText("下载");
        downloadButton.setEnabled(true);
        downloadButton.setBackgroundResource(R.drawable.nim_team_create_btn_selector);
    }

    /**
     * ********************************* 生命周期 *****************************************
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.nim_file_download_activity);
        // The message must be loaded before initViews and bindData, which both read it.
        loadMessageFromIntent();
        initViews();
        bindData();
        observeStatus(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering the same observer instance stops events from reaching a destroyed
        // activity.
        observeStatus(false);
    }
}
