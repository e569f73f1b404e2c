/*
 * Runs a camera QR/barcode scanner through QRCodeView, which calls back into this activity as its
 * Delegate. The camera runs between onStart and onStop. The "from" intent extra chooses what a
 * successful scan does. With mode 1 it looks up device info on the server and opens
 * AddEquipActivity. With any other value it returns the scanned text to the caller under
 * EXTRA_DATA and finishes. The two static starters put no "from" extra, so they get mode 0.
 */
package com.ralbedor.healthserviceresident.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import com.google.zxing.view.QRCodeView;
import com.google.zxing.view.ZXingView;
import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.builder.GetBuilder;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.equip.AddEquipActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.equip.EquipInfoData;

import okhttp3.Call;

public class ScanActivity extends BaseCompatActivity implements QRCodeView.Delegate {

    /**
     * Result intent key holding the scanned text in mode 0.
     */
    public static final String EXTRA_DATA = "extra_data";

    public static void startActivityForResultByFragment(Fragment fragment, int request_code) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), ScanActivity.class), request_code);
    }

    public static void startActivityForResult(Activity activity, int request_code) {
        activity.startActivityForResult(new Intent(activity, ScanActivity.class), request_code);
    }

    private static final String TAG = "ScanActivity";
    private QRCodeView mQRCodeView;

    private int from = 0; // 0:扫描传递消息  1：扫描用于获取设备信息


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        mQRCodeView = (ZXingView) findViewById(R.id.zxingview);
        mQRCodeView.setDelegate(this);

        // A missing extra yields 0, the return-the-text mode.
        from = getIntent().getIntExtra("from", 0);

    }


    @Override
    protected void onStart() {
        super.onStart();
        // Paired with stopCamera in onStop, so the camera is held only while the screen is
        // visible.
        mQRCodeView.startCamera();
        mQRCodeView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view's resources before the activity is torn down.
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 ms as scan feedback; the platform requires the VIBRATE permission for
        // this.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(TAG, "result:" + result);
        vibrate();

        // Only the exact value 1 triggers the server lookup. Every other value returns the text.
        if (from == 1) {
            getEquipInfoByCode(result);
        } else {
            // Reuses the launching intent as the result, so the caller gets back its original
            // extras plus EXTRA_DATA.
            Intent intent = getIntent();
            intent.putExtra(EXTRA_DATA, result);
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
    }

    /**
     * Maps button ids to scanner controls such as camera, spotting, scan box, flashlight and
     * barcode/QR mode. Ids not listed are ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.capture_imageview_back:
                this.finish();
                break;
            case R.id.start_preview:
                mQRCodeView.startCamera();
                break;
            case R.id.stop_preview:
                mQRCodeView.stopCamera();
                break;
            case R.id.start_spot:
                mQRCodeView.startSpot();
                break;
            case R.id.stop_spot:
                mQRCodeView.stopSpot();
                break;
            case R.id.start_spot_showrect:
                mQRCodeView.startSpotAndShowRect();
                break;
            case R.id.stop_spot_hiddenrect:
                mQRCodeView.stopSpotAndHiddenRect();
                break;
            case R.id.show_rect:
                mQRCodeView.showScanRect();
                break;
            case R.id.hidden_rect:
                mQRCodeView.hiddenScanRect();
                break;
            case R.id.open_flashlight:
                mQRCodeView.openFlashlight();
                break;
            case R.id.close_flashlight:
                mQRCodeView.closeFlashlight();
                break;
            case R.id.scan_barcode:
                mQRCodeView.changeToScanBarcodeStyle();
                break;
            case R.id.scan_qrcode:
                mQRCodeView.changeToScanQRCodeStyle();
                break;
        }
    }


    // 条码扫描成功之后获取设备信息
    private void getEquipInfoByCode(String deviceCode) {
        showProgressDialog("处理中", null, null);
        RequestEntity requestEntity = new RequestEntity();
        // Uri.encode percent-escapes the code so reserved characters cannot break the query, e.g.
        // "A B&1" becomes "A%20B%261".
        String Url = Contants.APIURL.GET_EQUIP_INFO.getUrl() + "?deviceCode=" + Uri.encode(deviceCode);
        OkHttpUtils.get()
                .url(Url)
                .headers(requestEntity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<EquipInfoData>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<EquipInfoData> response, RequestCall requestCall) {
                        // The progress dialog is dismissed on both success and error paths before
                        // any other action.
                        dismissProgressDialog();
                        if (response.isOK()) {
                            Intent intent = new Intent(ScanActivity.this, AddEquipActivity.class);
                            Bundle bundle = new Bundle();
                            // EquipInfoData is passed as a Serializable extra under the key
                            // "data".
                            bundle.putSerializable("data", response.getRstData());
                            intent.putExtras(bundle);
                            startActivity(intent);
                            // Finishing means Back from the add-equipment screen skips this
                            // scanner.
                            ScanActivity.this.finish();
                        } else {
                            // On a server error only a toast is shown and the scanner screen stays
                            // open.
                            ToastUtil.showLongToast(response.getErrorMsg());
                        }
                    }
                });
    }


}
