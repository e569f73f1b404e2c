/*
 * Builds a full-width popup that shows a title plus a QR code image, a barcode image, or both, and
 * dims the host activity while it is open. The constructor stores every value and then calls
 * initView, which renders each image from its non-null content through SystemUtils and leaves the
 * other image hidden. The dim is applied during construction rather than when the popup is shown.
 * backgroundAlpha(1f) undoes it, called from the dismiss listener and from a tap anywhere on the
 * content. GenerateQRcode can later overwrite the QR image with a 200 dp code that carries the app
 * logo.
 */
package com.ralbedor.healthserviceresident.widget.popwindow;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.zxing.BGAQRCodeUtil;
import com.google.zxing.encode.QRCodeEncoder;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.utils.SystemUtils;

/**
 * @name GenerateBarCodeAndQRCodeWindow
 * @des 生成条形码和二维码弹窗
 */
public class GenerateBarCodeAndQRCodeWindow extends PopupWindow {

    /**
     * Host activity: the source of the layout inflater and resources, and the window whose alpha
     * and dim flag backgroundAlpha changes.
     */
    private Activity mContext;
    private View mMainView;

    private ImageView iv_barCode, iv_QRcode;

    /**
     * A null barContent or qrCodeContent keeps that image hidden; barcode is only passed through
     * as the second argument to SystemUtils.barcodeFormatCode.
     */
    private String barContent, qrCodeContent, barcode, title;

    /**
     * 构造方法
     *
     * @param context ：管理activity
     * @param title   ：标题
     */
    public GenerateBarCodeAndQRCodeWindow(Activity context, String barContent, String qrCodeContent, String barcode, String title) {
        super(context);
        mContext = context;
        this.barContent = barContent;
        this.qrCodeContent = qrCodeContent;
        this.barcode = barcode;
        this.title = title;
        // initView reads the fields assigned above, so they must be set before this call.
        initView();
    }

    private void initView() {
        LayoutInflater mLIF = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        mMainView = mLIF.inflate(R.layout.popwindow_bar_qr_qrcode, null);
        TextView tv_title = mMainView.findViewById(R.id.tv_title);
        iv_barCode = mMainView.findViewById(R.id.iv_barCode);
        iv_QRcode = mMainView.findViewById(R.id.iv_qrCode);
        // Both images start GONE so that missing content leaves no empty slot; each is made
        // visible only when its content is non-null.
        iv_barCode.setVisibility(View.GONE);
        iv_QRcode.setVisibility(View.GONE);
        if (null != qrCodeContent) {
            iv_QRcode.setVisibility(View.VISIBLE);
            iv_QRcode.setImageBitmap(SystemUtils.GenerateQRcode(mContext, qrCodeContent));
        }
        if (null != barContent) {
            iv_barCode.setVisibility(View.VISIBLE);
            iv_barCode.setImageBitmap(SystemUtils.barcodeFormatCode(barContent, barcode));
        }
        tv_title.setText(title);
        setContentView(mMainView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Fully transparent background, so only the inflated layout is drawn; the dim comes from
        // the activity window, set by backgroundAlpha below.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //设置背景色
        backgroundAlpha(0.5f);
        //设置popwindow消失监听
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, however it is triggered, and returns the activity to
                // alpha 1 with the dim flag cleared.
                backgroundAlpha(1f);
            }
        });
        //点击弹窗关闭
        mMainView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Restores the activity before dismissing; the dismiss listener then applies the
                // same restore a second time.
                backgroundAlpha(1f);
                dismiss();
            }
        });
    }

    /**
     * Decodes the logo, encodes URL into a square bitmap whose side is 200 dp converted to pixels,
     * and sets it on the QR view. Visibility is not touched, so if qrCodeContent was null the view
     * stays GONE. Any exception is printed and the current image is kept.
     */
    public void GenerateQRcode(String URL) {

        try {
            Bitmap logoBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_logo_new);
            Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(URL, BGAQRCodeUtil.dp2px(mContext, 200), logoBitmap);
            iv_QRcode.setImageBitmap(bitmap);

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * 添加黑色半透明背景
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Exact comparison: only 1 clears FLAG_DIM_BEHIND. Any other value, such as 0.5 or 0.99,
        // adds the flag while lowering the activity window's alpha to that value.
        if (bgAlpha == 1) {
            mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mContext.getWindow().setAttributes(lp);
    }
}
