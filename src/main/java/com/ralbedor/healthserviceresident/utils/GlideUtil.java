/*
 * Loads an image path into an ImageView as a Bitmap through Glide, showing the placeholder
 * drawable while loading and the error drawable if loading fails, using the context returned by
 * MyApplication.newInstance().
 */
package com.ralbedor.healthserviceresident.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralbedor.healthserviceresident.activity.MyApplication;

public class GlideUtil {

    /**
     * 以Bitmap方式加载图片，带占位图和错误图
     * @param holder
     * @param error
     * @param imgPath
     * @param view
     */
    public static void load(int holder,int error,String imgPath,ImageView view){
        RequestOptions options = new RequestOptions()
                .placeholder(holder)
                .error(error);
        Glide.with(MyApplication.newInstance())
                .asBitmap()
                .load(imgPath)
                .apply(options)
                .into(view);
    }

}
