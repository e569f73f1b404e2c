/*
 * Lets the user complete a chosen family member's registration by picking a layered address and a
 * resident type, then posts it to the server. startForResult hands in a GetFamiliesDetailBean, and
 * onCreate shows its name with the ID and mobile masked. Tapping either address field empties the
 * static addressList and opens FamilyDoctorAddressActivity, which fills it through addAddress and
 * removeLast. On return, onResume rebuilds both address texts and copies each level into
 * userRegisteParams. Submit checks the inputs, adds the member's own fields and calls UserRegiste,
 * which returns RESULT_OK and finishes on success.
 */
package com.ralbedor.healthserviceresident.activity.familydoctorsign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.DateUtil;
import com.ralbedor.healthserviceresident.utils.IdcardUtils;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetAddressInfoBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetFamiliesDetailBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.UserRegisteBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.UserRegisteParams;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 家庭签约-添加/编辑成员
 */

public class AddAndEditSignMemberActivity extends BaseCompatActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_select_name)
    TextView tvSelectName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.ll_idCard)
    LinearLayout llIdCard;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.rb_household)
    RadioButton rbHousehold;
    @BindView(R.id.rb_no_household)
    RadioButton rbNoHousehold;
    @BindView(R.id.ll_resident_type)
    LinearLayout llResidentType;
    @BindView(R.id.tv_service_address)
    TextView tvServiceAddress;
    @BindView(R.id.view_divider1)
    View viewDivider1;
    @BindView(R.id.ll_service_address)
    LinearLayout llServiceAddress;
    @BindView(R.id.tv_service_street)
    TextView tvServiceStreet;
    @BindView(R.id.ll_service_street)
    LinearLayout llServiceStreet;
    @BindView(R.id.tv_address)
    EditText tvAddress;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.btn_delete)
    TextView btnDelete;


    /**
     * Static so that the picker screens can append to it through addAddress without a reference to
     * this instance; list order is level order, and onResume maps each index to its own pair of
     * params fields.
     */
    private static ArrayList<GetAddressInfoBean> addressList = new ArrayList<>();//签约地址
    /**
     * This class never reads or writes it; being public and static, it lasts for the whole process
     * and any class can reach it.
     */
    public static ArrayList<Activity> addressActivityList = new ArrayList<>();

    private GetFamiliesDetailBean getFamiliesDetailBean;
    /**
     * One object collects values across every onResume and initSubmitDatas call; a later, shorter
     * address list does not clear deeper levels set by an earlier, longer one.
     */
    private UserRegisteParams userRegisteParams = new UserRegisteParams();

    /**
     * The bean travels as a Serializable extra under "data", and the caller gets RESULT_OK only
     * after the server accepts the request.
     */
    public static void startForResult(Activity activity, int requestCode, GetFamiliesDetailBean getFamiliesDetailBeans) {
        Intent intent = new Intent(activity, AddAndEditSignMemberActivity.class);
        intent.putExtra("data", getFamiliesDetailBeans);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the screen with no member and no result callback, so the name, ID and phone rows stay
     * blank.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AddAndEditSignMemberActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_and_edit_sign_member);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText("选择签约对象");
        // Null when opened through start(); initSubmitDatas refuses to submit while it is unset.
        getFamiliesDetailBean = (GetFamiliesDetailBean) getIntent().getSerializableExtra("data");
        if (getFamiliesDetailBean != null) {
            tvSelectName.setText(getFamiliesDetailBean.getName());
            // Only masked text is displayed; the unmasked card number and mobile stay in the bean
            // and are what initSubmitDatas sends.
            tvIdcard.setText(IdcardUtils.makeIDCard(getFamiliesDetailBean.getCardNo()));
            tvPhone.setText(IdcardUtils.makeMobilePassword(getFamiliesDetailBean.getMobile()));
        }
        AddAndEditSignMemberActivity activity = this;

        tvServiceAddress.setOnClickListener(view -> {
            // Emptying the list first makes the picker build the chain again from the first level;
            // both fields do the same, so a tap on either one restarts the whole address.
            addressList.clear();
            FamilyDoctorAddressActivity.start(activity, null);
        });

        tvServiceStreet.setOnClickListener(view -> {
            addressList.clear();
            FamilyDoctorAddressActivity.start(activity, null);
        });

        btnSubmit.setOnClickListener(view -> {
            initSubmitDatas();
        });
    }

    /**
     * Wraps the params in a RequestEntity and posts its body string with its headers; the progress
     * dialog shown here is dismissed in both callbacks, so it never stays up after a reply or an
     * error.
     */
    private void UserRegiste(UserRegisteParams params) {
        showProgressDialog("加载中", null, null);
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setReqData(params);
        OkHttpUtils.postString()
                .url(Contants.APIURL.POST_USERREGISTE.getUrl())
                .headers(requestEntity.getHeader())
                .content(requestEntity.getBody())
                .build()
                .execute(new JsonCallBack<ResponseEntity<UserRegisteBean>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<UserRegisteBean> response, RequestCall requestCall) {
                        dismissProgressDialog();
                        // On a rejection the server's own message is shown and the screen stays
                        // open with its inputs, so the user can submit again.
                        if (response.isOK()) {
                            AddAndEditSignMemberActivity.this.setResult(RESULT_OK);
                            AddAndEditSignMemberActivity.this.finish();
                        } else {
                            ToastUtil.showLongToast(response.getErrorMsg());
                        }
                    }

                });
    }

    /**
     * Order matters: each call adds the next deeper level, and onResume gives the level at each
     * index its own params fields.
     */
    public static void addAddress(GetAddressInfoBean getAddressInfoBean) {
        addressList.add(getAddressInfoBean);
    }

    /**
     * Drops the deepest level chosen so far; on an empty list it does nothing.
     */
    public static void removeLast() {
        int size = addressList.size();
        if (size > 0) {
            addressList.remove(size - 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With an empty list both fields keep their current text and the params keep their current
        // address values.
        if (addressList.size() > 0) {
            tvServiceAddress.setText("");
            tvServiceStreet.setText("");
            StringBuilder builder = new StringBuilder();
            StringBuilder builder1 = new StringBuilder();
            // Example with five entries A to E: the address field shows "ABC" and the street field
            // shows "DE"; indices 0 to 4 fill the Jzdss, Jzdds, Jzdxq, Jzdjd and Jzdjwc pairs from
            // getDzmc and getDzbm. A sixth entry would show in the street text but set no params
            // field.
            for (int i = 0; i < addressList.size(); i++) {
                if (i < 3) {
                    builder.append(addressList.get(i).getDzmc());
                } else {
                    builder1.append(addressList.get(i).getDzmc());
                }

                if (i == 0) {
                    userRegisteParams.setJzdssmc(addressList.get(i).getDzmc());
                    userRegisteParams.setJzdssbm(addressList.get(i).getDzbm());
                }
                if (i == 1) {
                    userRegisteParams.setJzddsmc(addressList.get(i).getDzmc());
                    userRegisteParams.setJzddsbm(addressList.get(i).getDzbm());
                }
                if (i == 2) {
                    userRegisteParams.setJzdxqmc(addressList.get(i).getDzmc());
                    userRegisteParams.setJzdxqbm(addressList.get(i).getDzbm());
                }

                if (i == 3) {
                    userRegisteParams.setJzdjdmc(addressList.get(i).getDzmc());
                    userRegisteParams.setJzdjdbm(addressList.get(i).getDzbm());
                }

                if (i == 4) {
                    userRegisteParams.setJzdjwcmc(addressList.get(i).getDzmc());
                    userRegisteParams.setJzdjwcbm(addressList.get(i).getDzbm());
                }

            }
            tvServiceAddress.setText(builder);
            tvServiceStreet.setText(builder1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared list so that the next instance starts with no leftover levels.
        addressList.clear();
    }

    /**
     * Submission needs the member bean, text in both address fields and a typed detail address;
     * with three or fewer levels the street text is empty, so the request is refused.
     */
    private void initSubmitDatas() {
        if (getFamiliesDetailBean == null || StringUtil.isEmpty(tvServiceStreet.getText().toString()) || StringUtil.isEmpty(tvServiceAddress.getText().toString()) || StringUtil.isEmpty(tvAddress.getText().toString())) {
            ToastUtil.showLongToast("请正确填写信息");
            return;
        }
        userRegisteParams.setCsrq(DateUtil.stringToStringYYYYMMDD(IdcardUtils.getBirthByIdCard(getFamiliesDetailBean.getCardNo())));
        userRegisteParams.setSjhm(getFamiliesDetailBean.getMobile());
        userRegisteParams.setXm(getFamiliesDetailBean.getName());
        userRegisteParams.setZjhm(getFamiliesDetailBean.getCardNo());
        userRegisteParams.setZjlxdm(getFamiliesDetailBean.getCardType());
        // A gender result of "F" maps to "2", and every other result maps to "1".
        userRegisteParams.setXbdm(IdcardUtils.getGenderByIdCard(getFamiliesDetailBean.getCardNo()).equals("F") ? "2" : "1");
        // If neither button is checked, Czlxdm keeps whatever value it already had.
        if (rbHousehold.isChecked()) {
            userRegisteParams.setCzlxdm("1");
        }
        if (rbNoHousehold.isChecked()) {
            userRegisteParams.setCzlxdm("2");
        }
        UserRegiste(userRegisteParams);

    }
}
