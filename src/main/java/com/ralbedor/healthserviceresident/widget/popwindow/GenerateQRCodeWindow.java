/*
 * Builds a full-width popup with a title, a notice line and a QR code image, and dims the host
 * activity from construction until dismissal. The constructor takes only the two texts. The image
 * stays empty until the caller passes the content to encode to GenerateQRcode. backgroundAlpha
 * lowers the activity window's alpha and adds the dim flag; the dismiss listener and a tap on the
 * content view both restore it.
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

/**
 * @name GenerateQRCodeWindow
 * @des 生成二维码弹窗
 */
public class GenerateQRCodeWindow extends PopupWindow {

    private Activity mContext;
    private View mMainView;

    /**
     * 标题
     */
    private TextView tv_title;

    /**
     * 说明
     */
    private TextView tv_notice;
    /**
     * 二维码
     */
    private ImageView iv_QRcode;

    /**
     * Read once by initView; changing them after construction does not change the shown text.
     */
    private String title, notice;

    /**
     * 构造方法
     *
     * @param context ：管理activity
     * @param title   ：标题
     * @param notice  ：说明
     */
    public GenerateQRCodeWindow(Activity context, String title, String notice) {
        super(context);
        mContext = context;
        this.title = title;
        this.notice = notice;
        // Must run after title and notice are stored, since initView writes them into the text
        // views.
        initView();
    }

    private void initView() {
        LayoutInflater mLIF = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        mMainView = mLIF.inflate(R.layout.popwindow_my_qrcode, null);
        tv_title = mMainView.findViewById(R.id.tv_title);
        tv_notice = mMainView.findViewById(R.id.tv_notice);
        iv_QRcode = mMainView.findViewById(R.id.iv_QRcode);
        tv_title.setText(title);
        tv_notice.setText(notice);
        setContentView(mMainView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Transparent background, so only the layout's own drawing shows over the dimmed activity.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //设置背景色
        backgroundAlpha(0.5f);
        //设置popwindow消失监听
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Covers dismissal from any path, so the activity is restored to full alpha once
                // the popup closes.
                backgroundAlpha(1f);
            }
        });
        //点击弹窗关闭
        mMainView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Tapping anywhere on the content restores the activity and closes the popup; the
                // dismiss listener then restores it once more.
                backgroundAlpha(1f);
                dismiss();
            }
        });
    }

    /**
     * Call this after construction to fill the image. The logo is decoded from resources, URL is
     * encoded at 200 dp converted to pixels, and the result replaces the image. A failure at any
     * step is printed and leaves the image as it was.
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
        // Only an exact 1 clears FLAG_DIM_BEHIND; the 0.5 passed from initView adds the flag and
        // halves the window alpha.
        if (bgAlpha == 1) {
            mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mContext.getWindow().setAttributes(lp);
    }
}
