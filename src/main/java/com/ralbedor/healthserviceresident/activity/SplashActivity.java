/*
 * Shows the launch image, gets the user through the privacy prompt, and then sends them to the
 * login screen or the main screen. onCreate loads the cached start-image URL from TinyDB, shows it
 * with Glide and asks the server for a newer one, whose URL is saved only after Glide has
 * preloaded it. Once the privacy prompt is passed, toLogin reads the static firstEnter flag. On
 * first entry it schedules auto-login and then, after a delay, either onIntent or LoginActivity;
 * on later entries it calls onIntent at once. onIntent forwards notification or chat extras to
 * MainActivity through parseNotifyIntent, parseNormalIntent and showMainActivity.
 */
package com.ralbedor.healthserviceresident.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.builder.PostStringBuilder;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.LoginManager;
import com.ralbedor.healthserviceresident.utils.SystemUtils;
import com.ralbedor.healthserviceresident.utils.TinyDB;
import com.ralbedor.healthserviceresident.utils.statusbar.SystemBarHelper;
import com.ralbedor.healthserviceresident.vo.GetStartImageBean;
import com.ralbedor.healthserviceresident.widget.popwindow.PrivacyDialog;
import com.netease.nim.demo.DemoCache;
import com.netease.nim.demo.common.util.sys.SysInfoUtil;
import com.netease.nim.demo.config.preference.Preferences;
import com.netease.nim.demo.main.activity.MainActivity;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.umeng.commonsdk.UMConfigure;

import java.io.Serializable;
import java.util.ArrayList;

import butterknife.ButterKnife;
import okhttp3.Call;

public class SplashActivity extends BaseCompatActivity {

    private static final String TAG = "SplashActivity";

    /**
     * Static, so it holds for the whole process rather than one activity instance; toLogin clears
     * it after scheduling the first-entry timers.
     */
    private static boolean firstEnter = true; // 是否首次进入
    public static String pendingData; // 开屏透传的数据，首页处理后清空
    private ImageView imageViewStart;
    private int screenWidth;
    private int screenHeight;
    /**
     * Read from the startImageUrl key, which getAppStartImage writes only after the new image has
     * loaded, so a URL stored here has loaded at least once.
     */
    private String startImageLocalUrl;
    private TinyDB tinyDB;
    FrameLayout fragmentMain;
    ViewPager introductoryViewPager;
    @Override
    protected boolean isDrawStatusBar(){
        return false;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //隐藏掉顶部状态栏以及底部的虚拟键盘
        SystemBarHelper.hideSystemBars(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        tinyDB=new TinyDB(this);
        startImageLocalUrl=tinyDB.getString("startImageUrl");
        imageViewStart=(ImageView) findViewById(R.id.iv_startImage);
        // Screen size in pixels is read before dealWithStartImage because it feeds both the Glide
        // override size and the resolution string sent to the server.
        DisplayMetrics dm=getResources().getDisplayMetrics();
        screenWidth=dm.widthPixels;
        screenHeight=dm.heightPixels;
        // Needs startImageLocalUrl and the screen size set above; it shows the cached image and
        // then starts the network check.
        dealWithStartImage();
        SystemUtils.initUUID(this);
        /*检测app是否是第一次启动，若是第一次弹出隐私政策弹框，不是的话直接去登陆即可*/
        if (StringUtil.isEmpty(tinyDB.getString("hasNewPricy"))){
            PrivacyDialog privacyDialog = new PrivacyDialog(this, Contants.privacyUrl());
            privacyDialog.backgroundAlpha(0.5f);
            // The popup appears 1.5 s after creation, centred on the start image view, with the
            // background dimmed to half alpha.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    privacyDialog.showAtLocation(imageViewStart, Gravity.CENTER, 0, 0);
                }
            },1500);
            // Within this class only the submit callback moves startup forward, so the splash
            // stays up until the user accepts.
            privacyDialog.setiButtonClick(new PrivacyDialog.IButtonClick() {
                @Override
                public void submitClick() {
                    //首次弹出隐私政策同意弹框，初始化第三方sdk
                    MyApplication.newInstance().initSDK();
                    toLogin();
                    UMConfigure.init(getApplicationContext(),Contants.UMENG_ID,Contants.CHANNEL_NAME,UMConfigure.DEVICE_TYPE_PHONE,"");
                    // The flag is written last; any non-empty value makes later launches take the
                    // else branch and skip the dialog.
                    tinyDB.putString("hasNewPricy","hasNewPricy");
                }

            });
        }else {
            // Returning users get the same SDK setup and routing with no wait for a dialog.
            MyApplication.newInstance().initSDK();
            toLogin();
        }

    }

    /**
     * 处理启动页图片
     */
    private void dealWithStartImage(){
        // If the cached URL is absent or fails to load, the bundled splash mipmap is shown as
        // placeholder and error image, scaled to the full screen size.
        Glide.with(this)
                .asBitmap()
                .load(startImageLocalUrl)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_splash)
                        .error(R.mipmap.ic_splash)
                        .override(screenWidth, screenHeight))
                .into(imageViewStart);
        // The network request runs after the local image is shown, so a new image appears only on
        // the next launch.
        getAppStartImage();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets onIntent read the new extras through getIntent.
        setIntent(intent);
        onIntent();
    }

    /**
     * Auto-login needs all three values, the saved token, the mobile entry and the user account,
     * to be non-empty; any empty one returns false.
     */
    private boolean canAutoLogin() {//是否可以自动登录
        TinyDB db = new TinyDB(this);
        String usertoken = db.getString("userSysToken");
        String accid = db.getString("mobile");
        String account = Preferences.getUserAccount();

        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(usertoken) || TextUtils.isEmpty(accid)) {
            return false;
        }
        return true;
    }

    private void onIntent() {
        // 已经登录过了，处理过来的请求
        if (TextUtils.isEmpty(DemoCache.getAccount())) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!SysInfoUtil.stackResumed(SplashActivity.this)){
                        Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                    finish();
                }
            }, 2000);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                // The notification branch returns because parseNotifyIntent has already started
                // MainActivity and finished this activity.
                if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                    parseNotifyIntent(intent);
                    return;
                } else if (intent.hasExtra("EXTRA_JUMP_P2P")
                        || intent.hasExtra("INTENT_ACTION_AVCHAT")) {
                    parseNormalIntent(intent);
                }
            }

            // Opens MainActivity without extras on first entry or when there is an intent;
            // otherwise the splash just closes.
            if (firstEnter || intent != null) {
                showMainActivity(null);
            } else {
                finish();
            }
        }
    }

    /**
     * 解析通知启动MainActivity
     */
    private void parseNotifyIntent(Intent intent) {
        ArrayList messages = (ArrayList) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        // A null list or more than one message opens the main screen with no target; a single
        // message is passed on alone under the same extra key.
        if (messages == null || messages.size() > 1) {
            showMainActivity(null);
        } else {
            showMainActivity(new Intent().putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", (Serializable) messages.get(0)));
        }
    }

    private void parseNormalIntent(Intent intent) {
        showMainActivity(intent);
    }

    private void showMainActivity(Intent intent) {
        // Finishing right after the start removes the splash from the back stack.
        MainActivity.start(SplashActivity.this, intent);
        finish();
    }

    /**
     * Timeline on first entry with saved credentials: auto-login runs at 2 s and onIntent at 3 s.
     * Without credentials, LoginActivity opens at 3 s. On a later entry onIntent runs immediately.
     */
    private void toLogin() {
        if (firstEnter) {
            if (canAutoLogin()) {
                // Reads the same values canAutoLogin just checked, kept final so the delayed
                // runnable can use them.
                TinyDB db = new TinyDB(this);
                final String usertoken = db.getString("userSysToken");
                final String accid = db.getString("mobile");
                final String account = Preferences.getUserAccount();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LoginManager.getInstance().autoLogin(usertoken,accid, account);
                    }
                }, 2000);
            }
        } else {
            onIntent();
        }
        if (firstEnter) {
            // Cleared before the 3 s timer fires, so any later SplashActivity in the same process
            // takes the onIntent branch.
            firstEnter = false;
            final Handler mHandler = new Handler();
            // postDelayed里面的方法实际是添加到主线程的消息队列中，而不是新的线程。
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    // Credentials are checked again at fire time, after the 2 s auto-login call
                    // has run.
                    if(canAutoLogin()) {
                        onIntent();
                    }else {
                        Intent intent = new Intent(SplashActivity.this,LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }, 3000);
        }
    }

    private void getAppStartImage() {
        // When offline the request is skipped and the cached or bundled image stays.
        if (!NetworkUtil.isNetworkConnected(MyApplication.newInstance())) {
            return;
        }
        String appVer=""+SystemUtils.getVersionCode(this);
        DisplayMetrics dm=getResources().getDisplayMetrics();
        int dpi=dm.densityDpi;
        RequestEntity<GetStartImageBean> reqEntity = new RequestEntity<>();
        GetStartImageBean getSTartImageBean = new GetStartImageBean();
        getSTartImageBean.setAppVer(appVer);
        getSTartImageBean.setCurrentImgUrl(startImageLocalUrl);
        getSTartImageBean.setDpi(""+dpi);
        // Resolution is sent as width x height in pixels, for example "1080x2340", with the
        // density DPI in its own field.
        getSTartImageBean.setResolution(screenWidth+"x"+screenHeight);
        getSTartImageBean.setSysName("Android");
        reqEntity.setReqData(getSTartImageBean);
        PostStringBuilder builder = (PostStringBuilder) OkHttpUtils.postString().url(Contants.APIURL.GET_APP_STARTIMG.getUrl());
        builder.headers(reqEntity.getHeader()).content(reqEntity.getBody()).build()
                .execute(new JsonCallBack<ResponseEntity<String>>() {
                    @Override
                    public void onResponse(final ResponseEntity<String> response, RequestCall call) {
                        if (response.isOK()) {
                            final String rstData = response.getRstData();
                            // A null result, or the URL already cached, means there is nothing to
                            // download.
                            if(rstData==null||startImageLocalUrl.equals(rstData)){
                                return;
                            }
                            try {
                                // Preload only puts the image in Glide's cache; the listener saves
                                // the URL only on success, and returning false leaves Glide's
                                // default handling in place.
                                Glide.with(SplashActivity.this)
                                        .load(rstData)
                                        .listener(new RequestListener<Drawable>() {
                                            @Override
                                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                tinyDB.putString("startImageUrl",rstData);
                                                return false;
                                            }
                                        })
                                        .preload();
                            }catch (Exception e){
                                e.printStackTrace();

                            }
                        }
                    }

                    // Errors are ignored, so the current start image remains in use.
                    @Override
                    public void onError(Call call, Exception e, RequestCall call1) {

                    }
                });
    }

}
