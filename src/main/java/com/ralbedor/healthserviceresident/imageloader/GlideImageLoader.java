/*
 * Loads images for the image picker through Glide, treating each path as a local file and wrapping
 * it in a file Uri. Grid images show a failure drawable and skip animation, previews use neither,
 * and both cache all variants on disk.
 */
package com.ralbedor.healthserviceresident.imageloader;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.loader.ImageLoader;
import com.ralbedor.healthserviceresident.R;

import java.io.File;

public class GlideImageLoader implements ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // Width and height are ignored, so Glide sizes the image from the target view.
        File file = new File(path);
        RequestOptions options = new RequestOptions()
                .error(R.drawable.nim_default_img_failed)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate();
        Glide.with(activity).load(Uri.fromFile(file)).apply(options).into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        File file = new File(path);
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(activity).load(Uri.fromFile(file)).apply(options).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        //这里是清除缓存的方法,根据需要是否实现
    }
}
