/*
 * Edits an address held in a ChangeAddressBean. The district and street are picked in
 * SelectAreaAndStreetActivity, whose mode is set through its static AREAORSTREET field before each
 * launch, and the detail line is typed in. On save the bean is handed straight back when the
 * caller set fromFragment. Otherwise it is posted to the server first and returned only after a
 * successful reply. The views are built in code, and showAddress redraws both labels from the bean
 * after every change.
 */
package com.ralbedor.healthserviceresident.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import okhttp3.Call;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.ChangeAddressBean;

/**
 * 修改地址：选择区、街道，填写详细地址；保存后以 "addressBean" 返回
 */
public class ChangeAddressActivity extends BaseCompatActivity {
    /**
     * These request codes tell onActivityResult which picker answered.
     */
    private static final int SELECT_AREA = 1;
    private static final int SELECT_STREET = 2;

    private ChangeAddressBean addressBean;
    private TextView tvArea;
    private TextView tvStreet;
    private EditText etSubAddress;

    /**
     * Passes the current bean so the form opens prefilled. Without fromFragment, saving goes
     * through the server.
     */
    public static void startForResult(Activity activity, ChangeAddressBean addressBean, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ChangeAddressActivity.class).putExtra("addressBean", addressBean), requestCode);
    }

    /**
     * A fromFragment value of true makes save return the bean without any server call.
     */
    public static void fragmentStartForResult(Fragment fragment, ChangeAddressBean addressBean, boolean fromFragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), ChangeAddressActivity.class).putExtra("addressBean", addressBean)
                .putExtra("fromFragment", fromFragment), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("修改地址");
        addressBean = (ChangeAddressBean) getIntent().getSerializableExtra("addressBean");
        // A missing extra starts an empty bean, so every label shows its prompt text.
        if (addressBean == null) {
            addressBean = new ChangeAddressBean();
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        tvArea = new TextView(this);
        tvStreet = new TextView(this);
        etSubAddress = new EditText(this);
        etSubAddress.setHint("详细地址");
        // Prefills the detail line; the two labels are filled later by showAddress.
        etSubAddress.setText(addressBean.getSubAddress());
        Button btnSave = new Button(this);
        btnSave.setText("保存");
        root.addView(tvArea);
        root.addView(tvStreet);
        root.addView(etSubAddress);
        root.addView(btnSave);
        setContentView(root);
        showAddress();

        tvArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker mode travels through this static field rather than the intent: 0
                // here, 1 for streets.
                SelectAreaAndStreetActivity.AREAORSTREET = 0;
                startActivityForResult(new Intent(ChangeAddressActivity.this, SelectAreaAndStreetActivity.class), SELECT_AREA);
            }
        });
        tvStreet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Streets are listed per district, so a district id is required first and is sent
                // as regionid.
                if (TextUtils.isEmpty(addressBean.getRegionId())) {
                    ToastUtil.showShortToast("请先选择所在区");
                    return;
                }
                SelectAreaAndStreetActivity.AREAORSTREET = 1;
                startActivityForResult(new Intent(ChangeAddressActivity.this, SelectAreaAndStreetActivity.class)
                        .putExtra("regionid", addressBean.getRegionId()), SELECT_STREET);
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String subAddress = etSubAddress.getText().toString().trim();
                // Both ids must be set; the displayed names alone do not pass this check.
                if (TextUtils.isEmpty(addressBean.getRegionId()) || TextUtils.isEmpty(addressBean.getServiceAreaId())) {
                    ToastUtil.showShortToast("请选择所在区和街道");
                    return;
                }
                if (TextUtils.isEmpty(subAddress)) {
                    ToastUtil.showShortToast("请填写详细地址");
                    return;
                }
                // The trimmed text is written into the bean only after every check passes, so a
                // rejected save leaves the bean unchanged.
                addressBean.setSubAddress(subAddress);
                if (getIntent().getBooleanExtra("fromFragment", false)) {
                    // 实名认证的表单随认证一起提交地址
                    returnAddress();
                } else {
                    processChangeAddress();
                }
            }
        });
    }

    private void returnAddress() {
        // The caller reads the edited bean under the same addressBean key it passed in.
        setResult(RESULT_OK, new Intent().putExtra("addressBean", addressBean));
        finish();
    }

    /** 地址先存到服务器，成功才交回 */
    private void processChangeAddress() {
        // Both callbacks dismiss this dialog before doing anything else.
        showProgressDialog("处理中", null, null);
        RequestEntity<ChangeAddressBean> requestEntity = new RequestEntity<>();
        requestEntity.setReqData(addressBean);
        OkHttpUtils.postString().url(Contants.APIURL.POST_ACCOUNTS_CHANGEADDRESS.getUrl())
                .headers(requestEntity.getHeader())
                .content(requestEntity.getBody())
                .build()
                .execute(new JsonCallBack<ResponseEntity<String>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        // On a network failure the page stays open with the entered data.
                        ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
                        dismissProgressDialog();
                        // Only a successful reply returns the bean. On a server error the page
                        // stays open with the message, so the user can retry.
                        if (response.isOK()) {
                            returnAddress();
                        } else {
                            ToastUtil.showLongToast(response.getErrorMsg());
                        }
                    }
                });
    }

    private void showAddress() {
        // Empty names fall back to prompt text. For example, after a district change the street
        // label reads 请选择街道.
        tvArea.setText(TextUtils.isEmpty(addressBean.getRegionName()) ? "请选择所在区" : addressBean.getRegionName());
        tvStreet.setText(TextUtils.isEmpty(addressBean.getServiceAreaName()) ? "请选择街道" : addressBean.getServiceAreaName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing intent leaves the address as it was.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == SELECT_AREA) {
            // 换了区，原来的街道不再有效
            addressBean.setRegionName(data.getStringExtra("area"));
            addressBean.setRegionId(data.getStringExtra("areaId"));
            addressBean.setServiceAreaName("");
            addressBean.setServiceAreaId("");
        } else if (requestCode == SELECT_STREET) {
            // Picking a street leaves the district fields untouched.
            addressBean.setServiceAreaName(data.getStringExtra("street"));
            addressBean.setServiceAreaId(data.getStringExtra("streetId"));
        }
        // Refreshes both labels, including the street that was cleared after a district change.
        showAddress();
    }
}
