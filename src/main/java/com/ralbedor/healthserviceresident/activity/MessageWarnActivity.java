/*
 * Shows a single switch, used as the whole content view, that turns new-message notifications on
 * or off.
 */
package com.ralbedor.healthserviceresident.activity;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.netease.nim.demo.config.preference.UserPreferences;
import com.netease.nimlib.sdk.NIMClient;

/**
 * 消息提醒：新消息通知的开关
 */
public class MessageWarnActivity extends BaseCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("消息提醒");
        Switch notifySwitch = new Switch(this);
        notifySwitch.setText("新消息通知");
        // Starts from the saved preference, the same value that MyApplication.initSDK applies at
        // start-up.
        notifySwitch.setChecked(UserPreferences.getNotificationToggle());
        notifySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saves the choice and applies it to NIMClient at once, so it holds now and after
                // a restart.
                UserPreferences.setNotificationToggle(isChecked);
                NIMClient.toggleNotification(isChecked);
            }
        });
        setContentView(notifySwitch);
    }
}
