/*
 * Collects a resident's name, ID card number, address and followed health topics, requests an SMS
 * code, and then submits real-name verification. onCreateView binds the layout, initView finds the
 * inner widgets, and updateUI fills them from UserSession while seeding changeAddressBean and
 * tags. The address and disease pickers report back through onActivityResult, which replaces
 * changeAddressBean or tags. Both request buttons first run isPersonalInfoFull, which copies the
 * inputs into the fields that sendMobileCode and confirmeUser read, so it must run before either
 * request. A successful verification refreshes the session user, opens MainActivity and finishes
 * the host activity.
 */
package com.ralbedor.healthserviceresident.fragment.certification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.builder.PostStringBuilder;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.ChangeAddressActivity;
import com.ralbedor.healthserviceresident.activity.DiseaseChooseActivity;
import com.ralbedor.healthserviceresident.activity.MyApplication;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.fragment.BasePagerFragment;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.IdcardUtils;
import com.ralbedor.healthserviceresident.utils.LoginManager;
import com.ralbedor.healthserviceresident.utils.SystemUtils;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.ChangeAddressBean;
import com.ralbedor.healthserviceresident.vo.HealthMobileModel;
import com.ralbedor.healthserviceresident.vo.UserInfo;
import com.ralbedor.healthserviceresident.vo.VerificationParam;
import com.ralbedor.healthserviceresident.vo.VerificationReturn;
import com.ralbedor.healthserviceresident.widget.ClearEditText;
import com.netease.nim.demo.main.activity.MainActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CertificationFragment extends BasePagerFragment {

    /**
     * Request codes passed to the picker activities; onActivityResult switches on them, so the two
     * values must stay distinct.
     */
    public static final int CHANGE_ADDRESS = 0x102;      //地址变动请求码
    public static final int CHANGE_DISEASE = 0x105;//疾病选择请求码
    @BindView(R.id.name_layout)
    View name_layout;
    @BindView(R.id.idcard_layout)
    View idcard_layout;
    @BindView(R.id.address_layout)
    View address_layout;
    @BindView(R.id.health_care_layout)
    View health_care_layout;
    @BindView(R.id.et_verification_code)
    ClearEditText et_verification_code;
    /**
     * Bound so the field is available, but the shown code only reaches this button through its
     * click id.
     */
    @BindView(R.id.btn_getcode)
    TextView btnGetvc;

    /**
     * Re-read from UserSession on every updateUI, then mutated in place after a successful
     * verification.
     */
    private UserInfo userInfo = null;
    /**
     * Starts as an empty bean so the address picker and isPersonalInfoFull have an object to read
     * before the user has any address; updateAddress fills it from a saved address, and the picker
     * result replaces it.
     */
    private ChangeAddressBean changeAddressBean = new ChangeAddressBean();   //构造一个空的地址对象

    private TextView tvAddress1;         //选择地址文本
    private TextView tvAddress2;         //选择地址文本
    private TextView tvDisease;       //健康信息

    private ClearEditText etName;                  //姓名编辑
    private ClearEditText etIdcard;                //身份编辑

    /**
     * These five are filled only by isPersonalInfoFull and are then sent by the request methods,
     * so they hold whatever was on screen at the last check.
     */
    private String identity = "";           //身份证号
    private String userName = "";           //姓名
    private String regionId = "";           //区域ID
    private String streetId = "";           //街道(镇)ID
    private String address = "";            //详细地址

    /**
     * Rebuilt by updateDisease and sent unchanged as the verification tags.
     */
    private List<String> tags = new ArrayList<>();

    public CertificationFragment() {
        // Required empty public constructor
    }


    public static CertificationFragment newInstance() {
        CertificationFragment fragment = new CertificationFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_certification_fragment, container, false);
        // Binding must come first because initView reads the bound layouts, and initView must
        // precede updateUI, which writes into the widgets it finds.
        ButterKnife.bind(this, view);
        initView();
        updateUI();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Refills the form each time the fragment is shown again, so session changes made
        // elsewhere appear; hiding does nothing.
        if (!hidden) {
            updateUI();
        }
    }

    /**
     * 初始化Views
     */
    private void initView() {
        //姓名
        ((TextView) name_layout.findViewById(R.id.item_title)).setText(R.string.people_name);
        // Each row layout reuses the same inner ids, so the widgets are looked up inside their own
        // row rather than in the whole view.
        etName = ((ClearEditText) name_layout.findViewById(R.id.item_input));
        etName.setHint(getResources().getString(R.string.required_fields));

        //身份证号码
        ((TextView) idcard_layout.findViewById(R.id.item_title)).setText(R.string.id_card);
        etIdcard = ((ClearEditText) idcard_layout.findViewById(R.id.item_input));
        etIdcard.setHint(getResources().getString(R.string.required_fields));

        //地址
        ((TextView) address_layout.findViewById(R.id.item_title)).setText(R.string.address);
        tvAddress1 = ((TextView) address_layout.findViewById(R.id.tv_address1));
        tvAddress2 = ((TextView) address_layout.findViewById(R.id.tv_address2));

        //健康信息
        ((TextView) health_care_layout.findViewById(R.id.item_title)).setText(R.string.health_care);
        tvDisease = ((TextView) health_care_layout.findViewById(R.id.item_detail));

    }


    /**
     * 刷新UI
     */
    private void updateUI() {
        // Without a logged-in session user the form stays as initView left it.
        userInfo = UserSession.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }

        //姓名
        etName.setText(userInfo.getName());
        //身份证
        etIdcard.setText(userInfo.getPin());

        //地址未填写
        if (userInfo.getRegionName().equals("") || userInfo.getStreetName().equals("")) {
            // An address counts as missing when either the region name or the street name is
            // empty; only a hint is shown then, so tvAddress1 keeps empty text and
            // isPersonalInfoFull rejects it.
            tvAddress1.setHint(getResources().getString(R.string.required_fields));
            tvAddress2.setVisibility(View.GONE);
        } else {                //地址已填写
            tvAddress1.setText(userInfo.getMainAddress());
            tvAddress2.setVisibility(View.VISIBLE);
            tvAddress2.setText(userInfo.getSubAddress());
            // Copies the saved address into changeAddressBean so the picker opens on it and a
            // verification without re-picking still sends its region, street and detail.
            updateAddress(userInfo);
        }

        //疾病
        updateDisease(userInfo.getTags());
        // Runs last, after setText, so the clear icons stay hidden for the pre-filled text.
        hideClearIcon();
    }

    @OnClick({R.id.address_layout, R.id.health_care_layout, R.id.btn_getcode, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_layout: //地址选择
                ChangeAddressActivity.fragmentStartForResult(this, changeAddressBean, true, CHANGE_ADDRESS);
                break;
            case R.id.health_care_layout: //健康信息选择
                DiseaseChooseActivity.fragmentStartForResult(this, tvDisease.getText().toString(), true, CHANGE_DISEASE);
                break;
            case R.id.btn_getcode:          //获取验证码
                // Both request paths validate first because the validation also loads the fields
                // the requests send.
                if (!isPersonalInfoFull()) {
                    return;
                }
                sendMobileCode();
                break;
            case R.id.btn_confirm:            //确认
                // The code is checked before the personal info, so an empty code is reported even
                // when other fields are also missing.
                if (et_verification_code.getText().toString().trim().equals("")) {
                    ToastUtil.showToast("请输入验证码", Toast.LENGTH_SHORT);
                    return;
                }
                if (!isPersonalInfoFull()) {
                    return;
                }
                confirmeUser(et_verification_code.getText().toString().trim());
                break;
            default:

        }
    }

    /**
     * 检查用户输入的个人信息是否完整
     *
     * @return true ： 输入完整 false:缺少字段
     */
    private boolean isPersonalInfoFull() {
        // Captures the current inputs; from here on the request methods use these copies, not the
        // widgets.
        userName = etName.getText().toString().trim();
        identity = etIdcard.getText().toString().trim();
        regionId = changeAddressBean.getRegionId();
        streetId = changeAddressBean.getServiceAreaId();
        address = changeAddressBean.getSubAddress();

        if (userName.equals("")) {
            ToastUtil.showToast("姓名不能为空", Toast.LENGTH_SHORT);
            return false;
        }
        if (identity.equals("")) {
            ToastUtil.showToast("身份证号码不能为空", Toast.LENGTH_SHORT);
            return false;
        }
        if (!IdcardUtils.validateCard(identity)) {
            ToastUtil.showToast("身份证号码格式不正确", Toast.LENGTH_SHORT);
            return false;
        }
        // The address test reads the displayed text, not changeAddressBean, so any non-empty text
        // passes even if an id in the bean is empty.
        if (tvAddress1.getText().toString().equals("")) {
            ToastUtil.showToast("地址不能为空", Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    /**
     * 调用接口 ， 发送短信验证码
     */
    private void sendMobileCode() {
        showProgressDialog("处理中", null, null);
        // Only the mobile number comes from the session user; name, identity and region come from
        // the fields set by isPersonalInfoFull.
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        RequestEntity<HealthMobileModel> requestEntity = new RequestEntity<>();
        HealthMobileModel model = new HealthMobileModel();
        model.setIdentity(identity);
        String realMobile = userInfo.getMobile();
        // A number that starts with 86 loses those two digits, e.g. 8612345678901 is sent as
        // 12345678901; other numbers are sent unchanged.
        if (realMobile.substring(0, 2).equals("86")) {
            realMobile = realMobile.substring(2, realMobile.length());
        }
        model.setMobile(realMobile);
        model.setName(userName);
        model.setRegionId(regionId);
        requestEntity.setReqData(model);

        String url = Contants.APIURL.POST_SENDMOBILECODE.getUrl();
        ((PostStringBuilder) OkHttpUtils.postString().url(url)).headers(requestEntity.getHeader()).content(requestEntity.getBody())
                .build().execute(new JsonCallBack<ResponseEntity<String>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
            }

            @Override
            public void onResponse(ResponseEntity<String> stringResponseEntity, RequestCall requestCall) {
                dismissProgressDialog();
                // The server's own message is shown in both cases, with no extra action on
                // success.
                if (stringResponseEntity.isOK()) {
                    ToastUtil.showLongToast(stringResponseEntity.getRstMsg());
                } else {
                    ToastUtil.showLongToast(stringResponseEntity.getErrorMsg());
                }
            }
        });
    }

    /**
     * 调用接口 ， 验证身份信息
     */
    private void confirmeUser(final String vCode) {
        showProgressDialog("处理中", null, null);
        // Holds the request in a one-element array, so the builder chain reads it through index
        // zero.
        RequestEntity<VerificationParam>[] requestEntity = new RequestEntity[1];
        requestEntity[0] = new RequestEntity<>();
        VerificationParam param = new VerificationParam();

        param.setAddress(address);
        param.setIdentity(identity);
        // The mobile is sent as an empty string here, unlike the code request, which sends the
        // session number.
        param.setMobile("");
        param.setRegionId(regionId);
        param.setStreetId(streetId);
        param.setUserName(userName);
        param.setTags(tags);
        param.setvCode(vCode);

        // The read timeout is raised to 25 * 1000 = 25000 ms for this call only.
        requestEntity[0].setReqData(param);
        ((PostStringBuilder) OkHttpUtils.postString().url(Contants.APIURL.POST_VERIFICATIONBYHEALTH.getUrl()))
                .headers(requestEntity[0].getHeader())
                .content(requestEntity[0].getBody())
                .build()
                .readTimeOut(25 * 1000)
                .execute(new JsonCallBack<ResponseEntity<VerificationReturn>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<VerificationReturn> entity, RequestCall requestCall) {
                        dismissProgressDialog();
                        if (entity.isOK()) {

                            // The guard makes the body below run at most once even if makeUserInfo
                            // calls back more than once.
                            final boolean[] isDone = new boolean[]{false};

                            ToastUtil.showToast("实名认证成功", Toast.LENGTH_SHORT);

                            LoginManager.getInstance().makeUserInfo(new LoginManager.UserInfoCallback() {
                                @Override
                                public void resUserInfo(int stateCode, UserInfo userInfo, String desc) {
                                    if (!isDone[0]) {
                                        isDone[0] = true;
                                        UserSession.getInstance().setUserInfo(userInfo);
                                        // The fragment's cached userInfo gets the confirmed flag
                                        // and the address from changeAddressBean, the address that
                                        // was actually submitted.
                                        CertificationFragment.this.userInfo.setConfirmed(true);
                                        CertificationFragment.this.userInfo.setSubAddress(changeAddressBean.getSubAddress());
                                        CertificationFragment.this.userInfo.setRegionName(changeAddressBean.getRegionName());
                                        CertificationFragment.this.userInfo.setStreetName(changeAddressBean.getServiceAreaName());
                                        CertificationFragment.this.userInfo.setStreetId(changeAddressBean.getServiceAreaId());
                                        CertificationFragment.this.userInfo.setRegionId(changeAddressBean.getRegionId());

                                        // 友盟统计实名认证结果
                                        Map<String, Object> map = SystemUtils.getUMEventObjectMap();
                                        map.put("result", "success");
                                        MobclickAgent.onEventObject(MyApplication.newInstance(), "smrz_da_jg", map);
                                        // Opens the main screen and finishes the host activity, so
                                        // this fragment does not come back after a successful
                                        // verification.
                                        MainActivity.start(getActivity(), null);
                                        getActivity().finish();
                                    }
                                }
                            });
                        } else {

                            // 友盟统计实名认证结果
                            Map<String, Object> map = SystemUtils.getUMEventObjectMap();
                            map.put("result", "fail");
                            // The failure event also records the ID number that was entered.
                            map.put("card_num", identity);
                            MobclickAgent.onEventObject(MyApplication.newInstance(), "smrz_da_jg", map);
                            ToastUtil.showToast(entity.getErrorMsg(), Toast.LENGTH_SHORT);
                        }

                    }
                });
    }

    /**
     * 更新地址数据
     *
     * @param model
     */
    private void updateAddress(UserInfo model) {
        changeAddressBean.setSubAddress(model.getSubAddress());
        changeAddressBean.setRegionName(model.getRegionName());
        changeAddressBean.setRegionId(model.getRegionId());
        changeAddressBean.setServiceAreaId(model.getStreetId());
        changeAddressBean.setServiceAreaName(model.getStreetName());
    }

    /**
     * 更新疾病数据
     */
    private void updateDisease(List<String> list) {

        // Tags are cleared first, so an empty or null list leaves no tags to send, along with an
        // empty text and a hint.
        tags.clear();
        if (list == null || list.size() == 0) {
            tvDisease.setText("");
            tvDisease.setHint("选择您所关注的健康信息");
            return;
        }
        String tempString = "";
        // The list after SystemUtils.removeDuplicate is what gets shown and stored in tags.
        List<String> newList = SystemUtils.removeDuplicate(list);
        for (String temp : newList) {
            tempString = tempString + temp + ",";
        }
        // Drops the trailing comma, e.g. the items x and y build "x,y," and show as "x,y"; the
        // list is non-empty here, so the string is never empty at this point.
        tempString = tempString.substring(0, tempString.length() - 1);
        tvDisease.setText(tempString);
        tags.addAll(newList);
    }

    /**
     * 隐藏输入框末尾的清除图片
     */
    private void hideClearIcon() {
        // Clear icons are turned off after updateUI sets the texts, and showKeyboardDelayed is
        // then called with the name field.
        etName.setClearIconVisible(false);
        etIdcard.setClearIconVisible(false);

        showKeyboardDelayed(etName);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves both the address and the tags unchanged.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case CHANGE_ADDRESS:            //地址修改返回

                // The returned bean replaces the current one; the address labels change only when
                // it is non-null.
                this.changeAddressBean = (ChangeAddressBean) data.getSerializableExtra("addressBean");
                if (this.changeAddressBean != null) {
                    // The first line is a fixed prefix followed by the region name and the
                    // service-area name, and the second line shows the detailed address.
                    tvAddress1.setText("江苏无锡" + changeAddressBean.getRegionName() + changeAddressBean.getServiceAreaName());
                    tvAddress2.setText(changeAddressBean.getSubAddress());
                }

                break;
            case CHANGE_DISEASE:                //慢病修改返回
                // The disease picker must also report a commit through IS_COMMIT_FLAG; without it
                // the earlier tags stay.
                if (!data.getBooleanExtra(DiseaseChooseActivity.IS_COMMIT_FLAG, false))
                    return;
                // The chosen list goes through updateDisease, which removes duplicates, joins the
                // text and rebuilds tags.
                ArrayList<String> list = (ArrayList<String>) data.getSerializableExtra(DiseaseChooseActivity.DISEASE_CHOOSE_FLAG);
                updateDisease(list);
                break;

        }
    }

}
