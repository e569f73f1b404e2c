/*
 * Hosts a two-tab pager of TwoCancerCheckRecordFragment pages, one per record status filter, under
 * a fixed toolbar title. Both the toolbar's navigation button and the system back button route to
 * TwoCancerMainActivity and then finish this screen, instead of simply popping back to whatever
 * screen came before.
 */
package com.ralbedor.healthserviceresident.activity.twocancer.record;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.activity.twocancer.TwoCancerMainActivity;
import com.ralbedor.healthserviceresident.fragment.twocancer.TwoCancerCheckRecordFragment;

public class TwoCancerRecordListActivity extends BaseCompatActivity{

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.pager)
    ViewPager pager;

    private MyPagerAdapter myPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_cancer_record_list);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);

        toolbarTitle.setText("检查记录");
        // CLEAR_TOP with SINGLE_TOP brings back an existing TwoCancerMainActivity from the task,
        // closing everything above it and reusing that instance instead of creating another.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TwoCancerRecordListActivity.this, TwoCancerMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        });

        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(myPagerAdapter);
        tablayout.setupWithViewPager(pager);
    }

    /**
     * Overridden without calling super, so back behaves like the navigation button rather than
     * performing the default finish alone.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(TwoCancerRecordListActivity.this, TwoCancerMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Page 0 filters by status "1" and page 1 by "5,6"; the fallback value is never used
         * because getCount returns 2. The fragment also receives the position plus one, so 1 or 2.
         */
        @Override
        public Fragment getItem(int position) {
            String status = "待预约";
            if(position == 0){
                status = "1";
            }else if(position == 1){
                status = "5,6";
            }
            return TwoCancerCheckRecordFragment.newInstance(status, position+1);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles pair with getItem page by page; the default title only applies to positions
            // beyond getCount.
            String title = "待检查";
            if(position == 0){
                title = "预约";
            }else if(position == 1){
                title = "完成";
            }

            return title;
        }

        /**
         * POSITION_NONE tells the ViewPager that no page keeps its position, so on a data-set
         * change every page is treated as removed and rebuilt.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
