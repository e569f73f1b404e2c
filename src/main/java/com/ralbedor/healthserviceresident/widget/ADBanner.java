/*
 * Drives an auto-scrolling image banner on a ViewPager with a row of indicator dots.
 * createOrUpdateADDatas builds one ImageView per banner item, attaches or refreshes the adapter
 * and rebuilds the dots. On the first call only, it also starts a single-thread scheduler that
 * advances the page every five seconds. The scheduler thread only computes the next index; the
 * Handler applies it on the thread that built the banner. Tapping a page opens the web view screen
 * with that item's title, URL, description and image, and stopThread shuts the scheduler down.
 */
package com.ralbedor.healthserviceresident.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.WebViewActivity;
import com.ralbedor.healthserviceresident.utils.GlideUtil;
import com.ralbedor.healthserviceresident.vo.BannerBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ADBanner {
    /**
     * Number of banner items; also the number of dots drawn.
     */
    private int pageCount;
    /**
     * Page the next Handler message will select; both the scroll task and the page-selection
     * callback write it.
     */
    private int curIndex = 0;
    /**
     * Dot currently highlighted, kept so it can be reset when another page is selected.
     */
    private int oldPosition = 0;
    private BannerAdapter bannerAdapter;
    private ViewPager mPager;
    private Context mContext;
    private List<BannerBean> bannerBeanList;
    private List<ImageView> mList;
    private ScheduledExecutorService scheduledExecutorService;
    private ScrollTask scrollTask;
    private LinearLayout mLlDot;

    public ADBanner(ViewPager mPager, Context mContext,LinearLayout mLlDot) {
        this.mPager = mPager;
        this.mContext = mContext;
        this.mLlDot = mLlDot;
    }

    public void createOrUpdateADDatas(List<BannerBean> bannerBeans) {
        bannerBeanList = bannerBeans;
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            // The same list object is reused because the adapter holds this reference, so it sees
            // the new images without being recreated.
            mList.clear();
        }
        pageCount = bannerBeanList.size();
        for (BannerBean bean:bannerBeanList){
            ImageView iv = new ImageView(mContext);
            iv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            GlideUtil.load(R.drawable.health_teach_loading, R.drawable.health_teach_error, bean.getBannerImg(), iv);
            mList.add(iv);
        }
        if (bannerAdapter == null) {
            bannerAdapter = new BannerAdapter(mList);
            mPager.setAdapter(bannerAdapter);
        } else {
            // Because getItemPosition returns POSITION_NONE, this rebuilds every page. On the
            // handler's thread, the queued message runs after this method returns, when curIndex
            // is already back to 0.
            bannerAdapter.notifyDataSetChanged();
            handler.obtainMessage().sendToTarget();
        }
        // Index and highlighted dot restart at the first item to match the freshly built dot row.
        curIndex =0;
        oldPosition = 0 ;
        setOvalLayout();
        // Only the first call creates the task and the scheduler; later calls keep the running
        // timer.
        if (scrollTask == null) {
            scrollTask = new ScrollTask();
            startAd();
        }
    }


    public void setOvalLayout() {
        mLlDot.removeAllViews();
        // One dot per item; for example, three banners give three dots, with dot 0 highlighted
        // just below.
        for (int i = 0; i < pageCount; i++) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.dot, null);
            mLlDot.addView(v);
            v.setPadding(8, 8, 8, 8);
        }
        ((ImageView)mLlDot.getChildAt(0).findViewById(R.id.v_dot)).setImageResource(R.drawable.home_yuanjiao_green_new);
        // Keeps curIndex in step with manual swipes, so the next automatic step continues from the
        // page the user chose.
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                curIndex = position;
                //将上一个点设为未选中状态
                ((ImageView)mLlDot.getChildAt(oldPosition).findViewById(R.id.v_dot)).setImageResource(R.drawable.home_tuoyuan_new);
                //根据位置找到相应的控件使其设为选中状态
                ((ImageView)mLlDot.getChildAt(position).findViewById(R.id.v_dot)).setImageResource(R.drawable.home_yuanjiao_green_new);
                //为oldPosition赋值
                oldPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Shutdown lets a tick already running finish but runs no more; any exception here, including
     * one when startAd never ran, is printed and ignored.
     */
    public void stopThread(){
        try {
            scheduledExecutorService.shutdown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startAd() {
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // First tick after one second, then one tick every five seconds.
        scheduledExecutorService.scheduleAtFixedRate(scrollTask, 1, 5, TimeUnit.SECONDS);
    }


    /**
     * Serves the shared ImageView list directly: each view is added to the container when its page
     * is instantiated and removed when that page is destroyed.
     */
    private class BannerAdapter extends PagerAdapter {

        private List<ImageView> mList;

        public BannerAdapter(List<ImageView> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The modulo maps the position into the list; since getCount equals the list size, it
            // returns the position itself.
            ImageView iv = mList.get(position % mList.size());
            container.addView(iv);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bannerBeanList field is read at click time, so the tap uses the item at
                    // this position in the latest list passed to createOrUpdateADDatas.
                    WebViewActivity.start(mContext, bannerBeanList.get(position).getTitle(), bannerBeanList.get(position).getURLAddress(),
                            bannerBeanList.get(position).getDescribe(), bannerBeanList.get(position).getURLAddress(),
                            bannerBeanList.get(position).getTitle(), bannerBeanList.get(position).getBannerImg());
                }
            });
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mList.get(position % mList.size()));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page counts as changed, so notifyDataSetChanged destroys and recreates all
            // pages.
            return POSITION_NONE;
        }
    }

    /**
     * Created without a Looper argument, so it binds to the thread that constructs the banner;
     * messages carry no data and only apply curIndex.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mPager.setCurrentItem(curIndex);
        }
    };

    private class ScrollTask implements Runnable {
        @Override
        public void run() {
            synchronized (mPager) {
                // Wraps around: with three items, index 2 becomes (2+1)%3 = 0, back to the first
                // page.
                curIndex = (curIndex + 1) % mList.size();
                handler.obtainMessage().sendToTarget();
            }
        }

    }

}
