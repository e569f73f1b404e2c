/*
 * Starts PickImageActivity for a result with the option's title resource. The chosen file's path
 * comes back to the caller's onActivityResult under "file_path", with the given requestCode.
 */
package com.netease.nim.uikit.common.media.picker;

import android.app.Activity;
import android.content.Intent;

/**
 * 选择图片：结果以 "file_path"（本地文件路径）返回给发起的页面
 */
public class PickImageHelper {

    public static void pickImage(Activity activity, int requestCode, PickImageOption option) {
        Intent intent = new Intent(activity, PickImageActivity.class);
        intent.putExtra(PickImageActivity.EXTRA_TITLE, option.titleResId);
        activity.startActivityForResult(intent, requestCode);
    }

    public static class PickImageOption {
        /** 选择框标题 */
        public int titleResId;
        /** 是否裁剪 */
        public boolean crop;
        /** 是否多选 */
        public boolean multiSelect;
        /** 裁剪后的宽高 */
        public int cropOutputImageWidth;
        public int cropOutputImageHeight;
    }
}
