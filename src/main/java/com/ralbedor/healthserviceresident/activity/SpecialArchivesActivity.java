/*
 * Shows a user's special archives as one tab per category. onCreate reads the signed-in user's
 * identity number before calling GET_CLASSIFLIST, because the category URL is built from that
 * number. The response list becomes an ordered map from title to fragment, and each fragment is
 * made with the identity number and its category. That map feeds a ViewpagerAdapter that is wired
 * to the tabs. Page changes record the current index and ask the adapter to update.
 */
package com.ralbedor.healthserviceresident.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.adapter.ViewpagerAdapter;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.fragment.SpecialArchivesFragment;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.UserInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

/**
 *专项档案-活动页
 */
public class SpecialArchivesActivity extends BaseCompatActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.sliding_tabs)
    TabLayout slidingTabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private ViewpagerAdapter pagerAdapter;
    /**
     * Keeps insertion order, so tabs appear in the order the server returned the categories. A
     * repeated category name keeps a single entry under that key.
     */
    private LinkedHashMap<String,Fragment> titleFragmentMap = new LinkedHashMap<>();
    /**
     * Collects every category string the server returns, duplicates included.
     */
    private List<String> types = new ArrayList<>();
    /**
     * Page index applied to the pager when the adapter is first set; 0 on first load.
     */
    private int currentItem = 0;
    private String identityNo = "";

    public static void start(Context context, String data) {
        Intent intent = new Intent();
        intent.setClass(context, SpecialArchivesActivity.class);
        intent.putExtra("data", data);
        // SINGLE_TOP reuses an instance already at the top of the task instead of stacking another
        // copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_archives);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        // Must run before GET_CLASSIFLIST, because the request URL needs identityNo, which stays
        // "" until initView sets it.
        initView();
        GET_CLASSIFLIST();
    }

    private void initView() {
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        toolbarTitle.setText(getString(R.string.special_document));
        viewDivider.setVisibility(View.GONE);
        // The user's pin serves as identityNo, both in the request URL and in each tab's fragment.
        identityNo = userInfo.getPin();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only reached once the adapter exists, because this listener is registered after
        // setAdapter in the response handler.
        currentItem = position;
        pagerAdapter.update();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 查询分类列表
     */
    private void GET_CLASSIFLIST() {
        RequestEntity requestEntity = new RequestEntity();
        // The "{IdentityNo}" placeholder in the URL template is replaced by the user's pin.
        String url = Contants.APIURL.GET_CLASSIFLIST.getUrl().replace("{IdentityNo}", identityNo);
        OkHttpUtils
                .get()
                .url(url)
                .headers(requestEntity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<ArrayList<String>>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        ToastUtil.showToast("服务器繁忙，请稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<ArrayList<String>> data, RequestCall requestCall) {
                        if (data.isOK()){
                            // Null or empty data leaves the pager without an adapter and shows a
                            // toast instead.
                            if (data.getRstData() != null && data.getRstData().size() > 0 ){
                                // Categories are appended to types, and the map below is keyed by
                                // category name.
                                types.addAll(data.getRstData());
                                for (int i = 0; i < types.size(); i++) {
                                    titleFragmentMap.put(types.get(i), SpecialArchivesFragment.newInstance(identityNo, types.get(i)));
                                }
                                pagerAdapter = new ViewpagerAdapter(getSupportFragmentManager(),titleFragmentMap);
                                viewpager.setAdapter(pagerAdapter);
                                viewpager.setCurrentItem(currentItem);
                                viewpager.addOnPageChangeListener(SpecialArchivesActivity.this);
                                // setupWithViewPager builds the tabs from the adapter's page
                                // titles, so it runs after setAdapter.
                                slidingTabs.setupWithViewPager(viewpager);
                            }else {
                                ToastUtil.showToast("没有专项档案",1500);
                            }
                        }else {
                            ToastUtil.showToast(data.getErrorMsg(),1500);
                        }

                    }
                });
    }
}
