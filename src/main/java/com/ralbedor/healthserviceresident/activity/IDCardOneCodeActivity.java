/*
 * Shows the signed-in user's name and gender with a colored label, and a QR code built from the
 * user's pin, inside a card sized to the screen. onCreate must size the card before initData,
 * because the QR side length is taken from the card height and would otherwise be 0.
 */
package com.ralbedor.healthserviceresident.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.encode.QRCodeEncoder;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.utils.DensityUtil;
import com.ralbedor.healthserviceresident.vo.UserInfo;

import java.io.UnsupportedEncodingException;

/**
 * 身份证ID码
 */
public class IDCardOneCodeActivity extends BaseCompatActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_idcard_name)
    TextView tvIdcardName;
    @BindView(R.id.tv_idcard_sex)
    TextView tvIdcardSex;
    @BindView(R.id.tv_idcard_source)
    TextView tvIdcardSource;
    @BindView(R.id.iv_QRcode)
    ImageView ivQRcode;
    @BindView(R.id.ll_linearBGCard)
    RelativeLayout linearBGCard;

    //卡片宽度（屏幕宽度减去边距）
    private int screenWidth;
    private int qrCodeHeight = 0;

    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses the existing instance when it is already at the top of the
     * task, instead of stacking a new one.
     */
    public static void startActivity(Context context){
        Intent intent= new Intent(context, IDCardOneCodeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idcard_one_code);
        ButterKnife.bind(this);

        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText(R.string.health_card);

        setScreenWidthAndHeightAdaptation();
        initData();
    }



    /**
     * 分辨率适配
     */
    private void setScreenWidthAndHeightAdaptation() {
        // Width is the screen width minus 40dp. A 1080px-wide screen at density 3 gives 1080 - 120
        // = 960px.
        screenWidth = DensityUtil.getScreenWidth(this)-DensityUtil.dip2px(this,40);//屏幕宽度 减去边距
        // The cast requires linearBGCard's parent to be a LinearLayout. The view's own
        // RelativeLayout type does not decide the params class.
        LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) linearBGCard.getLayoutParams(); //取控件当前的布局参数
        linearParams.width = screenWidth;
        // Integer arithmetic: 960 * 400 / 650 = 590px.
        linearParams.height = screenWidth*400/650;// 按650:400的比例设置高度
        linearBGCard.setLayoutParams(linearParams);
        // The QR bitmap's side length equals the card height.
        qrCodeHeight = linearParams.height;
    }


    /**
     * 展示身份证信息
     */
    private void initData() {
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        // With no user in the session, nothing is filled in.
        if (userInfo != null) {
            String nameStr = "姓名  " + userInfo.getName();
            String sexStr = "性别  " + userInfo.getGender();

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#0f8cd4"));
            SpannableStringBuilder spannableString = new SpannableStringBuilder(nameStr);
            // The span covers the label up to where the name starts. For "姓名  X", indexOf returns
            // 4, so chars 0–3 are colored.
            spannableString.setSpan(colorSpan, 0, nameStr.indexOf(userInfo.getName()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvIdcardName.setText(spannableString);

            SpannableStringBuilder sexSpannableString = new SpannableStringBuilder(sexStr);
            sexSpannableString.setSpan(colorSpan, 0, sexStr.indexOf(userInfo.getGender()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvIdcardSex.setText(sexSpannableString);

            String pin = userInfo.getPin();
            // A null or empty pin leaves the QR image unset.
            if (!TextUtils.isEmpty(pin)) {
                try {
                    // Base64.DEFAULT adds line breaks to the output, including a trailing one, so
                    // the encoded text carries them into the QR code.
                    String qrContext = Base64.encodeToString(pin.getBytes("UTF-8"), Base64.DEFAULT);
                    Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo_new);

                    // Runs on the UI thread during onCreate, using the app logo bitmap.
                    Bitmap logo1Bitmap = QRCodeEncoder.syncEncodeQRCode(qrContext, qrCodeHeight, logoBitmap);
                    ivQRcode.setImageBitmap(logo1Bitmap);
                } catch (UnsupportedEncodingException e) {
                    // Failures are only printed, and the image view stays empty.
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }





}
