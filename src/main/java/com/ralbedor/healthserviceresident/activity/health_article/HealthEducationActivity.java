/*
 * Shows the health-education columns for one category as swipeable tabs, each page holding a
 * HealthEducationFragment, and opens an article search from a search box. onCreate reads the
 * category code and title from the launch intent and then calls loadColumns. loadColumns fetches
 * the column list, fills the shared columns list, and only then attaches the adapter and tab
 * strip. The adapter and the search click listener both index into that same list by pager
 * position.
 */
package com.ralbedor.healthserviceresident.activity.health_article;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import android.support.v7.widget.Toolbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.CommonActivity;
import com.ralbedor.healthserviceresident.api.ApiClient;
import com.ralbedor.healthserviceresident.fragment.HealthEducationFragment;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.ResponseNewEntity;
import com.ralbedor.healthserviceresident.vo.newapi.ColumnBean;
import com.ralbedor.healthserviceresident.widget.PagerSlidingTabStrip;
import com.ralbedor.healthserviceresident.widget.SearchEditText;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 健康教育页面
 */
public class HealthEducationActivity extends CommonActivity {


    /**
     * Category sent to the column request, to every page fragment and to the article search.
     */
    private String categoryCode;
    private String title;

    /**
     * Stores the category code under "data" and the title under "data2", the keys onCreate reads
     * back; SINGLE_TOP stops a second copy being stacked when this screen is already on top.
     */
    public static void start(Context context,  String title, String categoryCode) {
        Intent intent = new Intent();
        intent.putExtra("data", categoryCode);
        intent.putExtra("data2", title);
        intent.setClass(context, HealthEducationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_main_input_edittext2)
    SearchEditText searchEdittext;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * Shared with ColumnPagerAdapter: its size is the page count, and page i shows columns.get(i).
     */
    private ArrayList<ColumnBean> columns = new ArrayList<ColumnBean>();
    private ColumnPagerAdapter pagerAdapter;
    private DisplayMetrics displayMetrics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_education);
        ButterKnife.bind(this);

        categoryCode = getIntent().getStringExtra("data");
        title = getIntent().getStringExtra("data2");

        // The adapter is created here but only set on the pager after the first successful load,
        // so the pager stays empty until then.
        pagerAdapter = new ColumnPagerAdapter(getSupportFragmentManager());

        displayMetrics = getResources().getDisplayMetrics();

        initToolbar(R.id.toolbar, true);

        toolbarTitle.setText(title);

        // Runs before the search listener is set; the listener handles an empty list, so a tap
        // before the response arrives still works.
        loadColumns();

        // Tapping the search box opens the article list with the typed text. It also passes the
        // column of the visible tab, or null while no columns have been loaded.
        searchEdittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColumnBean current = columns.isEmpty() ? null : columns.get(pager.getCurrentItem());
                HealthArticleListActivity.start(HealthEducationActivity.this, "健康教育", searchEdittext.getText().toString(), current, categoryCode);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reads columns directly, so its count and titles follow whatever loadColumns last put in the
     * list.
     */
    class ColumnPagerAdapter extends FragmentPagerAdapter {

        public ColumnPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A null entry falls back to id 0 and the name "unknow".
            ColumnBean column = columns.get(position);
            long columnId = 0;
            String columnName = "unknow";
            if (column != null) {
                columnId = column.getId();
                columnName = column.getName();
            }
            // The category code is passed as well, so a page can be told apart by column and by
            // category.
            return HealthEducationFragment.newInstance(columnId, columnName, categoryCode);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            ColumnBean column = columns.get(position);
            // The leading space is left unstyled because both spans start at index 1; for the name
            // "饮食" the text is " 饮食", length 3, and the spans cover 1 to 3.
            SpannableStringBuilder builder = new SpannableStringBuilder(" " + column.getName() + "");
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#34cb80")), 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 将x指定为1.2倍
            builder.setSpan(new RelativeSizeSpan(1.2f), 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return builder;
        }

        @Override
        public int getCount() {
            return columns.size();
        }

        /**
         * POSITION_NONE makes the pager treat every existing page as removed on a refresh, so
         * pages are rebuilt from the current columns rather than reused.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

    }


    /**
     * Shows a loading dialog for the request and hides it on every outcome, success or error.
     */
    public void loadColumns() {

        showLoading("加载中", null, null);
        ApiClient.getColumns(categoryCode).execute(new JsonCallBack<ResponseNewEntity<List<ColumnBean>>>() {


            @Override
            public void onResponse(ResponseNewEntity<List<ColumnBean>> response, RequestCall requestCall) {
                hideLoading();

                if (response.isOK()) {
                    // The list is cleared before refilling, so a repeated load replaces the
                    // columns instead of appending duplicates.
                    columns.clear();
                    columns.addAll(response.getData());

                    // The adapter is set only after the list is refilled, so getCount and
                    // getPageTitle already see the new columns when the pager asks for them.
                    pager.setAdapter(pagerAdapter);
                    tabs.setViewPager(pager);

                    initTabs();
                } else {
                    // A non-OK reply leaves the previous columns and pages as they were, and only
                    // shows the server message.
                    ToastUtil.show(response.getMessage());
                }

            }

            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                hideLoading();
                ToastUtil.show("获取信息出错");
            }
        });


    }

    /**
     * Called after the strip is attached to the pager on each successful load, so the styling is
     * reapplied every time.
     */
    private void initTabs() {
        tabs.setIndicatorColor(R.color.color_green_34cb80);
        tabs.setShouldExpand(true);
        tabs.setDividerColor(0);
        // Sizes are given in dp and converted to pixels for this screen; at density 2.0, 1 dp
        // becomes 2 px and 20 dp becomes 40 px, and the int cast drops any fraction.
        tabs.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics));
        tabs.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, displayMetrics));
        tabs.setDividerPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, displayMetrics));
        // SP scaling also follows the user's font-size setting, so 15 sp can become more pixels
        // than 15 dp.
        tabs.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, displayMetrics));
        //未选中的字体颜色
        tabs.setTextColor(getResources().getColor(R.color.get_record_text_unselected_color));
        //选中的字体颜色
        tabs.setSelectedTextColor(getResources().getColor(R.color.get_record_text_selected_color));
        // A colour value of 0 is fully transparent, so the underline and the divider (set above)
        // are not visible even though they keep their size.
        tabs.setUnderlineColor(0);
        tabs.setIndicatorColor(getResources().getColor(R.color.get_record_line_selected_color));
    }


}
