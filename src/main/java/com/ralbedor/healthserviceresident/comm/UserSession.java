/*
 * Keeps the process-wide login state: a token, the user name and info, a relogin flag and a header
 * icon stored both as a bitmap and as a lazily built drawable. Login status is derived from the
 * token alone. Setting the icon normalises the image to a rounded square and drops the cached
 * drawable so the getter rebuilds it.
 */
package com.ralbedor.healthserviceresident.comm;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.ralbedor.healthserviceresident.utils.ImageUtil;
import com.ralbedor.healthserviceresident.vo.UserInfo;

public class UserSession {
    /**
     * Declared volatile, so a token written on one thread is visible to isLogin and getToken on
     * others.
     */
    private volatile String token = null;
    private boolean needRelogin = false;
    private String userName = null;
    private Bitmap headerIcon = null;
    private Drawable headerIconDrawable = null;

    public static UserSession instance;

    private UserInfo userInfo = null;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    private UserSession() {

    }

    /**
     * The instance is created on the first call and reused after that. There is no locking around
     * the null check.
     */
    public static UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    /**
     * Logged in means the token is non-null and not the empty string.
     */
    public boolean isLogin() {
        return token != null && !"".equals(token);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Resets the token, name and both icon forms, but leaves userInfo and needRelogin as they
     * were.
     */
    public void clear() {
        this.token = null;
        this.userName = null;
        this.headerIcon = null;
        this.headerIconDrawable = null;
    }

    public Bitmap getHeaderIcon() {
        return headerIcon;
    }

    public void setHeaderIcon(Drawable headerIconDrawable) {
        // Converts the drawable to a bitmap first and then follows the same rounding path as the
        // bitmap overload.
        setBitMapHeaderIcon(ImageUtil.drawableToBitmap(headerIconDrawable));
    }

    public void setHeaderIcon(Bitmap iconBit) {
        setBitMapHeaderIcon(iconBit);
    }

    /**
     * Scales to a square whose side is the longer edge, so non-square images are stretched, with a
     * corner radius of half the side. For example, a 300x200 image becomes 300x300 with radius
     * 150, and an 80x100 image becomes 240x240 with radius 120.
     */
    public void setBitMapHeaderIcon(Bitmap iconBit) {
        float radis;
        int wh;
        if (iconBit.getHeight() >= iconBit.getWidth()) {
            radis = (float) (iconBit.getHeight() / 2.0);
            wh = iconBit.getHeight();
        } else {
            radis = (float) (iconBit.getWidth() / 2.0);
            wh = iconBit.getWidth();
        }
        // small icons are scaled up to at least 240x240
        if (wh <= 240) {
            wh = 240;
            radis = 120.0f;
        }
        iconBit = ImageUtil.getRoundedCornerBitmap(
                Bitmap.createScaledBitmap(iconBit, wh, wh, true), radis);
        this.headerIcon = iconBit;
        // Clearing the cached drawable forces getHeaderIconDrawable to wrap the new bitmap on its
        // next call.
        this.headerIconDrawable = null;
    }

    public Drawable getHeaderIconDrawable() {
        // The drawable is built lazily from headerIcon and then cached. setHeaderIcon and clear
        // reset the cache.
        if (headerIconDrawable == null && headerIcon != null) {
            headerIconDrawable = new BitmapDrawable(this.headerIcon);
        }
        return headerIconDrawable;
    }

    public boolean isNeedRelogin() {
        return needRelogin;
    }

    /**
     * This flag is stored independently and is not reset by clear.
     */
    public void setNeedRelogin(boolean needRelogin) {
        this.needRelogin = needRelogin;
    }

}
