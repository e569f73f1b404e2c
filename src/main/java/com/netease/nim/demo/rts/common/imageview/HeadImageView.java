/*
 * Avatar image view. For residents it loads the avatar URL from the NIM user info through Glide;
 * for doctors it always shows the bundled doctor_head drawable.
 */
package com.netease.nim.demo.rts.common.imageview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import com.ralbedor.healthserviceresident.R;

/**
 * 头像：按云信帐号显示头像，没有头像时显示默认图
 */
public class HeadImageView extends AppCompatImageView {

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 居民的头像（云信中没有头像地址时保留布局中的默认图） */
    public void loadBuddyAvatar(String account) {
        // A null account skips the lookup and falls through to the default-image branch.
        NimUserInfo user = account == null ? null : NIMClient.getService(UserService.class).getUserInfo(account);
        if (user != null && !TextUtils.isEmpty(user.getAvatar())) {
            // Glide 以视图的 tag 记它的加载
            setTag(null);
            // Glide is bound to the application context, so the load is not tied to an activity's
            // lifecycle.
            Glide.with(getContext().getApplicationContext()).load(user.getAvatar()).into(this);
        } else {
            // With no avatar URL the image set in the layout is left in place, and the tag records
            // the account.
            setTag(account);
        }
    }

    /** 医生的头像 */
    public void loadDoctorBuddyAvatar(String account) {
        setTag(account);
        // The account only goes into the tag; every doctor gets the same image.
        setImageResource(R.drawable.doctor_head);
    }
}
