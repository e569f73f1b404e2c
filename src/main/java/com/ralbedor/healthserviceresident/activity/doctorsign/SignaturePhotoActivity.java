/*
 * Takes a signature photo with the system camera app, first when the screen opens and again on
 * each button tap. The returned thumbnail is converted to PNG and Base64 and passed back through
 * DataHolder, the same channel SignaturePadActivity uses. The screen then finishes with RESULT_OK.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.DataHolder;

import java.io.ByteArrayOutputStream;

/**
 * 拍照签名，签名图片经 DataHolder 返回
 */
public class SignaturePhotoActivity extends BaseCompatActivity {
    private static final int TAKE_PHOTO = 1;

    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SignaturePhotoActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature_photo);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("拍照签名");
        findViewById(R.id.btn_take).setOnClickListener(v -> takePhoto());
        // The camera opens straight away; the button is there to retry after a cancel.
        takePhoto();
    }

    /** 系统相机拍照，缩略图随结果返回 */
    private void takePhoto() {
        try {
            // Without an output location in the intent, the camera app returns only a small
            // thumbnail bitmap, under the "data" extra.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShortToast("未找到相机");
        }
    }

    /** 拍下的签名（PNG 的 Base64）经 DataHolder 交回，与手写签名一样 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request, a cancel, or a result without a Bitmap under "data" leaves the screen
        // open, so the user can retry with the button.
        if (requestCode != TAKE_PHOTO || resultCode != RESULT_OK || data == null || !(data.getParcelableExtra("data") instanceof Bitmap)) {
            return;
        }
        Bitmap photo = data.getParcelableExtra("data");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        DataHolder.getInstance().setData(Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
        setResult(RESULT_OK);
        finish();
    }
}
