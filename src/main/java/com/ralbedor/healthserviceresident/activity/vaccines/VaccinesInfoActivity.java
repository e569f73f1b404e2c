/*
 * Shows vaccination data for either an adult or one child, depending on which serializable extra
 * the start overload put in the intent. onCreate copies that person's fields into one
 * ChildAndSelfInfo object and starts the matching server request. It then sets up a two-page
 * pager: the first page shows that info and the second shows the vaccination list. When a request
 * succeeds, the callback refills the shared vaccinationInfoBeans list and notifies the pager
 * adapter. A progress dialog is shown before each request and dismissed in both the error and the
 * response callback.
 */
package com.ralbedor.healthserviceresident.activity.vaccines;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.fragment.vaccines.VaccineInfoFragment;
import com.ralbedor.healthserviceresident.fragment.vaccines.VaccinesUserInfoFragment;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.vaccines.ChildAndSelfInfo;
import com.ralbedor.healthserviceresident.vo.vaccines.LoadChildAndSelfInfoBean.ChildrenBean;
import com.ralbedor.healthserviceresident.vo.vaccines.LoadChildAndSelfInfoBean.SelfInfoBean;
import com.ralbedor.healthserviceresident.vo.vaccines.VaccinationInfoBean;

import java.util.ArrayList;

import okhttp3.Call;

public class VaccinesInfoActivity extends BaseCompatActivity {
    /**
     * Intent extra keys. The two start overloads each write one of USER_SELF_INFO or CHILD_INFO.
     */
    public static final String USER_SELF_INFO = "userSelfInfo";
    public static final String CHILD_INFO = "childInfo";
    public static final String VACCINATION_INFO = "VaccinationInfo";

    /**
     * One object holding either the adult or the child fields, handed to the first page. onCreate
     * fills only the part for the person being viewed.
     */
    private ChildAndSelfInfo childAndSelfInfo = new ChildAndSelfInfo();
    /**
     * List handed to the second page. The request callbacks clear and refill this same instance.
     */
    private ArrayList<VaccinationInfoBean> vaccinationInfoBeans = new ArrayList<>();
    private SelfInfoBean selfInfoBean;
    private ChildrenBean childrenBean;

    private TextView toolbarTitle;
    private TabLayout tablayout;
    private MyPagerAdapter myPagerAdapter;
    private ViewPager pager;

    /**
     * Opens the screen for an adult, passing the bean as a serializable extra under
     * USER_SELF_INFO.
     */
    public static void start(Context context, SelfInfoBean selfInfoBean) {
        Intent intent = new Intent();
        intent.setClass(context, VaccinesInfoActivity.class);
        intent.putExtra(USER_SELF_INFO, selfInfoBean);
        context.startActivity(intent);
    }

    /**
     * Opens the screen for a child, passing the bean under CHILD_INFO.
     */
    public static void start(Context context, ChildrenBean childrenBean) {
        Intent intent = new Intent();
        intent.setClass(context, VaccinesInfoActivity.class);
        intent.putExtra(CHILD_INFO, childrenBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaccines_info);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText("疫苗查询");
        selfInfoBean = (SelfInfoBean) getIntent().getSerializableExtra(USER_SELF_INFO);
        childrenBean = (ChildrenBean) getIntent().getSerializableExtra(CHILD_INFO);
        // When the adult extra is present, its fields are copied and childCode is set to null, so
        // the info object carries only the adult's code.
        if (selfInfoBean != null) {
            childAndSelfInfo.setAdultBirthday(selfInfoBean.getAdultBirthday());
            childAndSelfInfo.setAdultCode(selfInfoBean.getAdultCode());
            childAndSelfInfo.setAdultCreateSiteName(selfInfoBean.getAdultCreateSiteName());
            childAndSelfInfo.setAdultSex(selfInfoBean.getAdultSex());
            childAndSelfInfo.setAdultMobile(selfInfoBean.getAdultMobile());
            childAndSelfInfo.setAdultName(selfInfoBean.getAdultName());

            childAndSelfInfo.setChildCode(null);

            loadAdultVaccinationInfo(selfInfoBean.getAdultCode());
        }
        // In the child branch adultCode is set to null, so the info object carries only the
        // child's code.
        if (childrenBean != null) {
            childAndSelfInfo.setChildCode(childrenBean.getChildCode());
            childAndSelfInfo.setChildBirthday(childrenBean.getChildBirthday());
            childAndSelfInfo.setChildSex(childrenBean.getChildSex());
            childAndSelfInfo.setChildName(childrenBean.getChildName());
            childAndSelfInfo.setFatherName(childrenBean.getFatherName());
            childAndSelfInfo.setMotherName(childrenBean.getMotherName());
            childAndSelfInfo.setCreateName(childrenBean.getCreateName());

            childAndSelfInfo.setAdultCode(null);
            loadChildVaccinationInfo(childrenBean.getChildCode());
        }
        tablayout = (TabLayout) findViewById(R.id.tablayout);
        pager = (ViewPager) findViewById(R.id.pager);

        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(myPagerAdapter);
        // setupWithViewPager creates one tab per page and takes each tab's label from
        // getPageTitle.
        tablayout.setupWithViewPager(pager);

    }

    /**
     * 获取儿童疫苗信息
     *
     * @param childCode
     */

    private void loadChildVaccinationInfo(String childCode) {
        // The dialog is dismissed in both callbacks, so every outcome closes it.
        showProgressDialog("加载中", null, null);
        RequestEntity<String> requestEntity = new RequestEntity<>();
        // The child code replaces the {childCode} placeholder in the endpoint URL; for example, a
        // code of 123 puts 123 in that segment. The headers come from a fresh RequestEntity.
        OkHttpUtils.get().url(Contants.APIURL.GET_LOADCHILDINFO.getUrl().replace("{childCode}", childCode)).
                headers(requestEntity.getHeader()).build().execute(new JsonCallBack<ResponseEntity<ArrayList<VaccinationInfoBean>>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
            }

            @Override
            public void onResponse(ResponseEntity<ArrayList<VaccinationInfoBean>> response, RequestCall requestCall) {
                dismissProgressDialog();
                if (response.isOK()){
                    // Clearing before adding keeps only the latest response instead of piling up
                    // entries across calls.
                    vaccinationInfoBeans.clear();
                    // A successful response with null data leaves the list empty.
                    if (response.getRstData() != null) {
                        vaccinationInfoBeans.addAll(response.getRstData());
                    }
                    // getItemPosition answers POSITION_NONE for every page, so this call makes the
                    // pager drop and re-instantiate its current pages.
                    myPagerAdapter.notifyDataSetChanged();
                }else {
                    // On a non-OK status the server's error message is shown and the list keeps
                    // its earlier contents.
                    ToastUtil.showLongToast(response.getErrorMsg());
                }
            }
        });
    }

    /**
     * 获取成人疫苗信息
     *
     * @param adultCode
     */

    private void loadAdultVaccinationInfo(String adultCode) {
        // The dialog is dismissed in both callbacks below.
        showProgressDialog("加载中", null, null);
        RequestEntity<String> requestEntity = new RequestEntity<>();
        // The adult code replaces the {adultCode} placeholder in the endpoint URL.
        OkHttpUtils.get().url(Contants.APIURL.GET_LOADADULTINFO.getUrl().replace("{adultCode}", adultCode)).
                headers(requestEntity.getHeader()).build().execute(new JsonCallBack<ResponseEntity<ArrayList<VaccinationInfoBean>>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
            }

            @Override
            public void onResponse(ResponseEntity<ArrayList<VaccinationInfoBean>> response, RequestCall requestCall) {
                dismissProgressDialog();
                if (response.isOK()) {
                    // Clearing first means the list holds only this response's entries.
                    vaccinationInfoBeans.clear();
                    // Same handling as the child request; a null data list leaves it empty.
                    if (response.getRstData() != null) {
                        vaccinationInfoBeans.addAll(response.getRstData());
                    }
                    myPagerAdapter.notifyDataSetChanged();
                } else {
                    // A non-OK status shows the server's message and leaves the list untouched.
                    ToastUtil.showLongToast(response.getErrorMsg());
                }
            }
        });
    }

    /**
     * Serves a fixed set of two pages built from the activity's shared info object and list.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 yields the vaccination page; since getCount is 2, that is
            // only position 1.
            if (position == 0) {
                return VaccinesUserInfoFragment.newInstance(childAndSelfInfo);
            } else {
                return VaccineInfoFragment.newInstance(vaccinationInfoBeans);
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 gets the first title and every other position gets the second, matching
            // the split in getItem.
            return position == 0 ? "基本信息" : "接种信息";
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells the pager that no current page keeps its place after a data
            // change, so each notifyDataSetChanged makes it remove and re-instantiate the pages.
            return POSITION_NONE;
        }
    }
}
