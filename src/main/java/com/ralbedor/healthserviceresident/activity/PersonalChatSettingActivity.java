/*
 * Shows a chat settings screen with two checkboxes and a clear-history row. The checkboxes are
 * filled from UserPreferences in initView, and each toggle writes its new state back to
 * UserPreferences. The earphone toggle also passes its state to the shared MessageAudioControl
 * instance, while the enter-key toggle is only stored.
 */
package com.ralbedor.healthserviceresident.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.ralbedor.healthserviceresident.R;
import com.netease.nim.demo.config.preference.UserPreferences;
import com.netease.nim.uikit.session.audio.MessageAudioControl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

public class PersonalChatSettingActivity extends BaseCompatActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rlty_bg)
    RelativeLayout rlty_bg;
    @BindView(R.id.rlty_clear_record)
    RelativeLayout rlty_clear_record;
    @BindView(R.id.ch_switch_open_use_headphone)
    CheckBox ch_switch_open_use_headphone;
    @BindView(R.id.ch_switch_open_use_enterkey)
    CheckBox ch_switch_open_use_enterkey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_chat_setting);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText(R.string.chat);
        // initView must run after ButterKnife.bind, because it uses the bound checkbox fields. If
        // setChecked changes a box's state, it can fire onCheckedChanged, which then writes the
        // same stored value back.
        initView();
    }

    private void initView() {
        ch_switch_open_use_headphone.setChecked(UserPreferences.isEarPhoneModeEnable());
        ch_switch_open_use_enterkey.setChecked(UserPreferences.getEnterSendMsg());
    }

    @OnCheckedChanged({R.id.ch_switch_open_use_enterkey, R.id.ch_switch_open_use_headphone})
        public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
        // Both checkboxes share this handler, so the view id decides which preference to write,
        // and check is the box's new state.
        switch (compoundButton.getId()) {
            case R.id.ch_switch_open_use_headphone:
                UserPreferences.setEarPhoneModeEnable(check);
                MessageAudioControl.getInstance(this).setEarPhoneModeEnable(check);
                break;
            case R.id.ch_switch_open_use_enterkey:
                UserPreferences.setEnterSendMsg(check);
                break;
        }
    }

    @OnClick({R.id.rlty_bg, R.id.rlty_clear_record})
    public void onClick(View view) {
        // Only the clear-record id is acted on here, and the success toast follows the
        // clearMsgDatabase call directly, with nothing checked in between.
        if(view.getId()==R.id.rlty_clear_record){
            // 清空消息记录
            NIMClient.getService(MsgService.class).clearMsgDatabase(true);
            Toast.makeText(this, R.string.clear_msg_history_success, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen with finish() and does not call the base class method.
        finish();
    }
}
